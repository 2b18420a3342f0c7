/*
 * Holds one friend or group request as parsed from the server. status is its only field with a
 * setter, so a handled request can be updated in place.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 好友/入群申请：to_group_id 大于 0 为入群申请（invite_user_id 不为 0 时是被邀请），否则为好友申请；
 * status 0 未处理，1 同意，2 拒绝。
 */
public class ApplyInvateBean {

    private String id;
    /**
     * status is a String, so compare it as text with "0", "1" or "2"; a missing field gives null,
     * not "0".
     */
    private String status;
    private String message;
    private String from_user_nick;
    private String from_user_img;
    /**
     * This defaults to 0 when absent, so a missing field reads as a friend request; for example,
     * 12 marks a request to join group 12.
     */
    private int to_group_id;
    private String to_group_name;
    /**
     * This also defaults to 0 when absent, which reads as not invited.
     */
    private int invite_user_id;
    private String invite_user_nick;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom_user_nick() {
        return from_user_nick;
    }

    public String getFrom_user_img() {
        return from_user_img;
    }

    public int getTo_group_id() {
        return to_group_id;
    }

    public String getTo_group_name() {
        return to_group_name;
    }

    public int getInvite_user_id() {
        return invite_user_id;
    }

    public String getInvite_user_nick() {
        return invite_user_nick;
    }
}
