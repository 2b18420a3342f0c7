/*
 * Callbacks that the store recommend click listeners fire when a row expands or collapses, when a
 * detail is opened and when the collect state changes.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;

public interface OnItemActionListener {

    //展开收起状态已改变
    void onExpandChanged(int position, boolean expand);
    //点击进入详情
    void onDetailClick(StoreRecommendBean bean);
    //收藏状态改变
    void onCollectChanged(int position, boolean isCollect);
}
