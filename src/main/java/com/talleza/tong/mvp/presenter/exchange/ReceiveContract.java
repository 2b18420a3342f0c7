package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 接受契约
 */
public interface ReceiveContract extends Presenter {
}
