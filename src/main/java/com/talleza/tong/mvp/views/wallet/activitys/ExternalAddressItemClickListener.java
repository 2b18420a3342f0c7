/*
 * Handles buttons inside rows of the external wallet address list. The delete button asks
 * ExternalAddressListActivity to show its confirmation dialog for that row, and tapping the row
 * top picks that address; other child views are ignored.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;

class ExternalAddressItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final ExternalAddressListActivity activity;

    ExternalAddressItemClickListener(ExternalAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_btn_row_delete) {
            activity.showDeleteDialog(position);
        } else if (view.getId() == R.id.ly_row_top) {
            // position must be a valid index into activity.addresses. The chosen address string
            // goes back to the caller under "address" with RESULT_OK, and the screen then closes.
            ExternalWalletAddress address = (ExternalWalletAddress) activity.addresses.get(position);
            Intent intent = new Intent();
            intent.putExtra("address", address.getAddress());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
