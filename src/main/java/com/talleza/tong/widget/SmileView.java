/*
 * Draws an animated smiley on a circle centred in the view, where a float progress value picks
 * which pieces are drawn. When idle it shows an arc with two eyes. As progress rises, a dot
 * travels round the circle, the eyes appear one after another, an arc grows and then slides into a
 * mouth and a final smile. Every piece is measured along one of two copies of the same circle, one
 * rotated 90 degrees, and is stroked or filled with two Paints built once from the view's
 * attributes.
 */
package com.talleza.tong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.talleza.tong.R;

public class SmileView extends View {
    DrawFilter drawFilter;
    Paint dotPaint;
    Paint linePaint;
    Path circlePath;
    Path rotatedCirclePath;
    Path segmentPath;
    PathMeasure rotatedMeasure;
    PathMeasure circleMeasure;

    /**
     * Circumference of the circle in pixels (2πr); both circles share it because they differ only
     * by rotation.
     */
    float pathLength;
    ValueAnimator animator;
    /**
     * Animation phase: -1 means idle; onDraw chooses the stages by ranges running from 0 to past
     * 1.5.
     */
    float progress;
    private final int color;
    private float dotRadius;
    private int radius;
    private int strokeWidth;
    private int viewWidth;
    private int viewHeight;
    long duration;


