/*
 * Opens the advance-sale goods detail for the order's project on click, using project_id from the
 * activity's loaded order info.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

import com.talleza.tong.util.StoreRouteUtil;

class GoodDetailClickListener implements View.OnClickListener {
    final AdvanceSaleOrderDetailActivity activity;

    GoodDetailClickListener(AdvanceSaleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The jump happens only after order info is loaded and its goods list has at least one
        // item.
        if (activity.orderInfo != null && activity.orderInfo.getGoods() != null && activity.orderInfo.getGoods().size() > 0) {
            StoreRouteUtil.jumpToAdvanceSaleGoodDetail(activity, activity.orderInfo.getProject_id());
        }
    }
}
