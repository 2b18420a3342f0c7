package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of binding the tag held in tag. It changes no state.
 */
class PushHelper$9 implements CommonCallback {
    PushHelper helper;
    String tag;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: bind tag " + tag + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: bind tag " + tag + " success\n");

    }
}
