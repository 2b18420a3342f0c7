/*
 * Timer task that posts message 0 to the activity's refreshCallback handler on each tick. It
 * cancels itself once the activity is collected, finishing or paused, so a resumed screen needs a
 * new task.
 */
package com.talleza.tong.mvp.views.market.activity;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class MarketRefreshTask extends TimerTask {

    /**
     * Held weakly so the timer does not keep the activity alive.
     */
    private WeakReference<MarketMainActivity> activityRef;

    public MarketRefreshTask(MarketMainActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        MarketMainActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.paused) {
            cancel();
        } else {
            activity.refreshCallback.sendEmptyMessage(0);
        }
    }
}
