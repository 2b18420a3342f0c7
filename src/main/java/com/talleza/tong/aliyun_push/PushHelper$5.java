package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of binding the phone number held in phoneNumber. It changes no state.
 */
class PushHelper$5 implements CommonCallback {
    PushHelper helper;
    String phoneNumber;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: bind phone number " + phoneNumber + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: bind phone number " + phoneNumber + " success\n");

    }
}
