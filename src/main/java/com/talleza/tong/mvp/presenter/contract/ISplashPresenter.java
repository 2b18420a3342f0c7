package com.talleza.tong.mvp.presenter.contract;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 启动页
 */
public interface ISplashPresenter extends Presenter {
}
