/*
 * Runs on the UI thread after a news message is sent: it shows a success toast, returns RESULT_OK
 * to the caller and finishes the activity.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

class NewsShareSuccessTask implements Runnable {
    final NewsShareCallback callback;

    NewsShareSuccessTask(NewsShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.outer.view.showToast("资讯分享成功");
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
