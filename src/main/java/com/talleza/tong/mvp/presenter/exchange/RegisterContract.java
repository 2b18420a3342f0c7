/*
 * Declares the presenter calls of the register and find-password screens: attaching a view,
 * resuming a countdown, loading a document by URL and two ways to register.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * 注册、找回登录密码
 */
public interface RegisterContract extends Presenter {

    void attachView(BaseView v);

    void resumeCountdown();

    void loadDocument(String url);

    void registerByPhone(String pwd, String areaCode, String phone, String checkCode, String comPwd);

    /**
     * Unlike registerByPhone, this call also takes a nickname, a recommend open id and a sign, but
     * no confirm password.
     */
    void registerWithProfile(String nickname, String areaCode, String phone, String pwd, String checkCode,
                             String recommendOpenId, String sign);
}
