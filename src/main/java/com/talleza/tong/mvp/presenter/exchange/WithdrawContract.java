package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 提币
 */
public interface WithdrawContract extends Presenter {
}
