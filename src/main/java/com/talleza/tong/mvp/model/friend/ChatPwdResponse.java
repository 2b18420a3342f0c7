/*
 * Read-only carrier of the chat password; null when the answer lacks it.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 聊天服务器登录密码
 */
public class ChatPwdResponse {

    private String chat_pwd;

    public String getChat_pwd() {
        return chat_pwd;
    }
}
