/*
 * A DialogFragment configured only through its arguments Bundle: the Builder collects colours,
 * title, id, alpha flag and shape, and create() stores them. onCreateDialog reads them back,
 * copies the colours into the colors field, and inflates one row per colour. Each row's sliders
 * write back into colors[index] and recolour that row's swatch. The OK button reads colors[0] to
 * colors[3]. dialogId is passed with both callbacks, so one listener can serve several dialogs.
 * The listener is not stored in the arguments, so a recreated fragment has none until it is set
 * again, and until then both callbacks are skipped.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.di.component.ColorPickerDialogListener;

/**
 * Picks the colours of the four chart lines. Each line has a swatch and red/green/blue sliders
 * (plus alpha when setShowAlphaSlider(true)), starting from the colours given to the builder. OK
 * hands the four colours to onColorSelected; every dismissal calls onDialogDismissed.
 */
public class ColorPickerDialog extends DialogFragment {

    /** The only dialog type: free choice with sliders (no preset palette). */
    public static final int TYPE_CUSTOM = 0;
    /** Swatch shapes. */
    public static final int SHAPE_SQUARE = 0;
    /**
     * SHAPE_CIRCLE draws an oval swatch; any other value draws a rectangle.
     */
    public static final int SHAPE_CIRCLE = 1;

    /**
     * Bundle keys shared by Builder.create() and onCreateDialog.
     */
    private static final String ARG_COLORS = "colors";
    private static final String ARG_TITLE = "dialogTitle";
    private static final String ARG_ID = "dialogId";
    private static final String ARG_ALPHA = "showAlphaSlider";
    private static final String ARG_SHAPE = "colorShape";

    /**
     * When null, neither onColorSelected nor onDialogDismissed is called.
     */
    private ColorPickerDialogListener colorPickerDialogListener;
    private int dialogId;
    /**
     * The working colours, changed live by the sliders and read by the OK button.
     */
    private int[] colors;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener colorPickerDialogListener) {
        this.colorPickerDialogListener = colorPickerDialogListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        dialogId = args.getInt(ARG_ID);
        // Cloned so slider edits change only this copy and the arguments keep the starting
        // colours.
        colors = args.getIntArray(ARG_COLORS).clone();
        boolean showAlpha = args.getBoolean(ARG_ALPHA);
        int shape = args.getInt(ARG_SHAPE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup rows = (ViewGroup) inflater.inflate(R.layout.dialog_color_picker, null);
        // One row per colour; the Builder always supplies four, so the four indices read by OK are
        // in range.
        for (int i = 0; i < colors.length; i++) {
            // Inflated with the container as parent but not attached, so the layout params fit;
            // addView attaches it.
            View row = inflater.inflate(R.layout.item_color_picker_row, rows, false);
            _initRow(row, i, showAlpha, shape);
            rows.addView(row);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt(ARG_TITLE))
                .setView(rows)
                .setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (colorPickerDialogListener != null) {
                            // Reports the colours as they are when OK is pressed; Cancel reports
                            // nothing here.
                            colorPickerDialogListener.onColorSelected(dialogId, colors[0], colors[1], colors[2], colors[3]);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }

    private void _initRow(View row, final int index, boolean showAlpha, int shape) {
        ((TextView) row.findViewById(R.id.tv_color_name)).setText(getString(R.string.color_line, index + 1));
        final GradientDrawable swatch = new GradientDrawable();
        // The swatch's colour is updated in place by the slider listener, so no new drawable is
        // needed per change.
        swatch.setShape(shape == SHAPE_CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        swatch.setColor(colors[index]);
        row.findViewById(R.id.v_color_swatch).setBackgroundDrawable(swatch);

        final SeekBar sbAlpha = (SeekBar) row.findViewById(R.id.sb_color_alpha);
        final SeekBar sbRed = (SeekBar) row.findViewById(R.id.sb_color_red);
        final SeekBar sbGreen = (SeekBar) row.findViewById(R.id.sb_color_green);
        final SeekBar sbBlue = (SeekBar) row.findViewById(R.id.sb_color_blue);
        // When hidden, the alpha slider still starts at the colour's alpha, so edits keep it: with
        // 0x80FF0000, moving red leaves alpha at 128.
        sbAlpha.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        sbAlpha.setProgress(Color.alpha(colors[index]));
        sbRed.setProgress(Color.red(colors[index]));
        sbGreen.setProgress(Color.green(colors[index]));
        sbBlue.setProgress(Color.blue(colors[index]));

        // One listener serves all four sliders and rebuilds the whole colour from all of them,
        // whichever one moved. For example, alpha 255, red 51, green 102 and blue 153 give
        // 0xFF336699.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                colors[index] = Color.argb(sbAlpha.getProgress(), sbRed.getProgress(), sbGreen.getProgress(), sbBlue.getProgress());
                swatch.setColor(colors[index]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Listeners are attached only after the initial setProgress calls, so setup never writes a
        // half-built colour into colors.
        sbAlpha.setOnSeekBarChangeListener(listener);
        sbRed.setOnSeekBarChangeListener(listener);
        sbGreen.setOnSeekBarChangeListener(listener);
        sbBlue.setOnSeekBarChangeListener(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after OK, after Cancel and after any other dismissal, so onDialogDismissed follows
        // onColorSelected when OK is pressed.
        super.onDismiss(dialog);
        if (colorPickerDialogListener != null) {
            colorPickerDialogListener.onDialogDismissed(dialogId);
        }
    }

    public static final class Builder {
        /**
         * Defaults: four black lines, title R.string.color, id 0, no alpha slider and square
         * swatches.
         */
        private int[] colors = {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
        private int dialogTitle = R.string.color;
        private int dialogId = 0;
        private boolean showAlphaSlider = false;
        private int colorShape = SHAPE_SQUARE;

        Builder() {
        }

        public Builder setColor(int color1, int color2, int color3, int color4) {
            // Replaces the array with exactly four entries, which is what the OK button expects.
            colors = new int[]{color1, color2, color3, color4};
            return this;
        }

        public Builder setDialogTitle(int dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * Only TYPE_CUSTOM exists.
         */
        public Builder setDialogType(int dialogType) {
            // The argument is ignored; returning the builder keeps calls chainable.
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            this.showAlphaSlider = showAlphaSlider;
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        /**
         * This picker has no preset palette, so there is nothing to allow.
         */
        public Builder setAllowPresets(boolean allowPresets) {
            return this;
        }

        public Builder setColorShape(int colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            // Stores the builder's array itself; the dialog clones it before editing.
            args.putIntArray(ARG_COLORS, colors);
            args.putInt(ARG_TITLE, dialogTitle);
            args.putInt(ARG_ID, dialogId);
            args.putBoolean(ARG_ALPHA, showAlphaSlider);
            args.putInt(ARG_SHAPE, colorShape);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
