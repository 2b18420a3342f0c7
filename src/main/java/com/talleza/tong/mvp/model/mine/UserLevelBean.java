package com.talleza.tong.mvp.model.mine;

/**
 * The user level (POST /v1/User/getLevel).
 */
public class UserLevelBean {

    private String user_level;

    public String getUser_level() {
        return user_level;
    }
}
