/*
 * Timer task that posts message 0 to the chart activity's refreshTask handler on each tick, and
 * cancels itself once the activity is gone, finishing or paused.
 */
package com.talleza.tong.mvp.views.market.activity;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class KLineTimerTask extends TimerTask {

    private WeakReference<KLineDetailLandActivity> activityRef;

    public KLineTimerTask(KLineDetailLandActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        KLineDetailLandActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.paused) {
            // A cancelled TimerTask never runs again, so a resumed activity needs a new one.
            this.cancel();
        } else {
            activity.refreshTask.sendEmptyMessage(0);
        }
    }
}
