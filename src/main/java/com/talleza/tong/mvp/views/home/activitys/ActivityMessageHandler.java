/*
 * Asks the receipt screen to unlock its wallet when message 0 arrives. It holds the screen only
 * through a weak reference, so a queued message does not keep the screen alive.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ActivityMessageHandler extends Handler{

    private WeakReference<SetReceiptActivity> activityRef;

    public ActivityMessageHandler(SetReceiptActivity act) {
        activityRef = new WeakReference<>(act);
    }
    @Override
    public void handleMessage(Message msg) {
        SetReceiptActivity act = activityRef.get();
        // A screen that has already been collected, or any message code other than 0, is ignored.
        if (act != null && msg.what == 0) {

            act.unlockWallet();

        }
    }

}
