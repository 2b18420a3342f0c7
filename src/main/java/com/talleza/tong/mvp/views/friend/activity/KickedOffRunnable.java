/*
 * Carries the kicked-off flag onto the UI thread and applies it to the chat screen through
 * showKickedOff.
 */
package com.talleza.tong.mvp.views.friend.activity;

class KickedOffRunnable implements Runnable {

    final ChatActivity activity;
    /**
     * True when the connection was lost, false once it is back.
     */
    final boolean kickedOff;

    KickedOffRunnable(ChatActivity activity, boolean kickedOff) {
        this.activity = activity;
        this.kickedOff = kickedOff;
    }

    @Override
    public void run() {
        activity.showKickedOff(kickedOff);
    }
}
