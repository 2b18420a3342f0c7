/*
 * Declares no members of its own beyond the library Presenter.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface StoreBaseContract extends Presenter {
}
