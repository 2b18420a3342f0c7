/*
 * On any touch on its view, calls showHideImm with the currently focused view and collapses the
 * input menu's extend panel when the menu exists.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideKeyboardListener implements View.OnTouchListener{
    final ChatActivity activity;

    TouchHideKeyboardListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.showHideImm(activity.getCurrentFocus());
        if(activity.inputMenu!=null) activity.inputMenu.hideExtendMenuContainer();
        // Returning false leaves the event unconsumed, so the touched view still receives and
        // handles it.
        return false;
    }
}
