package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 订单
 */

public interface OrderListContract extends Presenter {
}
