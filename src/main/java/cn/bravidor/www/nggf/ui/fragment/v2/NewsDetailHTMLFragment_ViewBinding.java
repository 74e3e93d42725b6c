/*
 * Fills nine view fields of the news-detail fragment from its layout and wires three of them,
 * btnFD, btnSX and pingjia, to the fragment's single onViewClicked(View), which gets the clicked
 * view so it can tell them apart. The binding keeps its own reference to each clicked view,
 * because unbind() removes their listeners after it has already nulled the fragment's fields.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds NewsDetailHTMLFragment's views from the inflated layout and routes their clicks to
 * onViewClicked(). unbind() clears the fields and removes the listeners.
 */
public class NewsDetailHTMLFragment_ViewBinding implements Unbinder {
  private NewsDetailHTMLFragment target;

  /**
   * Held apart from target.btnFD so unbind() can still reach the view after that field is nulled;
   * btnSXView and pingjiaView follow the same rule.
   */
  private View btnFDView;

  private View btnSXView;

  private View pingjiaView;

  @UiThread
  public NewsDetailHTMLFragment_ViewBinding(final NewsDetailHTMLFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split so the one found view can serve both as the typed field and
    // as the host of the listener; either step throws if the id is missing or the type does not
    // match.
    view = Utils.findRequiredView(source, R.id.btnFD, "field 'btnFD' and method 'onViewClicked'");
    target.btnFD = Utils.castView(view, R.id.btnFD, "field 'btnFD'", ImageView.class);
    btnFDView = view;
    // Each of the three listeners passes the view itself on to the one onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSX, "field 'btnSX' and method 'onViewClicked'");
    target.btnSX = Utils.castView(view, R.id.btnSX, "field 'btnSX'", ImageView.class);
    btnSXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", TextView.class);
    pingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailHTMLFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFD = null;
    target.btnSX = null;
    target.pingjia = null;
    target.llPinglun = null;
    target.flWebview = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvNewsTitle = null;
    target.tvNewsDate = null;

    // Removing the listeners lets go of the anonymous classes that capture target, so these views
    // stop referencing the fragment.
    btnFDView.setOnClickListener(null);
    btnFDView = null;
    btnSXView.setOnClickListener(null);
    btnSXView = null;
    pingjiaView.setOnClickListener(null);
    pingjiaView = null;
  }
}
