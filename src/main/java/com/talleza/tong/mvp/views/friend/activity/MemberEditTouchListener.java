/*
 * On any touch of the view it watches, passes the activity's query field to showHideImm.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.MotionEvent;
import android.view.View;

class MemberEditTouchListener implements View.OnTouchListener {

    final MemberEditActivity activity;

    MemberEditTouchListener(MemberEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.showHideImm(activity.query);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
