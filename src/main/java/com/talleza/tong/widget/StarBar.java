/*
 * Rating bar that draws starCount empty-star drawables in a row, then fills rated stars by
 * painting rectangles through a shader made from the filled-star drawable, so a partial star shows
 * only its left fraction. Touch down and move turn the x position into a rating, which is rounded
 * according to integerMark, kept at or above minStars and reported to the listener before a
 * redraw. The filled bitmap is rendered at the attribute starSize, and onMeasure then takes
 * starSize from that bitmap's width.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talleza.tong.R;

public class StarBar extends View {
    private int starSpacing = 0;
    private int starCount = 5;
    private Paint starPaint;
    private float rating = 0.0F;
    private boolean integerMark = true; // 是否整数评分
    private Bitmap starBitmap;
    private boolean clickEnabled = true; // 点击可用
    private int starSize;
    private Drawable starDrawable;
    private OnProgressListener starChangeListener;
    /**
     * Lowest rating a touch can produce.
     */
    private int minStars = 1;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The bitmap is one star square and the shader clamps at its edges, so onDraw translates
        // the canvas for each star instead of drawing one long rectangle.
        final Bitmap output = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return output;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Being clickable makes super.onTouchEvent consume the press, so the move events that
        // update the rating keep arriving.
        setClickable(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starSpacing = (int) ta.getDimension(1, 0);
        // Dimension defaults are raw pixels: 0px spacing and 20px stars.
        starSize = (int) ta.getDimension(4, (float) 20);
        starCount = ta.getInteger(0, 5);
        starDrawable = ta.getDrawable(2);
        starBitmap = toBitmap(ta.getDrawable(3));
        ta.recycle();
        starPaint = new Paint();
        starPaint.setAntiAlias(true);
        if (starBitmap != null) {
            starPaint.setShader(new BitmapShader(starBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both the empty and the filled drawable were given.
        if (starBitmap == null || starDrawable == null) {
            return;
        }

        for (int i = 0; i < starCount; ++i) {
            starDrawable.setBounds((starSpacing + starSize) * i, 0, (starSpacing + starSize) * i + starSize, starSize);
            starDrawable.draw(canvas);
        }
        // A rating of 1 or less fills that fraction of the first star; 0.5 with 40px stars fills
        // 20px.
        if (rating <= 1) {
            canvas.drawRect(0, 0, rating * starSize, starSize, starPaint);
        } else {
            canvas.drawRect(0, 0, starSize, starSize, starPaint);
            // For a whole rating the first star is filled, then one more per remaining star; 3
            // fills stars 0, 1 and 2.
            if (((int) rating - rating) == 0) {
                for (int i = 1; i < rating; ++i) {
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, starPaint);
                }
            } else {
                // For a fractional rating such as 3.4, this loop fills stars 1 and 2, then the
                // fourth star gets 0.4 of its width, rounded to a tenth.
                for (int i = 1; i < rating - 1; ++i) {
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, starPaint);
                }
                canvas.translate(starSpacing + starSize, 0);
                canvas.drawRect(0, 0, starSize * (1.0F * Math.round(((rating - (int) rating) * 10)) / 10), starSize, starPaint);
            }
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (starBitmap != null) {
            starSize = starBitmap.getWidth();
        }
        // Width is the stars plus the gaps between them, and height is one star; 5 stars of 40px
        // with 8px spacing gives 232px.
        int width = starSize * starCount + (starCount - 1) * starSpacing;
        setMeasuredDimension(width, starSize);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (clickEnabled) {
            int x = (int) event.getX();
            if (x < 0) {
                x = minStars;
            }
            if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }
            // Clamping to at least minStars star widths, with the floor on the computed rating
            // below, keeps the rating from dropping below minStars.
            if (x < starSize * minStars) {
                x = starSize * minStars;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Each star gets measuredWidth / starCount of the width, gaps included; at
                    // 232px and 5 stars that is 46.4px, so x = 100 gives about 2.16.
                    setStarMark(Math.max(minStars, x * 1.0F / (getMeasuredWidth() * 1.0F / starCount)));
                    break;
            }
            requestFocus();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setClickAble(boolean click_able) {
        clickEnabled = click_able;
    }

    public void setIntegerMark(boolean integer_mark) {
        integerMark = integer_mark;
    }

    public void setOnStarChangeListener(OnProgressListener listener) {
        starChangeListener = listener;
    }

    public void setRating(int rating) {
        // With an int argument both branches keep the value as given.
        this.rating = integerMark ? (int) Math.ceil(rating) : (Math.round(rating * 10) * 1.0F) / 10;
        if (starChangeListener != null) {
            starChangeListener.onProgress(this.rating);
        }
        invalidate();
    }

    public void setStarCount(int star_count) {
        // Only the count changes; no new measure or redraw is requested here.
        starCount = star_count;
    }

    public void setStarMark(float rating) {
        // With integerMark the rating rounds up to a whole star (2.16 becomes 3); otherwise it
        // rounds to the nearest tenth (2.16 becomes 2.2).
        this.rating = integerMark ? (int) Math.ceil(rating) : (Math.round(rating * 10) * 1.0F) / 10;
        if (starChangeListener != null) {
            starChangeListener.onProgress(this.rating);
        }
        invalidate();
    }
}
