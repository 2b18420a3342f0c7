/*
 * Handler that runs MarketMainActivity.refreshData on message 0. It skips the call once the weakly
 * held activity is collected; MarketRefreshTask posts these messages from its timer thread.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MarketRefreshHandler extends Handler {
    private WeakReference<MarketMainActivity> activityRef;

    public MarketRefreshHandler(MarketMainActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MarketMainActivity activity = activityRef.get();
        if (msg.what == 0 && activity != null) {
            activity.refreshData();
        }
    }
}
