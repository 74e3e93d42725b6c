/*
 * Butter Knife binding for WelcomeActivity: the one-argument constructor searches the window's
 * decor view, so the layout must already be set, and the two-argument one stores an image view and
 * a text view in the activity's fields.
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

/**
 * Binds WelcomeActivity's views from the inflated layout into its fields. unbind() clears them.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvNgLogo = Utils.findRequiredViewAsType(source, R.id.tv_ng_logo, "field 'tvNgLogo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw instead of nulling again.
    this.target = null;

    target.imageView = null;
    target.tvNgLogo = null;
  }
}
