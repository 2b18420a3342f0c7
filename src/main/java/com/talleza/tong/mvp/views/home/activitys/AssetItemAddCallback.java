/*
 * Adds an asset picked on the transfer screen to that screen's selected list. It first blanks the
 * asset's transfer amount, then updates the list adapter and sets the next button from the list
 * size.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.AssetSelectListener;

class AssetItemAddCallback implements AssetSelectListener {

    final TransferAccountActivity activity;

    AssetItemAddCallback(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void onAssetSelected(AssetItemData data) {

        // A null list is skipped, and so is an asset already in the list by equals, so each asset
        // is added once.
        if (activity.selectedAssets == null || activity.selectedAssets.contains(data))
            return;

        data.setTransferPrice("");
        activity.selectedAssets.add(data);
        // The first asset takes the place of the empty view's row, so the row count stays one.
        if (activity.selectedAssets.size() == 1) {
            activity.transferAdapter.notifyDataSetChanged();
        } else {
            // Later assets are appended at the last index; for example, a third asset is inserted
            // at position 2.
            activity.transferAdapter.notifyItemInserted(activity.selectedAssets.size() - 1);
        }
        activity.setNextButtonEnabled(activity.selectedAssets.size() > 0);
    }
}
