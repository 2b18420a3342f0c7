/*
 * Marker interface adding no methods to Presenter; AccountFragmentPresenter implements it.
 */
package com.talleza.tong.mvp.presenter.wallet;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface AccountPresenter extends Presenter{
}
