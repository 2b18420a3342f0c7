package com.talleza.tong.mvp.model.friend;

/**
 * RxBus 通知：好友申请或聊天未读数有变化，收到后刷新未读角标
 */
public class FriendRequestNotify {
}
