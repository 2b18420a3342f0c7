package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Unbind callback. Success resets initialized to false, so the next UserData event binds again.
 * Failure only logs.
 */
class PushHelper$4 implements CommonCallback {

    final PushHelper helper;

    PushHelper$4(PushHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(String s) {
        helper.initialized = false;
        LogUtil.debug(helper.logTag, "onSuccess: unbind account success\n");
    }

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: bind account failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }
}
