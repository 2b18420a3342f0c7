package com.talleza.tong;

import com.tencent.smtt.sdk.f;

/**
 * Passed to e.b by TongApp; both overrides are empty, so neither callback has any effect.
 */
class InitCallback implements f {
    final TongApp app;

    InitCallback(TongApp app) {
        this.app = app;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(boolean result) {

    }
}
