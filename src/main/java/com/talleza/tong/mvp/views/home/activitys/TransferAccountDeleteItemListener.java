/*
 * Handles child clicks in the transfer screen's selected-asset list. A tap on the delete icon
 * blanks that asset's transfer amount, removes it, refreshes the list and sets the next button
 * from the remaining count.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;

class TransferAccountDeleteItemListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    final TransferAccountActivity activity;

    TransferAccountDeleteItemListener(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {

        // Other child views in the row are ignored.
        if(view.getId()==R.id.iv_del){
            // position indexes selectedAssets directly, so the adapter's rows must line up with
            // that list.
            AssetItemData currentItem = activity.selectedAssets.get(position);
            currentItem.setTransferPrice("");

            // remove(Object) drops the first element equal to this asset.
            activity.selectedAssets.remove(currentItem);
            // A full refresh redraws every row, including the case where the last asset is removed
            // and the list becomes empty.
            activity.transferAdapter.notifyDataSetChanged();
            activity.setNextButtonEnabled(activity.selectedAssets.size() > 0);

        }

    }
}
