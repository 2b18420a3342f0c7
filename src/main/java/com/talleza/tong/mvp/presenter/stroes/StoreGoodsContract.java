package com.talleza.tong.mvp.presenter.stroes;

/**
 * Presenter interface for Store goods.
 */
public interface StoreGoodsContract extends PresenterContract {
}
