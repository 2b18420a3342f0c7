/*
 * Handles taps on child views of advance-sale order list rows. A tap on the store row opens that
 * store's main page. Any other child opens either the verification-use screen or the order detail
 * screen, and the tapped order is passed as the order_info extra.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.util.StoreRouteUtil;

class OrderItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final AdvanceSaleOrdersFragment fragment;

    OrderItemChildClickListener(AdvanceSaleOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the fragment's own order list, so that list must stay in step with
        // the adapter's data.
        CrowUpOrderBean bean = fragment.orders.get(position);
        if (view.getId() == R.id.ly_store) {
            StoreRouteUtil.jumpToStoreMain(fragment.getActivity(), bean.getStore_id());
        } else {
            boolean useToStore = bean.getPay_status() == 0 || bean.getOrder_type() == 1;
            Intent intent;
            // Verification opens only when the pay status is non-zero, the order type is not 1,
            // the tap is not on rv_content and a type note exists; e.g. status 1, type 2 with a
            // note opens verification, while status 0 always goes to detail.
            if (!useToStore && view.getId() != R.id.rv_content && !TextUtils.isEmpty(bean.getOrder_type_note())) {
                intent = new Intent(fragment.getActivity(), VerificationUseActivity.class);
            } else {
                intent = new Intent(fragment.getActivity(), AdvanceSaleOrderDetailActivity.class);
            }
            intent.putExtra("order_info", bean);
            fragment.startActivity(intent);
        }
    }
}
