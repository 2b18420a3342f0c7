package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * K线图
 */
public interface KLinePresenter extends Presenter {
}
