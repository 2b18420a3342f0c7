package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 充币契约
 */
public interface RechargeContract extends Presenter {
}
