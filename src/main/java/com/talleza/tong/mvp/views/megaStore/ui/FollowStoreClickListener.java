/*
 * Opens the store main screen for a store picked from the followed-store list, passing its id as
 * an Intent extra.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;

import com.talleza.tong.adapter.OnStoreSelectListener;

class FollowStoreClickListener implements OnStoreSelectListener {
    final FollowStoreListActivity activity;

    FollowStoreClickListener(FollowStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoreSelected(int storeId) {
        Intent intent = new Intent();
        // Stored as an int under "store_id"; the receiving screen has to read it with the same key
        // and type.
        intent.putExtra("store_id", storeId);
        intent.setClass(this.activity, StoreMainActivity.class);
        this.activity.startActivity(intent);
    }
}
