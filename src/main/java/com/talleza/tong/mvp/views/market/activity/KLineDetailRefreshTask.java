/*
 * Timer task that posts message 0 to the activity's pollHandler on each tick. It cancels itself
 * once the activity is collected, finishing or paused, so polling after a resume needs a new task.
 */
package com.talleza.tong.mvp.views.market.activity;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class KLineDetailRefreshTask extends TimerTask {

    /**
     * Held weakly so the timer thread does not pin a closed activity.
     */
    private WeakReference<KLineDetailActivity> activityRef;

    public KLineDetailRefreshTask(KLineDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        KLineDetailActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isPaused) {
            cancel();
        } else {
            activity.pollHandler.sendEmptyMessage(0);
        }
    }
}
