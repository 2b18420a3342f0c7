/*
 * Expands the support area of one store row. It marks the bean as showing support, sets the
 * container's height from a measured view and makes the container visible, then reports the
 * expansion for that row position to the adapter's listener.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;

class ExpandClickListener implements View.OnClickListener {
    final StoreRecommendAdapter adapter;
    final StoreRecommendBean bean;
    final View container;
    final View measureView;
    final int position;

    ExpandClickListener(StoreRecommendAdapter adapter, StoreRecommendBean bean, View container, View measureView, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.container = container;
        this.measureView = measureView;
        this.position = position;
    }

    //重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View v) {
        bean.setShowSupport(true);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Each bean caches its height per span mode: mode 0 uses gridHeight, any other mode uses
        // lineHeight.
        if (adapter.spanMode == 0) {
            // A cached height of 0 means "not measured yet". The height of measureView is then
            // read once and stored. If that measured height is itself 0, the cache stays empty and
            // the view is measured again on the next expand.
            if (bean.getGridHeight() == 0) {
                layoutParams.height = measureView.getMeasuredHeight();
                bean.setGridHeight(layoutParams.height);
            } else {
                layoutParams.height = bean.getGridHeight();
            }
        } else {
            if (bean.getLineHeight() == 0) {
                layoutParams.height = measureView.getMeasuredHeight();
                bean.setLineHeight(layoutParams.height);
            } else {
                layoutParams.height = bean.getLineHeight();
            }
        }
        container.setLayoutParams(layoutParams);
        container.setVisibility(View.VISIBLE);
        if (adapter.listener != null) {
            adapter.listener.onExpandChanged(position, true);
        }
    }
}
