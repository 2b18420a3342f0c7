/*
 * Timer task that forwards each tick to the fragment's refreshTask handler as message 0, which
 * moves the reload off the timer thread.
 */
package com.talleza.tong.mvp.views.market.fragments;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class EntrustRefreshTask extends TimerTask {

    private WeakReference<EntrustFragment> fragmentRef;

    public EntrustRefreshTask(EntrustFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        EntrustFragment fragment = fragmentRef.get();
        // If the fragment is collected, hidden or paused, the task is cancelled permanently, and
        // refreshing again needs a newly scheduled task.
        if (fragment != null && !fragment.isHidden() && !fragment.paused) {
            fragment.refreshTask.sendEmptyMessage(0);
        } else {
            this.cancel();
        }
    }
}
