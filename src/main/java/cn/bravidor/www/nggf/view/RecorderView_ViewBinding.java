/*
 * ButterKnife binding for RecorderView: the constructor, reached through ButterKnife.bind, looks
 * up the two required child views by id and stores them in the target's fields. unbind clears
 * those fields and throws if it is called a second time.
 */
package cn.bravidor.www.nggf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class RecorderView_ViewBinding implements Unbinder {
    private RecorderView target;

    @UiThread
    public RecorderView_ViewBinding(RecorderView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field.
        target.rvRecorderDetail = Utils.findRequiredViewAsType(source, R.id.rv_recorder_detail, "field 'rvRecorderDetail'", RecyclerView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecorderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvRecorderDetail = null;
        target.ivCancel = null;
    }
}
