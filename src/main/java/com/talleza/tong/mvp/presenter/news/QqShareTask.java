/*
 * Runnable that, when run, hands a prepared bundle and activity to Tencent.shareToQQ.
 */
package com.talleza.tong.mvp.presenter.news;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

class QqShareTask implements Runnable {

    final NewsDetailPresenter presenter;
    final Tencent tencent;
    final Activity activity;
    final Bundle bundle;
    QqShareTask(NewsDetailPresenter presenter,Tencent tencent,Activity activity,Bundle bundle){
        this.presenter = presenter;
        this.tencent = tencent;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // No listener is passed, so the outcome of the share is not reported back.
        this.tencent.shareToQQ(this.activity, bundle, null);
    }
}
