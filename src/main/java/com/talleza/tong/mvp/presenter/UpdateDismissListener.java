/*
 * When the update dialog is dismissed, tells MainPresenter that the update check has finished,
 * reaching it through the UpdateSubscriber that created this listener.
 */
package com.talleza.tong.mvp.presenter;

import android.content.DialogInterface;

/**
 * 应用自动更新Dialog弹窗消失监听器
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final UpdateSubscriber subscriber;

    UpdateDismissListener(UpdateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        subscriber.presenter.onUpdateCheckFinished();
    }
}
