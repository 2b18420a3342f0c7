/*
 * Declares nothing beyond Presenter, so any Presenter can satisfy it.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface StoreCartContract extends Presenter {

}
