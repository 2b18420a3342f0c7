/*
 * Shows each price entry as a single line of text made of its unit and its price.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;

import java.util.List;

public class PriceSupportAdapter extends BaseQuickAdapter<PriceBean, com.chad.library.adapter.base.BaseViewHolder> {
    public PriceSupportAdapter(List<PriceBean> data) {
        super(R.layout.store_recommend_item_support_item, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, PriceBean priceBean) {
        TextView textView = baseViewHolder.getView( R.id.tv_support);
        // The unit comes first, then one space, then the price; for example, unit "kg" and price
        // "12" display as "kg 12".
        textView.setText(String.valueOf(priceBean.getUnit() + " " + priceBean.getPrice()));
    }
}
