/*
 * Lets the user pan and pinch-zoom an image under a fixed circle, then export the square around
 * that circle. onSizeChanged derives the circle's square (cropRect) and the dimming mask from the
 * view size. fitImage scales each new drawable to cover that square, and the touch gestures then
 * compose more scales and translations onto the same matrix. getCropBitmap replays that matrix on
 * an offscreen canvas, so the export matches what is on screen.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 头像裁剪：图片可拖动、双指缩放，中间圆形区域之外加半透明遮罩；getCropBitmap 取圆形区域外接正方形的图
 */
public class CircleCropView extends ImageView {

    /**
     * This is the single transform for both display and export. Gestures post-multiply onto it
     * instead of replacing it, and each change is pushed with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private Drawable fittedDrawable;

    public CircleCropView(Context context) {
        this(context, null);
    }

    public CircleCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // The alpha byte 0x99 (153 of 255) dims the area outside the circle to about 60% black.
        maskPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The stroke is 2 density-independent pixels wide, scaled to physical pixels.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 1080×1920 view the radius is 432, so cropRect spans 108–972 across and 528–1392
        // down.
        float radius = Math.min(w, h) * 0.4f;
        cropRect.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        maskPath.reset();
        // With EVEN_ODD the circle inside the full rectangle becomes a hole, so only the area
        // outside it is darkened.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        maskPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        // Clearing this lets fitImage refit the current drawable to the new circle even though the
        // drawable has not changed.
        fittedDrawable = null;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView 的构造方法里也会调用，此时本类字段尚未初始化
        if (cropRect != null) {
            fitImage();
        }
    }

    /**
     * 新图片缩放到刚好盖住圆形区域并居中
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Setting the same drawable again keeps the user's pan and zoom. Before layout the rect is
        // empty, and onSizeChanged fits later. Drawables with no intrinsic size, such as plain
        // colors, are never fitted.
        if (drawable == null || drawable == fittedDrawable || cropRect.isEmpty()
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        fittedDrawable = drawable;
        float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // The larger ratio makes the image cover the whole square. For a 2000×1000 image and an
        // 864 square the scale is max(0.432, 0.864) = 0.864, giving 1728×864, which is then
        // centered.
        float scale = Math.max(cropRect.width() / dw, cropRect.height() / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - dw * scale / 2, cropRect.centerY() - dh * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch is tracked no matter what happens
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with one finger and no pinch in progress, so scaling and
                // dragging never move the image at the same time.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last point is updated even when no pan happened, so the next pan step starts
                // from where the finger is now.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When pointer 0 lifts, tracking switches to pointer 1, and otherwise to pointer
                // 0. The next move then measures from the finger that stays down instead of
                // jumping.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        // Returning true for every event keeps the whole gesture stream coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width() / 2, borderPaint);
    }

    /**
     * 圆形区域外接正方形内的图片
     */
    public Bitmap getCropBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return null;
        }
        // The bitmap is the square around the circle, for example 864×864. Its corners outside the
        // circle hold image pixels, not transparency.
        int size = Math.round(cropRect.width());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the rect's top-left maps the crop square to the bitmap origin. Applying the
        // image matrix afterwards places each pixel exactly where it appears on screen.
        canvas.translate(-cropRect.left, -cropRect.top);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        return bitmap;
    }
}
