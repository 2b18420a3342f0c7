/*
 * Closes the SwitchCodeActivity on any touch event on the attached view, including the first down.
 * Returning false still lets the view handle that event.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.MotionEvent;
import android.view.View;

class SwitchCodeOutsideTouchListener implements View.OnTouchListener {
    final SwitchCodeActivity activity;
    SwitchCodeOutsideTouchListener(SwitchCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return false;
    }
}
