package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 通行密码
 */
public interface PasswordContract extends Presenter {
}
