/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget.Indicator): the bubble that rides above the seek bar's
 * thumb; the app puts its own view into it. Only the members the app calls. */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class Indicator {

    private final FrameLayout container;

    Indicator(Context context, int color) {
        container = new FrameLayout(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        container.setBackground(bubble);
    }

    /** Shows view in the bubble in place of what it held. */
    public void setTopContentView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    View getContentView() {
        return container;
    }
}
