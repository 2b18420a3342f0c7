/*
 * Runnable that shares the prepared parameter bundle to QQ through the given Tencent instance,
 * using the held activity.
 */
package com.talleza.tong.mvp.presenter.news;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

class QqShareTask2 implements Runnable {
    final NewsListPresenter presenter;
    final Tencent tencent;
    final Activity activity;
    final Bundle shareParams;

    QqShareTask2(NewsListPresenter presenter, Tencent tencent, Activity activity, Bundle shareParams) {
        this.presenter = presenter;
        this.tencent = tencent;
        this.activity = activity;
        this.shareParams = shareParams;
    }

    @Override
    public void run() {
        // A null listener is passed, so the outcome of the share is not reported back here.
        tencent.shareToQQ(activity, shareParams, null);
    }
}
