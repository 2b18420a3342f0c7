/*
 * Click handler that passes the bound row's bean to the adapter's action listener as a request to
 * open its detail, and does nothing when no listener is set.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;

class DetailClickListener implements View.OnClickListener {

    final StoreRecommendAdapter adapter;
    final StoreRecommendBean bean;

    DetailClickListener(StoreRecommendAdapter adapter, StoreRecommendBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    //重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDetailClick(bean);
        }
    }
}
