/*
 * Handler that turns message code 0 into an order-book request on ExchangeActivaty, reaching the
 * activity only through a weak reference.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ExchangeActivityHandler extends Handler {

    private WeakReference<ExchangeActivaty> activityRef;

    public ExchangeActivityHandler(ExchangeActivaty activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ExchangeActivaty activity = activityRef.get();
        // Other codes are ignored, and so are messages that arrive after the activity is gone.
        if (activity != null && msg.what == 0) {
            activity.requestOrderBooks();
        }
    }
}
