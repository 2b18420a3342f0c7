/*
 * Adds nothing beyond Presenter; it exists as a type only.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface WalletSettingsContract extends Presenter {
}
