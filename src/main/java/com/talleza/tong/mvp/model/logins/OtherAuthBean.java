package com.talleza.tong.mvp.model.logins;

/**
 * A third-party account (WeChat, Alipay) bound to the user.
 */
public class OtherAuthBean {

    private String auth_user_id;
    private String login_type;
    private String nick;

    public String getAuth_user_id() {
        return auth_user_id;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getNick() {
        return nick;
    }
}
