/*
 * Butter Knife binding for SimpleHTMLActivity: the window constructor searches the decor view, the
 * two-argument one stores three required views in the activity's fields, and unbind() runs only
 * once.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds SimpleHTMLActivity's views from the inflated layout into its fields. unbind() clears them.
 */
public class SimpleHTMLActivity_ViewBinding implements Unbinder {
  private SimpleHTMLActivity target;

  @UiThread
  public SimpleHTMLActivity_ViewBinding(SimpleHTMLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleHTMLActivity_ViewBinding(SimpleHTMLActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the quoted text names the field
    // in that error.
    target.wvSimple = Utils.findRequiredViewAsType(source, R.id.wv_simple, "field 'wvSimple'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleHTMLActivity target = this.target;
    // A second unbind() fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSimple = null;
    target.tvTitle = null;
    target.iv_search = null;
  }
}
