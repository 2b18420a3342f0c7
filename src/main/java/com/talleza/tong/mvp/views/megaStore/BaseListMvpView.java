/*
 * List view contract that adds delivery of one item with an action code, and list errors.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface BaseListMvpView<T> extends ListDataView {
    void showListItem(T t, int action);
    void showListError(Throwable throwable);
}
