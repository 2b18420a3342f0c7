package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of unbinding the tag held in tag. It changes no state.
 */
class PushHelper$10 implements CommonCallback {
    PushHelper helper;
    String tag;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: unbind tag " + tag + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: nbind tag " + tag + " success\n");
    }
}
