package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 委托
 */
public interface EntrustPresenterContract extends Presenter {
}
