/*
 * Buy-button handler for one crowd item: unless the wallet check shows its dialog, it opens the
 * buy input dialog with the item's collect and asset codes, id and collect price.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.util.AccountUtils;

class CrowdBuyClickListener implements View.OnClickListener {

    final MultiItemAdapter adapter;
    final TextView anchorView;
    final CrowdListItemBean listItem;

    CrowdBuyClickListener(MultiItemAdapter adapter, TextView buyBtn, CrowdListItemBean listItem) {
        this.adapter = adapter;
        this.anchorView = buyBtn;
        this.listItem = listItem;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick.
    @Override
    public void onClick(View v) {
        // The anchor view's context is cast to Activity, so the button must sit in an
        // Activity-hosted view or this throws ClassCastException.
        if (AccountUtils.isShowCreateWalletDialog((Activity) anchorView.getContext())) {
            return;
        }
        MultiItemAdapter.showCrowdBuyInputDialog(adapter.mContext, listItem.getCollect_asset_code(), listItem.getAsset_code(), listItem.getId(), listItem.getCollect_price());
    }
}
