package com.talleza.tong;

import com.tencent.smtt.sdk.QbSdk.PreInitCallback;

/**
 * Passed to QbSdk.initX5Environment by TongApp; both overrides are empty, so neither callback has any effect.
 */
class InitCallback implements PreInitCallback {
    final TongApp app;

    InitCallback(TongApp app) {
        this.app = app;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean result) {

    }
}
