package com.talleza.tong.aliyun_push;

import com.talleza.tong.mvp.model.logins.UserData;

import io.reactivex.functions.Consumer;

/**
 * Reacts to UserData events by binding the push account for non-null data while initialized is
 * false.
 */
class PushHelper$1 implements Consumer {

    final PushHelper helper;

    PushHelper$1(PushHelper helper) {
        this.helper = helper;
    }

    public void onUserDataChanged(UserData data) {
        if (data != null) {
            if (!helper.initialized) {
                helper.bindAccount();
            }
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        onUserDataChanged((UserData) o);
    }
}
