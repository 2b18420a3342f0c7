/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget.IndicatorSeekBar): a seek bar showing progress 0-100 on a
 * track, with an Indicator bubble above the thumb that follows the progress. Only the members the app calls. */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class IndicatorSeekBar extends FrameLayout {

    /**
     * The range is fixed at 0 to 100 in this stub, and the layout's attributes are ignored; the
     * library instead reads its min and max from the layout's attributes, which default to 0 and
     * 100.
     */
    private static final float MAX = 100f;
    private static final int COLOR_PROGRESS = 0xFFFF4081;
    private static final int COLOR_TRACK = 0xFFDDDDDD;

    private final Indicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackHeight;
    private final float thumbRadius;
    private float progress;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        thumbRadius = 7 * density;
        setWillNotDraw(false);
        // The bubble sits on top; the track and thumb are drawn in the strip left below it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (thumbRadius * 2 + 4 * density));
        indicator = new Indicator(context, COLOR_PROGRESS);
        addView(indicator.getContentView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        requestLayout();
        invalidate();
    }

    private float thumbX() {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        return start + (end - start) * progress / MAX;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bubble = indicator.getContentView();
        float x = thumbX() - bubble.getWidth() / 2f;
        x = Math.max(0, Math.min(getWidth() - bubble.getWidth(), x));
        bubble.setTranslationX(x - bubble.getLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - thumbRadius - 2;
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        float x = thumbX();
        paint.setStrokeWidth(trackHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(COLOR_TRACK);
        canvas.drawLine(start, cy, end, cy, paint);
        paint.setColor(COLOR_PROGRESS);
        canvas.drawLine(start, cy, x, cy, paint);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }
}
