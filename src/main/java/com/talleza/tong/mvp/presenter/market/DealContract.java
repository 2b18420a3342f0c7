/*
 * Empty contract extending Presenter, implemented by DealPresenter.
 */
package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface DealContract extends Presenter {
}
