package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 用户个人信息界面
 */
public interface UserInfoContract extends Presenter {}
