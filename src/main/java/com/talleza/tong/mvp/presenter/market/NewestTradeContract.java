/*
 * Empty contract extending Presenter, implemented by NewestTradePresenter.
 */
package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface NewestTradeContract  extends Presenter {
}
