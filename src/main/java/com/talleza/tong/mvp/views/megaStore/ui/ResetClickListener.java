/*
 * Clears the filter drawer: it empties both price fields and the activity's stored prices, clears
 * the two selection lists and refreshes the adapter so the list redraws with no selection. No
 * goods reload happens here, so the cleared state takes effect only on a later confirm.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.widget.EditText;

import com.talleza.tong.adapter.GoodsFilterAdapter;

import java.util.List;

/**
 * 品牌列表 筛选重置按钮 点击监听
 */
class ResetClickListener implements View.OnClickListener {

    final GoodsListActivity activity;
    final EditText minPriceEdit;
    final EditText maxPriceEdit;
    final List firstFilterList;
    final List secondFilterList;
    final GoodsFilterAdapter adapter;

    ResetClickListener(GoodsListActivity activity, EditText minPriceEdit, EditText maxPriceEdit, List firstFilterList, List secondFilterList, GoodsFilterAdapter adapter) {
        this.activity = activity;
        this.minPriceEdit = minPriceEdit;
        this.maxPriceEdit = maxPriceEdit;
        this.firstFilterList = firstFilterList;
        this.secondFilterList = secondFilterList;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
        activity.minPrice = "";
        activity.maxPrice = "";
        firstFilterList.clear();
        secondFilterList.clear();
        adapter.notifyDataSetChanged();
    }
}
