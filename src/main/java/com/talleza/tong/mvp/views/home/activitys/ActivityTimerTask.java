/*
 * Timer task that, on each run, posts message 0 to the receipt screen's codeRefresher handler. It
 * cancels itself once the screen is collected or finishing.
 */
package com.talleza.tong.mvp.views.home.activitys;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class ActivityTimerTask extends TimerTask {
    private WeakReference<SetReceiptActivity> activityRef;

    public ActivityTimerTask(SetReceiptActivity ac) {
        activityRef = new WeakReference<>(ac);
    }

    @Override
    public void run() {
        SetReceiptActivity act = activityRef.get();
        if (act == null || act.isFinishing()) {
            // Cancelling stops every later run of this task, so a closed screen is not refreshed
            // again.
            cancel();
            return;
        }
        act.codeRefresher.sendEmptyMessage(0);
    }
}
