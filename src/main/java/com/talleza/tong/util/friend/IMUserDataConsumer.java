/*
 * Adapts IMHelper.login to an RxJava Consumer, so each user-data item a stream emits starts a chat
 * login on that helper.
 */
package com.talleza.tong.util.friend;

import com.talleza.databaselibrary.entity.UserDataEntity;

import io.reactivex.functions.Consumer;

/**
 * 收到带聊天密码的用户数据后登录聊天服务器
 */
class IMUserDataConsumer implements Consumer<UserDataEntity> {
    final IMHelper helper;

    IMUserDataConsumer(IMHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(UserDataEntity userData) {
        helper.login(userData);
    }
}
