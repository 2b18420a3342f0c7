/*
 * Timer task that posts message 0 to the fragment's refreshHandler on each tick, so the trade
 * reload runs on the handler's thread.
 */
package com.talleza.tong.mvp.views.market.fragments;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class NewestTransRefreshTask extends TimerTask {

    private WeakReference<NewestTransFragment> fragmentRef;

    public NewestTransRefreshTask(NewestTransFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        NewestTransFragment fragment = fragmentRef.get();
        // A collected, hidden or paused fragment cancels the task, and polling resumes only when
        // startRefreshTimer schedules a new one.
        if (fragment != null && !fragment.isHidden() && !fragment.paused) {
            fragment.refreshHandler.sendEmptyMessage(0);
        } else {
            this.cancel();
        }
    }
}
