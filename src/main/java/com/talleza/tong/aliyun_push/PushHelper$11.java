package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Logs the outcome of listing tags. The success line includes the returned string.
 */
class PushHelper$11 implements CommonCallback {
    PushHelper helper;

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: list tags failed. errorCode:" + s + " errorMsg:" + s1);

    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: tags:" + s + " \n");
    }
}
