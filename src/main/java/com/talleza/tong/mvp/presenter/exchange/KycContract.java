package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * KYC认证
 */
public interface KycContract extends Presenter {

}
