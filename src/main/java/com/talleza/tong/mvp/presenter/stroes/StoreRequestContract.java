/*
 * Declares nothing beyond Presenter; BaseStorePresenter implements it as a type tag.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface StoreRequestContract extends Presenter {
}
