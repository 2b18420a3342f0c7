package com.talleza.tong.mvp.views.login;

import com.talleza.utilslibrary.mvp.view.ListDataView;

/**
 * A list view that is told whenever the current index changes.
 */
public interface LoginIndexView extends ListDataView {
    void onIndexChanged(int curIndex);
}
