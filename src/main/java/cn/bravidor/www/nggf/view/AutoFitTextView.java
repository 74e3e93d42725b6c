/*
 * Refits the font size whenever the text or the view's width changes. Trial sizes are measured on
 * a copy of the view's paint, so the paint used for display is not touched while searching. The
 * size the view had after construction is kept as the upper limit, and every refit starts again
 * from it.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A TextView that shrinks its text size, down to MIN_TEXT_SIZE_SP, until the text fits its width
 * on one line. The size from the layout is the largest it uses.
 */
public class AutoFitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float maxTextSize;
    private float minTextSize;
    private Paint testPaint;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        testPaint = new Paint(getPaint());
    }

    private void refitText(CharSequence text, int textWidth) {
        // Before the first layout getWidth() is 0, so text set during inflation is fitted later,
        // when onSizeChanged reports a width.
        if (textWidth <= 0 || text == null) {
            return;
        }
        int available = textWidth - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // 每次缩小1px直到放得下
        while (size > minTextSize && testPaint.measureText(text.toString()) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
