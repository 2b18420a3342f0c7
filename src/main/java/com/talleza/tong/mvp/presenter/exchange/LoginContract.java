package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 登录界面
 */
public interface LoginContract extends Presenter {
}
