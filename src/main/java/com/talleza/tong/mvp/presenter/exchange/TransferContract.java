package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 转帐契约
 */
public interface TransferContract extends Presenter {
}
