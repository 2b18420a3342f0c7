package com.talleza.tong.mvp.model.usercenter;

/**
 * Body of POST /v1/user/edit: the profile the user saves. An empty head_img or tel
 * leaves that value as it is.
 */
public class UserInfoData {

    private int user_id;
    private String head_img;
    private String nick;
    private String tel;
    private String gender;

    public UserInfoData(int user_id, String head_img, String nick, String tel, String gender) {
        this.user_id = user_id;
        this.head_img = head_img;
        this.nick = nick;
        this.tel = tel;
        this.gender = gender;
    }
}
