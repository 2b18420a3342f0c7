/*
 * Presenter calls for setting a trade password with a confirm copy and check code, or changing it,
 * which also needs the old password.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * 设置、修改交易密码
 */
public interface ResetPayPwdContract extends Presenter {

    void attachView(BaseView v);

    void resetPayPwd(String pwd, String cfmPwd, String verifyCode);

    void changePayPwd(String oldPwd, String newPwd, String cfmPwd, String verifyCode);
}
