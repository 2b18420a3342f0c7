/*
 * Watches raw touches on the banner pager and calls the adapter listener's onReset when the user
 * drags left past the last banner page. A down event stores the start point, and an up event
 * compares it with the end point and the display width.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class BannerTouchListener implements View.OnTouchListener {
    float downY;
    float upY;
    float downX;
    float upX;
    final GoodsDetailAdapter owner;
    final GoodsDetailHeaderHolder holder;
    final StoreNavigationVPAdapter adapter;

    BannerTouchListener(GoodsDetailAdapter owner, GoodsDetailHeaderHolder holder, StoreNavigationVPAdapter adapter) {
        this.owner = owner;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //当手指离开的时候
                upX = event.getX();
                upY = event.getY();
                WindowManager windowManager = (WindowManager) owner.activity.getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                int width = point.x;
                // This fires only on the last page, after a leftward drag of at least a quarter of
                // the display width (integer division). On a 1080 px wide display the threshold is
                // 270, so a down at x=900 and an up at x=600 (300 px) triggers it.
                if (holder.pageIndex == adapter.getCount() - 1 && downX - upX >= width / 4) {
                    if (owner.listener != null) {
                        owner.listener.onReset();
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls as usual.
        return false;
    }
}
