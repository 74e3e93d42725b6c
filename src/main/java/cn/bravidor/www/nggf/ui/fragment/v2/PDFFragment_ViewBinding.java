/*
 * Assigns the FrameLayout with id fl_pdf to PDFFragment.flPdf when constructed, and sets that
 * field back to null in unbind.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

public class PDFFragment_ViewBinding implements Unbinder {
  private PDFFragment target;

  @UiThread
  public PDFFragment_ViewBinding(PDFFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a FrameLayout, and names the
    // field in the message.
    target.flPdf = Utils.findRequiredViewAsType(source, R.id.fl_pdf, "field 'flPdf'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPdf = null;
  }
}
