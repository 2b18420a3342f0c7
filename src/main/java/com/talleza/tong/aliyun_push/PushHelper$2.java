package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Init result sets initialized: true on success and false on failure. That flag gates binding in
 * PushHelper$1.
 */
class PushHelper$2 implements CommonCallback {
    PushHelper helper;

    @Override
    public void onFailed(String s, String s1) {
        helper.initialized = false;
        LogUtil.debug(helper.logTag, "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
    }

    @Override
    public void onSuccess(String s) {
        helper.initialized = true;
        LogUtil.debug(helper.logTag, "init cloudchannel success");

    }
}
