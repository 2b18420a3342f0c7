/*
 * After a card is unbound, asks BankBindPresenter's view to reload, or toasts the error.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * 重新请求数据
 */
class ReloadObserver extends ApiSubscriber {
	final BankBindPresenter presenter;

	ReloadObserver(BankBindPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The returned number is ignored. Success always calls loadData(1, null).
	 */
	public void reloadOnSuccess(Integer pageNo) {
		presenter.view.loadData(1, null);
	}

	@Override
	public void onError(Throwable t) {
		presenter.view.showToast(t.getMessage());
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onNext(Object o) {
		reloadOnSuccess((Integer) o);
	}
}
