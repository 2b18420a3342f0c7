/*
 * Click handler for the advance-sale order detail screen that opens the main page of the store the
 * shown order belongs to.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

import com.talleza.tong.util.StoreRouteUtil;

/**
 * 点击跳转商城首页
 */
class OrderDetailClickListener implements View.OnClickListener {
    final AdvanceSaleOrderDetailActivity activity;

    OrderDetailClickListener(AdvanceSaleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until the activity has its order info, because the store id is read from
        // it.
        if (activity.orderInfo != null) {
            StoreRouteUtil.jumpToStoreMain(activity, activity.orderInfo.getStore_id());
        }
    }
}