    public SmileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius, stroke and duration set here are replaced by initAttrs; viewWidth and
        // viewHeight stay at 200 until onLayout runs.
        color = 0xff4aadff;
        viewWidth = 200;
        viewHeight = 200;
        radius = 10;
        strokeWidth = 2;
        progress = -1;
        duration = 2000;
        initAttrs(context, attrs);
    }

    private void initPaints(Context context) {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Converts the dp values read by initAttrs into pixels, so this runs once after those
        // reads; a second call would scale them twice.
        strokeWidth = dpToPx(context, strokeWidth);
        radius = dpToPx(context, radius);
        segmentPath = new Path();

        rotatedCirclePath = new Path();
        circlePath = new Path();
        rotatedCirclePath.addCircle(0, 0, radius, Path.Direction.CW);
        circlePath.addCircle(0, 0, radius, Path.Direction.CW);

        Matrix matrix = new Matrix();
        // Rotating by 90 degrees moves the start of the rotated contour from (radius, 0) to (0,
        // radius), the bottom of the circle on screen, so distances along it start from a
        // different point.
        matrix.postRotate(90);
        rotatedCirclePath.transform(matrix);
        linePaint = new Paint();
        dotPaint = new Paint();
        linePaint.setColor(0xff4aadff);
        dotPaint.setColor(0xff4aadff);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        dotPaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        rotatedMeasure = new PathMeasure();
        rotatedMeasure.setPath(rotatedCirclePath, false);
        circleMeasure = new PathMeasure();
        circleMeasure.setPath(circlePath, false);
        pathLength = rotatedMeasure.getLength();

        // Dots are 0.7 of the stroke width in radius; a 10px stroke gives 5 + 2 = 7px.
        dotRadius = (float) (strokeWidth / 2.0 + strokeWidth / 5.0);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmileView);
        // Attribute indexes 2, 1 and 0 give the radius, the stroke width (both in dp) and the
        // duration, with defaults of 15, 5 and 2000.
        radius = ta.getInteger(2, 15);
        strokeWidth = ta.getInteger(1, 5);
        duration = ta.getInteger(0, 2000);
        ta.recycle();

        initPaints(context);
    }


    private void drawFirstSegment(Canvas canvas) {
        // The idle arc runs along circlePath from 10px to half the circumference minus 10px,
        // leaving a 10px gap at each end of the lower half.
        circleMeasure.getSegment(2 * 5,
                pathLength / 2 - 2 * 5, segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);
        // getSegment appends to its destination, so a fresh Path is needed before the next segment
        // is drawn.
        segmentPath = new Path();

        drawEyes(canvas);
    }

    private void drawMovingDot(Canvas canvas) {
        // The angle runs from 270 degrees at progress 0 down to 0 at 0.75, and y is negated for
        // screen coordinates, so the dot starts at the bottom and moves clockwise through the left
        // and top to the right-hand point.
        float degrees = (1 - progress) * 360;
        degrees = degrees - 90;
        double x = radius * Math.cos(degrees * Math.PI / 180);
        double y = radius * Math.sin(degrees * Math.PI / 180);
        canvas.drawCircle((float) x, (float) -y, dotRadius, dotPaint);
    }

    public int dpToPx(Context ctx, float sizeInDp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 5dp at density 2.625 gives
        // 13.125 + 0.5, which becomes 13.
        return (int) (sizeInDp * scale + 0.5f);
    }

    public void drawLowerSegment(Canvas canvas) {
        segmentPath = null;
        segmentPath = new Path();
        circleMeasure.getSegment(0,
                (float) (pathLength * (progress - 0.75)), segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);
    }

    public void drawEye(Canvas canvas, int i) {
        // The 45-degree offset puts each eye on the circle's upper diagonal, because r·cos45 ≈
        // 0.707r on both axes; a 28px radius gives about 19.8px.
        float dX = (float) (radius * Math.cos(45 * Math.PI / 180));

        // Any index other than 0 or 1 draws nothing.
        if (i == 0) {
            canvas.drawCircle(-dX,
                    -dX, dotRadius, dotPaint);
        } else if (i == 1) {
            canvas.drawCircle(dX,
                    -dX, dotRadius, dotPaint);
        }
    }

    public void drawEyes(Canvas canvas) {
        float dX = (float) (radius * Math.cos(45 * Math.PI / 180));

        canvas.drawCircle(-dX,
                -dX, dotRadius, dotPaint);
        canvas.drawCircle(dX,
                -dX, dotRadius, dotPaint);
    }


    public void drawMouthSegment(Canvas canvas) {
        segmentPath = null;
        segmentPath = new Path();
        // Between 1.25 and 1.5 a window of half the circumference slides forward along circlePath;
        // at 1.375 it spans 0.125 to 0.625 of the length.
        circleMeasure.getSegment((float) (pathLength * (progress - 1.25)),
                (float) (pathLength * (progress - 1.25) + pathLength * 0.5), segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);
    }

    public void drawSmileSegment(Canvas canvas) {
        segmentPath = null;
        segmentPath = new Path();
        // At progress 1.5 the arc spans 0.25 to 0.625 of the rotated circle; the start moves 1.5
        // times as fast as the end, so the arc shortens as progress rises.
        rotatedMeasure.getSegment((float) (pathLength * 0.25 + (progress - 1.5) * 1.5 * pathLength),
                (float) (pathLength / 2.0 + pathLength / 8.0 + (progress - 1.5) * pathLength),
                segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Moves the origin to the centre so every piece is drawn around (0, 0).
        canvas.translate(viewWidth / 2, viewHeight / 2);

        // The idle arc and eyes are drawn whenever no animator is running, or when progress is -1.
        if (progress == -1 || (animator != null && !animator.isRunning()) || animator == null) {
            drawFirstSegment(canvas);
        }

        if (0 < progress && progress < 0.75) {
            drawMovingDot(canvas);
        }

        // The left eye appears at 0.375, when the dot reaches (-0.707r, -0.707r) on screen, and
        // the right eye at 0.625, when the dot reaches (0.707r, -0.707r); both stay until 1.5.
        if (progress > 0.375 && progress < 1.5) {
            drawEye(canvas, 0);
        }

        if (progress > 0.625 && progress < 1.5) {
            drawEye(canvas, 1);
        }

        if (progress >= 0.75 && progress <= 1.25) {
            drawLowerSegment(canvas);
        }

        if (progress >= 1.25 && progress <= 1.5) {
            drawMouthSegment(canvas);
        }

        if (progress >= 1.5) {
            drawSmileSegment(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is stored only when the layout changed, and onDraw centres on it.
        if (!changed) return;
        if (changed) {
            viewWidth = right - left;
            viewHeight = bottom - top;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST (wrap_content) axes the view reports its stored size, 200 before the first
        // layout, and the other axis keeps its spec size. If neither axis is AT_MOST, the size set
        // by super stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {

            widthSize = viewWidth;
            heightSize = viewHeight;

        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = viewWidth;

        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = viewHeight;
        } else {
            return;
        }
        setMeasuredDimension(widthSize, heightSize);

    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
