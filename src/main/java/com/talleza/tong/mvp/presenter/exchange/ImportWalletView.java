/*
 * Empty interface that extends Presenter, so implementers owe only what Presenter declares.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface ImportWalletView extends Presenter {
}
