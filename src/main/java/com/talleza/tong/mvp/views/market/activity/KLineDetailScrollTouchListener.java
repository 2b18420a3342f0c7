/*
 * Touch listener that stops the ScrollableLayout parent from taking over a gesture while a finger
 * is down or moving on this view, and allows interception again on lift or cancel.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.MotionEvent;
import android.view.View;

class KLineDetailScrollTouchListener implements View.OnTouchListener {

    final KLineDetailActivity activity;

    KLineDetailScrollTouchListener(KLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.scrollableLayout.requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.scrollableLayout.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the touched view's own handling.
        return false;
    }
}
