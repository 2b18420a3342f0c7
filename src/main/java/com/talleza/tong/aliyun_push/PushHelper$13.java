package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of removing the alias held in alias. It changes no state.
 */
class PushHelper$13 implements CommonCallback {
    PushHelper helper;
    String alias;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: remove alias " + alias + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: remove alias " + alias + " success\n");
    }
}
