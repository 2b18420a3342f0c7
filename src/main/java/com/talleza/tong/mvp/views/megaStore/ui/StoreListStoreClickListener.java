/*
 * Opens the store main screen for a store picked in the list, passing its id under the extra key
 * "store_id" and starting it from the fragment.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;

import com.talleza.tong.adapter.OnStoreSelectListener;

class StoreListStoreClickListener implements OnStoreSelectListener {

    final StoreListFragment fragment;

    StoreListStoreClickListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStoreSelected(int storeId) {
        Intent intent = new Intent();
        intent.putExtra("store_id", storeId);
        intent.setClass(fragment.activity, StoreMainActivity.class);
        fragment.startActivity(intent);
    }
}
