package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 交易简介、公告、提币费用等信息
 */
public interface ExchangeContract extends Presenter {

}
