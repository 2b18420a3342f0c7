/*
 * Runs on the UI thread after a news send fails: it shows a failure toast and finishes the
 * activity without setting a result.
 */
package com.talleza.tong.mvp.presenter.chat;

class NewsShareFailTask implements Runnable {
    final NewsShareCallback callback;

    NewsShareFailTask(NewsShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.outer.view.showToast("资讯分享失败");
        callback.activity.finish();
    }
}
