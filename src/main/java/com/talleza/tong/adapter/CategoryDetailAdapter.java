/*
 * Renders each top-level category as a title above a nested three-column grid of its sub_menu
 * items. A selection in the grid passes through CategoryDetailItemSelectAdapterListener, which
 * adds this row's index and reports onDetailItemClick to the listener field.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CategoryDetailBean;

import java.util.List;

public class CategoryDetailAdapter extends BaseQuickAdapter<CategoryDetailBean, BaseViewHolder> {
    private final List<CategoryDetailBean> categories;
    final OnCategoryDetailClickListener listener;

    public CategoryDetailAdapter(List<CategoryDetailBean> data, OnCategoryDetailClickListener listener) {
        super(R.layout.item_category_detail_list, data);
        this.categories = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryDetailBean item) {
        int position = categories.indexOf(item);

        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getName());
        RecyclerView rv_categorys = helper.getView(R.id.rv_caregory_detail);
        // Each bind builds a fresh layout manager and inner adapter, so the grid always reflects
        // the current item's sub_menu and the row index it was bound with.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv_categorys.setLayoutManager(layoutManager);
        rv_categorys.setAdapter(new CategoryDetailItemAdapter(item.getSub_menu(), new CategoryDetailItemSelectAdapterListener(this, position)));
    }
}
