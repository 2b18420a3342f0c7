/*
 * Reports the chat SDK's send status for a shared goods message by posting a UI-thread task, but
 * only while the presenter still has a view.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.hyphenate.EMCallBack;

class GoodsShareCallback implements EMCallBack {

    final ShareToFriendPresenter outer;
    final Activity activity;

    GoodsShareCallback(ShareToFriendPresenter outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (outer.view == null){
            return;
        }
        // The success task shows a toast, sets RESULT_OK and finishes the activity.
        activity.runOnUiThread(new GoodsShareSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
        if (outer.view == null){
            return;
        }
        activity.runOnUiThread(new ShareFailureRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
