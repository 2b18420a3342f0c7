package com.talleza.tong.aliyun_push;

import com.alibaba.sdk.android.push.CommonCallback;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Bind-account callback. It keeps the account id so both outcomes are logged with it, and it
 * leaves initialized unchanged.
 */
class PushHelper$3 implements CommonCallback {

    final PushHelper helper;
    final String account;

    PushHelper$3(PushHelper helper, String account) {
        this.helper = helper;
        this.account = account;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.debug(helper.logTag, "onSuccess: bind account " + account + " success\n");
    }

    @Override
    public void onFailed(String s, String s1) {
        LogUtil.debug(helper.logTag, "onFailed: bind account " + account + " failed.errorCode: " + s + ", errorMsg:" + s1);
    }
}
