/*
 * Renders one sub-category grid cell with its image and name. Loading shows a category
 * placeholder, which also stays on error. Tapping the cell's content sends the item through
 * CategoryDetailItemClickListener to the listener field, which is package-visible so that the
 * listener can read it at tap time.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class CategoryDetailItemAdapter extends BaseQuickAdapter<CategoryDetailItemBean, BaseViewHolder> {
    private final List<CategoryDetailItemBean> items;
    final OnCategoryDetailItemSelectListener listener;

    public CategoryDetailItemAdapter(List<CategoryDetailItemBean> data, OnCategoryDetailItemSelectListener listener) {
        super(R.layout.item_category_detail_list_item, data);
        this.items = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryDetailItemBean item) {
        int position = items.indexOf(item);

        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_img = helper.getView(R.id.iv_img);
        View ll_content = helper.getView(R.id.ll_content);
        ImageLoader.with(mContext).load(item.getImage()).placeholder(R.mipmap.holder_goods_category).error(R.mipmap.holder_goods_category).into(iv_img);
        tv_title.setText(item.getName());
        // A new listener is attached on every bind, so a recycled cell always reports the item it
        // currently shows.
        ll_content.setOnClickListener(new CategoryDetailItemClickListener(this, item));
    }

}
