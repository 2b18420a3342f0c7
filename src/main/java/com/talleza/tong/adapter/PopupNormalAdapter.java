/*
 * Shows a mixed list of PriceBean and GoodsAttrBean objects as title and value rows, choosing
 * which getters fill the two text views from each item's runtime type.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.GoodsAttrBean;
import com.talleza.tong.mvp.model.store.PriceBean;

import java.util.List;

public class PopupNormalAdapter extends BaseQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {
    public PopupNormalAdapter(List<Object> list) {
        super(R.layout.item_popup_normal, list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvValue = helper.getView(R.id.tv_value);

        // Prices show their unit as the title and the amount as the value, while attributes show
        // their name and value; an item of neither type sets no text.
        if (item instanceof PriceBean) {
            PriceBean bean = (PriceBean) item;
            tvTitle.setText(bean.getUnit());
            tvValue.setText(bean.getPrice());
        }
        if (item instanceof GoodsAttrBean) {
            GoodsAttrBean bean = (GoodsAttrBean) item;
            tvTitle.setText(bean.getAttr_name());
            tvValue.setText(bean.getAttr_value());
        }

    }
}
