/*
 * Adds only attachView to Presenter, through which the personal center hands over its view.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * 个人中心
 */
public interface IUserCenterPresenter extends Presenter {

    void attachView(BaseView view);
}
