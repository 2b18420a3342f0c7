/*
 * IMHelper's constructor registers this on the chat client, and destory removes it. The errorCode
 * of a disconnect is dropped, so BusIMConnectionChange subscribers see only true or false.
 */
package com.talleza.tong.util.friend;

import com.hyphenate.EMConnectionListener;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;

/**
 * 聊天连接变化（连上、断开或在别的设备登录被踢下线）时广播 BusIMConnectionChange
 */
class IMConnectionListener implements EMConnectionListener {

    @Override
    public void onConnected() {
        RxBusHelper.getInstance().send(new BusIMConnectionChange(true));
    }

    @Override
    public void onDisconnected(int errorCode) {
        RxBusHelper.getInstance().send(new BusIMConnectionChange(false));
    }
}
