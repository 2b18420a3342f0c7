/*
 * Joins one phone contact with what the server knows about that number. Every field except
 * is_friend has a setter, so the local fields and the server fields can be filled at different
 * times into one object.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 通讯录联系人：localTel/localName 来自手机通讯录，其余字段由服务器按 tel 查询后填入。
 */
public class CheckFriendBean {

    private String id;
    private String tel;
    private String nickName;
    private String head_img;
    /**
     * This stays false until set, so a contact not yet queried reads as unregistered.
     */
    private boolean is_register;
    /**
     * It has no setter, so it keeps whatever the parser put there, false by default.
     */
    private boolean is_friend;
    /**
     * localTel is kept apart from tel, and nothing here keeps the two in step.
     */
    private String localTel;
    private String localName;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public boolean isIs_register() {
        return is_register;
    }

    public void setIs_register(boolean is_register) {
        this.is_register = is_register;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public String getLocalTel() {
        return localTel;
    }

    public void setLocalTel(String localTel) {
        this.localTel = localTel;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }
}
