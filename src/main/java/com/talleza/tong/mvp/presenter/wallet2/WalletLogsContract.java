/*
 * Adds nothing to Presenter; WalletLogsPresenter implements this type.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface WalletLogsContract extends Presenter {
}
