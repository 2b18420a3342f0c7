/*
 * Opens StoreMainActivity for the store bound to a recommendation row, passing the store id as the
 * "store_id" extra and starting the activity from the adapter's context.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;

class StoreOpenClickListener implements View.OnClickListener {
    final StoreBean store;
    final StoreRecommendAdapter adapter;

    StoreOpenClickListener(StoreRecommendAdapter adapter, StoreBean store) {
        this.adapter = adapter;
        this.store = store;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View v) {
        // Each click builds a new intent from the store captured at bind time.
        Intent intent = new Intent();
        intent.setClass(this.adapter.mContext, StoreMainActivity.class);
        intent.putExtra("store_id", this.store.getStore_id());
        this.adapter.mContext.startActivity(intent);
    }
}
