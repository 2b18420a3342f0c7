/*
 * A TextView that shrinks its text size in steps of one pixel until the text fits the width inside
 * padding, never going above the size set at construction or below minTextSize. It rescales when
 * the width changes and whenever the text changes.
 */
package com.talleza.view_lib;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class AutoScaleTextView extends AppCompatTextView {

    /**
     * A separate copy used for measuring, so trial sizes never touch the view's own paint.
     */
    private Paint paint;
    /**
     * The text size at construction, in pixels; every rescale starts from it, so the text can grow
     * back after shorter text is set.
     */
    private float maxTextSize;
    /**
     * Nothing here assigns it, so it stays at the float default of 0.
     */
    private float minTextSize;

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.set(getPaint());
        this.maxTextSize = getTextSize();
    }

    private void scaleText(String text, int availableWidth) {
        if (availableWidth > 0) {
            int w = availableWidth - getPaddingLeft() - getPaddingRight();

            float resizeTextSize = maxTextSize;

            paint.setTextSize(resizeTextSize);

            // shrink one pixel at a time until the text fits, never below the minimum
            while (resizeTextSize > minTextSize) {
                final float textWidth = paint.measureText(text);
                if (textWidth > w) {
                    // For example, with a maximum of 40 px, text measuring 300 px and w of 250,
                    // the size drops to 39, the text is measured again, and so on until it fits.
                    paint.setTextSize(resizeTextSize -= 1.0f);
                    if (resizeTextSize <= minTextSize) {
                        resizeTextSize = minTextSize;
                        break;
                    }
                } else {
                    resizeTextSize = resizeTextSize > minTextSize ? resizeTextSize : minTextSize;
                    break;
                }
            }

            // Pixel units match getTextSize, which maxTextSize came from.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resizeTextSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes matter, so a height-only change skips the work.
        if (w != oldw) {
            scaleText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // The superclass constructor can call this before initPaint runs, but getWidth() is 0
        // then, so scaleText returns without touching the paint.
        scaleText(text.toString(), getWidth());
    }
}
