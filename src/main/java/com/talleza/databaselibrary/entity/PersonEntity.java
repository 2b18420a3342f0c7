package com.talleza.databaselibrary.entity;

/**
 * 用户（好友、群成员、聊天对象）的基本资料，聊天用户名即手机号 tel。
 */
public class PersonEntity {

    private String id;
    private String tel;
    private String nick;
    private String head_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
