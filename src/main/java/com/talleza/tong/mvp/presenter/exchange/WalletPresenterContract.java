/*
 * Empty presenter contract: implementing it requires only what Presenter itself declares.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface WalletPresenterContract extends Presenter {

}
