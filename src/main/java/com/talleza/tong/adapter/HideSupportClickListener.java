/*
 * Collapses the support area of one store row. It clears the bean's showSupport flag, hides the
 * view and reports the collapse for that row position to the adapter's listener.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;

class HideSupportClickListener implements View.OnClickListener {

    final StoreRecommendAdapter adapter;
    final StoreRecommendBean bean;
    final View view;
    final int position;

    HideSupportClickListener(StoreRecommendAdapter adapter, StoreRecommendBean bean, View view, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
        this.position = position;
    }

    //重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View v) {
        bean.setShowSupport(false);
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        view.setVisibility(View.INVISIBLE);
        if (adapter.listener != null) {
            adapter.listener.onExpandChanged(position, false);
        }
    }
}
