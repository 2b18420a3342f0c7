/*
 * Opens the store list screen for a tapped subcategory, passing its name as the search key, its
 * store id and both category ids.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.model.store.StoreMainFilterBean;
import com.talleza.tong.mvp.views.megaStore.ui.StoreListActivity;

class StoreMainFilterItemClickListener implements View.OnClickListener {
    final StoreMainFilterItemAdapter adapter;
    final StoreMainFilterBean.SubBean subBean;

    StoreMainFilterItemClickListener(StoreMainFilterItemAdapter storeMainFilterItemAdapter, StoreMainFilterBean.SubBean sub) {
        adapter = storeMainFilterItemAdapter;
        subBean = sub;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.mContext, StoreListActivity.class);
        intent.putExtra("search_key", subBean.getCat_name());
        intent.putExtra("store_id", subBean.getStore_id());
        // 一级分类id
        intent.putExtra("store_cat_id1", String.valueOf(adapter.catId));
        // 二级分类id
        intent.putExtra("store_cat_id2", String.valueOf(subBean.getCat_id()));
        adapter.mContext.startActivity(intent);
    }
}
