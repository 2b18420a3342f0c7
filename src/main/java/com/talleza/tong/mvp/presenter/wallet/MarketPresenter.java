/*
 * Marker interface that adds no methods to Presenter.
 */
package com.talleza.tong.mvp.presenter.wallet;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface MarketPresenter extends Presenter{
}
