/*
 * View contract for a collect action, adding enable state, loading state and a refresh request on
 * top of list data.
 */
package com.talleza.tong.mvp.views.market;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface MarketCollectView extends ListDataView {

    void setCollectEnabled(boolean e);
    void setCollectLoading(boolean loading);
    void refreshCollect();
}
