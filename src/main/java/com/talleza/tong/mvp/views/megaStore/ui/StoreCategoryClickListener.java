/*
 * Routes a tap in the store's category grid: a category whose code is "zc" opens the advance sale
 * screen, any other opens the goods category screen with its id under key "ID".
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;

class StoreCategoryClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final StoreFragment fragment;

    StoreCategoryClickListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes fragment.categories directly, so that list must match what the
        // adapter shows.
        CategoryBean data = fragment.categories.get(position);
        Intent intent;
        if ("zc".equals(data.getCode())) {
            intent = new Intent(fragment.getActivity(), AdvanceSaleActivity.class);
            fragment.startActivity(intent);
        } else {
            intent = new Intent();
            intent.putExtra("ID", data.getId());
            intent.setClass(fragment.activity, GoodsCategoryActivity.class);
            fragment.startActivity(intent);
        }
    }
}
