package com.talleza.tong.widget;

/**
 * 密码完整回调
 */
public interface OnPasswordFullListener {

    /**
     *  完整
     */
    void passwordFull(String password);
}
