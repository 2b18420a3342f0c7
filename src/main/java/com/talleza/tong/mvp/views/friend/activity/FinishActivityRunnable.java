/*
 * Closes the given ComplainActivity when run, so the activity's exit can be scheduled like any
 * Runnable.
 */
package com.talleza.tong.mvp.views.friend.activity;

class FinishActivityRunnable implements Runnable {
    final ComplainActivity activity;

    FinishActivityRunnable(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
