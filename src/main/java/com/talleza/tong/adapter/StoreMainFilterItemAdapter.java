/*
 * Binds the subcategories of one filter category as text cells. It keeps the parent category id so
 * that each cell's StoreMainFilterItemClickListener can send both levels of category id.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.StoreMainFilterBean;

import java.util.List;

public class StoreMainFilterItemAdapter extends BaseQuickAdapter<StoreMainFilterBean.SubBean, com.chad.library.adapter.base.BaseViewHolder> {

    private final List<StoreMainFilterBean.SubBean> subItems;
    /**
     * The parent category id, which StoreMainFilterItemClickListener sends as the first-level id.
     */
    final int catId;

    public StoreMainFilterItemAdapter(List<StoreMainFilterBean.SubBean> data, int id) {
        super(R.layout.item_store_main_filter_item, data);
        this.subItems = data;
        this.catId = id;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, StoreMainFilterBean.SubBean sub) {
        final int position = subItems.indexOf(sub);
        TextView type = baseViewHolder.getView(R.id.tv_type);
        type.setText(sub.getCat_name());
        type.setOnClickListener(new StoreMainFilterItemClickListener(this, sub));
    }

    @Override
    public long getItemId(int position) {
        String s = String.valueOf(position);
        return s.hashCode();
    }
}
