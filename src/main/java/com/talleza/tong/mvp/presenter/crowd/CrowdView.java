/*
 * Extends Presenter without adding members; CrowdListPresenter implements it.
 */
package com.talleza.tong.mvp.presenter.crowd;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

public interface CrowdView extends Presenter {

}
