/*
 * Binds each top-level filter category as a titled row holding a two-column grid of its
 * subcategories, which StoreMainFilterItemAdapter fills. The row's expand icon gets a
 * FilterExpandClickListener2, which shows or hides that grid and uses the icon's tag as the
 * expanded flag.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.StoreMainFilterBean;

import java.util.List;

public class StoreMainFilterAdapter extends BaseQuickAdapter<StoreMainFilterBean, com.chad.library.adapter.base.BaseViewHolder> {
    private final List<StoreMainFilterBean> filterList;


    public StoreMainFilterAdapter(List<StoreMainFilterBean> data) {
        super(R.layout.item_store_main_filter, data);
        this.filterList = data;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, StoreMainFilterBean storeMainFilterBean) {
        final int position = filterList.indexOf(storeMainFilterBean);
        ImageView expandImage = baseViewHolder.getView(R.id.iv_expand);
        TextView title = baseViewHolder.getView(R.id.tv_title);
        title.setText(storeMainFilterBean.getCat_name());
        //记录选择状态
        expandImage.setTag(0);

        RecyclerView rvList = baseViewHolder.getView(R.id.rv_list);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(new StoreMainFilterItemAdapter(storeMainFilterBean.getSub(), storeMainFilterBean.getCat_id()));
        expandImage.setOnClickListener(new FilterExpandClickListener2(this, expandImage, rvList));
    }

    @Override
    public long getItemId(int position) {
        String s = String.valueOf(position);
        return s.hashCode();
    }
}
