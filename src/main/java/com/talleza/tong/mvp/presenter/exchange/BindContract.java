/*
 * Empty contract that extends Presenter and declares no members of its own.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface BindContract extends Presenter {
}
