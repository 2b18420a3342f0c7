/*
 * View contract for a collect list screen. It adds a callback for the loaded CollectBean list and
 * a separate error callback to MegaStoreView.
 */
package com.talleza.tong.mvp.views.market;

import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

import java.util.List;

public interface MarketCollectListView extends MegaStoreView{
    void showCollectList(List<CollectBean> beans);
    void showError2(Throwable t);
}
