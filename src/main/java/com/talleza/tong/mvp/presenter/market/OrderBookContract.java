/*
 * Empty contract that adds no members beyond those of Presenter.
 */
package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface OrderBookContract extends Presenter{
}
