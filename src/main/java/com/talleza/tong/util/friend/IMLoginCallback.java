/*
 * Turns the chat SDK's login callback into calls on the IMHelper it was given, so every follow-up
 * step works on that helper's listener and data. Progress reports are ignored.
 */
package com.talleza.tong.util.friend;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * 登录聊天服务器的结果：成功时开始接收消息、通知已连接、统计未读数并加载好友与群（会话列表的名字）；失败时通知当前连接状态
 */
class IMLoginCallback implements EMCallBack {
    final IMHelper helper;

    IMLoginCallback(IMHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess() {
        EMClient.getInstance().chatManager().addMessageListener(helper.messageListener);
        RxBusHelper.getInstance().send(new BusIMConnectionChange(true));
        IMHelper.updateIMUnRead();
        helper.loadFriends(1);
        helper.loadGroups();
    }

    @Override
    public void onError(int code, String error) {
        LogUtil.debug(IMHelper.TAG, "login failed: " + code + " " + error);
        // A failed login does not always mean disconnected, so the event carries whatever
        // isConnected reports at this moment.
        RxBusHelper.getInstance().send(new BusIMConnectionChange(EMClient.getInstance().isConnected()));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
