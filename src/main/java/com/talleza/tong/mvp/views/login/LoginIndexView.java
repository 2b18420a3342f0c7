package com.talleza.tong.mvp.views.login;

import com.talleza.utilslibrary.mvp.view.ListDataView;

/**
 * A list view that is told how many whole seconds have passed since the last SMS code was sent.
 */
public interface LoginIndexView extends ListDataView {
    void onIndexChanged(int seconds);
}
