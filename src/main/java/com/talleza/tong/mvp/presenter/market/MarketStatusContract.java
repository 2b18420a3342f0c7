package com.talleza.tong.mvp.presenter.market;

import com.talleza.tong.mvp.presenter.stroes.PresenterContract;

/**
 * 交易所状态
 */
public interface MarketStatusContract extends PresenterContract {
}
