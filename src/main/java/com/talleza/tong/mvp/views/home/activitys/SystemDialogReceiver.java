/*
 * Broadcast receiver that sets the receipt screen's firstResume flag to true. It does so when the
 * close-system-dialogs broadcast gives home key, recent apps or dream as its reason and the screen
 * is not paused.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收Home键广播事件
 */
class SystemDialogReceiver extends BroadcastReceiver {

    /**
     * Name of the extra that carries the reason for an ACTION_CLOSE_SYSTEM_DIALOGS broadcast.
     */
    final String SYSTEM_DIALOG_REASON_KEY = "reason";
    final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    final String SYSTEM_DIALOG_REASON_DREAM = "dream";
    final SetReceiptActivity activity;

    SystemDialogReceiver(SetReceiptActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // The reason may be missing; the equals calls below start from the constants, so a null
        // reason simply matches nothing.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                    || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)
                    || SYSTEM_DIALOG_REASON_DREAM.equals(reason)
                    ) {
                // While the screen is paused, the flag is left as it is.
                if (!activity.paused) {

                    activity.firstResume = true;

                }
            }
        }
    }
}
