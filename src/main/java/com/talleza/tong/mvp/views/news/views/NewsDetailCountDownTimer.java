/*
 * Counts down the article duration for NewsDetailActivity, writing the remaining seconds into
 * countdownView, then hides the label and asks the presenter to reload the detail.
 */
package com.talleza.tong.mvp.views.news.views;

import android.os.CountDownTimer;
import android.view.View;

import com.talleza.tong.mvp.presenter.news.NewsDetailPresenter;

class NewsDetailCountDownTimer extends CountDownTimer {
    final NewsDetailActivity activity;

    NewsDetailCountDownTimer(NewsDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countdownView.setVisibility(View.GONE);
        ((NewsDetailPresenter) activity.mPresenter).loadDetail();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so that the label never reads 0s mid-count: 14999 ms shows 15s, and 999 ms
        // shows 1s.
        int second = (int) (millisUntilFinished / 1000 + 1);
        activity.countdownView.setText(String.valueOf(second) + "s");
    }
}
