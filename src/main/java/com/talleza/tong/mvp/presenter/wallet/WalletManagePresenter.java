/*
 * Marker interface adding no methods to Presenter; WalletManagePresenterImpl implements it.
 */
package com.talleza.tong.mvp.presenter.wallet;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface WalletManagePresenter extends Presenter{
}
