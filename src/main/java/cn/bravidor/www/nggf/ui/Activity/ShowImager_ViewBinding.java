/*
 * Finds iv_show in the given source view and stores it in ShowImager.ivShow, which _init passes to
 * ImageLoader; unbind nulls the field again and throws if it is called twice.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

/**
 * Binds the picture view.
 */
public class ShowImager_ViewBinding implements Unbinder {
    private ShowImager target;

    @UiThread
    public ShowImager_ViewBinding(ShowImager target, View source) {
        this.target = target;

        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowImager target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShow = null;
    }
}
