/*
 * Renders one category menu entry. A checked entry shows its indicator view with bold,
 * menu-coloured text. An unchecked entry hides the indicator and uses the default font and the
 * tier-one colour. A tap on the text creates a CategoryItemClickListener holding this adapter and
 * the holder's adapter position.
 */
package com.talleza.tong.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    final OnPositionClickListener listener;

    public CategoryAdapter(List<CategoryBean> data, OnPositionClickListener listener) {
        super(R.layout.item_category_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        View view = helper.getView(R.id.view);
        // The position is captured at bind time. If rows shift without being rebound, the listener
        // still holds the old index.
        int position = helper.getAdapterPosition();
        if (item.isCheck()) {
            view.setVisibility(View.VISIBLE);
            tv_text.setTextColor(mContext.getResources().getColor(R.color.color_store_menu));
            tv_text.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            view.setVisibility(View.INVISIBLE);
            tv_text.setTypeface(Typeface.DEFAULT);
            tv_text.setTextColor(mContext.getResources().getColor(R.color.text_color_tier_one));
        }
        tv_text.setText(item.getName());
        tv_text.setOnClickListener(new CategoryItemClickListener(this, position));
    }
}
