package com.talleza.tong.mvp.model.mine;

/**
 * One invitee of the user (POST /v1/User/shareInfo).
 */
public class ShareDetailListBean {

    /**
     * user_id : 被邀请人 id
     * nickname : 昵称
     * num : 其下级人数
     * createtime : 注册时间
     * user_level : 等级
     */

    private String user_id;
    private String nickname;
    private int num;
    private String createtime;
    private String user_level;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUser_level() {
        return user_level;
    }
}
