/*
 * Drives the splash countdown by showing each emitted number on the skip button. The presenter is
 * started when the countdown completes or fails.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashCountdownObserver implements Observer<Integer> {
    final SplashActivity activity;

    SplashCountdownObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Integer value) {
        showCountdown(value);
    }

    public void showCountdown(Integer value) {
        // A value of 3 shows "3S  " followed by the skip string.
        activity.mSbSkip.setText(value + "S  " + activity.getString(R.string.skip));
    }

    /**
     * Errors take the same path as completion, so the splash always moves on.
     */
    @Override
    public void onError(Throwable e) {
        activity.presenter.start();
    }

    @Override
    public void onComplete() {
        activity.presenter.start();
    }
}
