/*
 * Collapses the search state whenever the conversation list is touched.
 */
package com.talleza.tong.mvp.views.friend;

import android.view.MotionEvent;
import android.view.View;

class ConversationTouchListener implements View.OnTouchListener {

    final FriendFragment fragment;

    ConversationTouchListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.resetSearch();
        // Returning false leaves the event unconsumed, so the list still scrolls and handles item
        // clicks.
        return false;
    }

}
