/*
 * Looks up the web-view container and the title bar in the inflated layout and stores them in the
 * fragment's fields; unbind() nulls both. Each lookup throws if its id is absent or the view has
 * another type.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds SimpleHTMLFragment's views from the inflated layout into its fields. unbind() clears them.
 */
public class SimpleHTMLFragment_ViewBinding implements Unbinder {
  private SimpleHTMLFragment target;

  @UiThread
  public SimpleHTMLFragment_ViewBinding(SimpleHTMLFragment target, View source) {
    this.target = target;

    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleHTMLFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference first is what makes the check above reject every later call.
    this.target = null;

    target.flWebview = null;
    target.rlTitle = null;
  }
}
