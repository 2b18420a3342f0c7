package com.talleza.tong.mvp.presenter.contract;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 收款码、付款码
 */
public interface ISetReceiptPresenter extends Presenter {
}
