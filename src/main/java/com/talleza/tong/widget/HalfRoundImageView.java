/*
 * Clips what ImageView draws to a rectangle whose top two corners are rounded with a 6 dp radius
 * and whose bottom corners stay square. The clip path is rebuilt on every size change and applied
 * around the normal image drawing.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上边两角为圆角、下边为直角的图片（卡片顶部的图）
 */
public class HalfRoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final float radius;

    public HalfRoundImageView(Context context) {
        this(context, null);
    }

    public HalfRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp converted to pixels, e.g. 12 px at density 2.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first two corners are rounded.
        clipPath.addRoundRect(new RectF(0, 0, w, h),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring to the saved count keeps the clip from affecting later drawing on
        // this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
