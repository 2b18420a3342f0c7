/*
 * Holds the user's authorized int and nickname through plain getters and setters; authorized reads
 * 0 and nick null until set.
 */
package com.talleza.tong.mvp.model.mine;

public class UserInfoBean {

    /**
     * authorized : 0
     */

    private int authorized;
    private String nick;

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
