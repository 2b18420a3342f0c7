package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 资产界面
 */
public interface AssetContract extends Presenter {
}
