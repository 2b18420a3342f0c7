/*
 * View contract adding a Throwable error callback and a completion callback to the list view.
 */
package com.talleza.tong.mvp.views.megaStore;

public interface BaseErrorView extends BaseListMvpView {
    void showError(Throwable e);

    void onDone();
}
