package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of unbinding the phone number. It changes no state.
 */
class PushHelper$6 implements CommonCallback {
    PushHelper helper;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: bind phone number  failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: unbind phone number success\n");
    }
}
