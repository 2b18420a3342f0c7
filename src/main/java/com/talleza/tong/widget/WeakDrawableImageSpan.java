/*
 * An ImageSpan that keeps its drawable in a weak cache and fetches it again from getDrawable once
 * the cache is empty or collected. draw chooses a vertical offset from the alignment, moves the
 * canvas there and paints inside a save/restore pair.
 */
package com.talleza.tong.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableImageSpan extends ImageSpan {
    private WeakReference<Drawable> cachedDrawable;

    public WeakDrawableImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    private Drawable getCachedDrawable() {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }

        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = 0;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = bottom - b.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            transY = bottom - b.getBounds().bottom;
        } else {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the drawable on the text: the midpoint of ascent and descent around baseline
            // y, minus half the drawable's height. For example, y=40, ascent=-30, descent=8 and a
            // 40 px drawable give 29 - 20 = 9.
            transY = ((y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2);
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
