/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.indicator.TransIndicator): a row of grey dots with a
 * white dot that slides along as the pages move. */
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class TransIndicator extends DotIndicator {

    public TransIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawDots(Canvas canvas, float cy) {
        paint.setColor(0x88FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotX(i), cy, radius, paint);
        }
        // Past the last page the moving dot wraps back to the first.
        float x = position == count - 1 ? dotX(position) + (dotX(0) - dotX(position)) * offset : dotX(position + offset);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, radius, paint);
    }
}
