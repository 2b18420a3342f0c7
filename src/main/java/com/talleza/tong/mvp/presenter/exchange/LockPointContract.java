package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.tong.mvp.presenter.stroes.PresenterContract;

/**
 * 锁仓
 */
public interface LockPointContract extends PresenterContract {
}
