/*
 * Timer task that, on each tick, posts message 0 to the fragment's refreshTask handler so the deal
 * reload runs on the handler's thread rather than the timer thread.
 */
package com.talleza.tong.mvp.views.market.fragments;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class DealRefreshTask extends TimerTask {

    private WeakReference<DealFragment> fragmentRef;

    public DealRefreshTask(DealFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        DealFragment fragment = fragmentRef.get();
        // A collected or paused fragment cancels this task for good, but a hidden, live fragment
        // only skips the tick and stays scheduled.
        if (fragment != null && !fragment.paused) {
            if (!fragment.isHidden()) {
                fragment.refreshTask.sendEmptyMessage(0);
            }
        } else {
            this.cancel();
        }
    }
}
