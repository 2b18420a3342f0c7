/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.indicator.ZoomIndicator): a row of dots where the
 * current page's dot grows and darkens as the pages move. */
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class ZoomIndicator extends DotIndicator {

    private static final float ZOOM = 1.6f;

    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawDots(Canvas canvas, float cy) {
        int next = (position + 1) % count;
        for (int i = 0; i < count; i++) {
            float weight = i == position ? 1 - offset : i == next ? offset : 0;
            paint.setColor(weight > 0.5f ? 0xFF666666 : 0xFFCCCCCC);
            canvas.drawCircle(dotX(i), cy, radius * (1 + (ZOOM - 1) * weight), paint);
        }
    }
}
