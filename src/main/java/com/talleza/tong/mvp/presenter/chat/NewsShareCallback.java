/*
 * Receives the chat SDK's send status for shared news. On success it posts an OperaController
 * event, and each outcome is passed to a UI-thread task only while the presenter still has a view.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.tong.util.OperaController;
import com.hyphenate.EMCallBack;

class NewsShareCallback implements EMCallBack {
    final ShareToFriendPresenter outer;
    final Activity activity;

    NewsShareCallback(ShareToFriendPresenter outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // This runs before the view check, so the event is posted even after the view has
        // detached.
        OperaController.getInstance().doPost(20005, null);
        if (outer.view == null){
            return;
        }
        activity.runOnUiThread(new NewsShareSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
        if (outer.view == null){
            return;
        }
        activity.runOnUiThread(new NewsShareFailTask(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
