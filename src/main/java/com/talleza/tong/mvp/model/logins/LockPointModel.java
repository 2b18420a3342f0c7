package com.talleza.tong.mvp.model.logins;

/**
 * A gesture captcha: the key position (1 to 16) and the parameter to sign once it is solved.
 */
public class LockPointModel {

    private int point;
    private String param;

    public int getPoint() {
        return point;
    }

    public String getParam() {
        return param;
    }
}
