/*
 * A read-only holder for a chat id and an integer chat type; nothing in this class sets the
 * fields.
 */
package com.talleza.tong.util.webexpand.weexexpand.bean;

/**
 * 页面发起会话的参数：会话 id 与会话类型
 */
public class ChatData {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
