package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 搜索、切换交易对
 */
public interface CodePresenterContract extends Presenter {
}
