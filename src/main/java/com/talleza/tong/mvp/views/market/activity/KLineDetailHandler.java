/*
 * Handler that, on message 0, reloads the K-line data and then calls refreshMarket(false) on the
 * activity. It does nothing once the weakly held activity is collected, and it ignores other
 * message codes.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class KLineDetailHandler extends Handler {
    private WeakReference<KLineDetailActivity> activityRef;

    public KLineDetailHandler(KLineDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        KLineDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (msg.what == 0) {
            activity.loadKLine();
            activity.refreshMarket(false);
        }
    }
}
