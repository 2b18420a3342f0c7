/*
 * Declares no members, so implementers need only satisfy Presenter.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface PresenterContract  extends Presenter {
}
