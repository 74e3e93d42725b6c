/*
 * ButterKnife view binding for NotifyNewsFragment: the constructor looks up each of seven views by
 * id inside source and assigns it to the matching fragment field, and unbind clears them all.
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class NotifyNewsFragment_ViewBinding implements Unbinder {
  private NotifyNewsFragment target;

  @UiThread
  public NotifyNewsFragment_ViewBinding(NotifyNewsFragment target, View source) {
    this.target = target;

    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", TextView.class);
    target.btnFD = Utils.findRequiredViewAsType(source, R.id.btnFD, "field 'btnFD'", ImageView.class);
    target.btnSX = Utils.findRequiredViewAsType(source, R.id.btnSX, "field 'btnSX'", ImageView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
  }

  /**
   * Can run only once per binding: the first call drops the target and nulls each field, and a
   * second call throws IllegalStateException. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotifyNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjia = null;
    target.btnFD = null;
    target.btnSX = null;
    target.llPinglun = null;
    target.tvNewsTitle = null;
    target.tvNewsDate = null;
    target.flWebview = null;
  }
}
