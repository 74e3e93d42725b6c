package cn.bravidor.www.nggf.di.component;

import android.support.annotation.ColorInt;

/**
 * A callback when the user selects a color or dismiss the dialog.
 */
public interface ColorPickerDialogListener {

    /**
     * Invoked when the user has selected a color.
     *
     * @param dialogId     ID of the dialog.
     * @param defaultColor Default color.
     * @param oldColor     Old color.
     * @param newColor     New color.
     * @param action       Action.
     */
    void onColorSelected(int dialogId,@ColorInt int defaultColor, @ColorInt int oldColor, @ColorInt int newColor, @ColorInt int action);

    /**
     * Invoked when the user has dismissed the dialog.
     *
     * @param dialogId ID of the dialog.
     */
    void onDialogDismissed(int dialogId);

}
