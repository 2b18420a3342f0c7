package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.a.a.a.a.c_2;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;

class TransferAccountDeleteItemListener implements com.a.a.a.a.k {

    final TransferAccountActivity activity;

    TransferAccountDeleteItemListener(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void onItemChildClick(c_2 helper, View view, int position) {

        // Only the delete icon acts. Other child clicks in the row are ignored.
        if(view.getId()==R.id.iv_del){
            AssetItemData currentItem = activity.selectedAssets.get(position);
            // Clears the amount on the removed asset so it carries no leftover price.
            currentItem.setTransferPrice("");

            activity.selectedAssets.remove(currentItem);
            activity.transferAdapter.notifyDataSetChanged();
            // Next stays enabled only while at least one selected asset remains.
            activity.setNextButtonEnabled(activity.selectedAssets.size() > 0);

        }

    }
}
