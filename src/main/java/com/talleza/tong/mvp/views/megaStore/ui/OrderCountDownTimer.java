/*
 * Counts down on the order detail screen, pushing whole seconds left into the hint text and
 * reloading the order when time runs out.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.CountDownTimer;

class OrderCountDownTimer extends CountDownTimer {
    final MyOrderDetailActivity activity;

    public OrderCountDownTimer(MyOrderDetailActivity act, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = act;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59999 ms left shows as 59.
        activity.updateHintText(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // Reloads the order so the screen picks up the state it has after the deadline.
        activity.refreshData();
    }
}
