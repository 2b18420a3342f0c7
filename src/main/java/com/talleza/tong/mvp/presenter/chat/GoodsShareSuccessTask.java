/*
 * Runs on the UI thread after a goods message is sent: it shows a success toast, returns RESULT_OK
 * to the caller and finishes the activity.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

class GoodsShareSuccessTask implements Runnable {
    final GoodsShareCallback callback;

    GoodsShareSuccessTask(GoodsShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.outer.view.showToast("商品分享成功");
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
