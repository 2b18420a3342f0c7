/*
 * On click, sends the loaded order's order_sn to the presenter's submitOrder under the key
 * "master_order_sn".
 */
package com.talleza.tong.mvp.views.megaStore;

import android.view.View;

class CopyOrderSnClickListener implements View.OnClickListener {
    final AdvanceSaleOrderDetailActivity activity;

    CopyOrderSnClickListener(AdvanceSaleOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before the order info is loaded do nothing.
        if (activity.orderInfo != null) {
            activity.presenter.submitOrder(activity.orderInfo.getOrder_sn(), "master_order_sn");
        }
    }
}
