package com.talleza.tong.adapter;

import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;

import java.util.List;

public class PriceSupportAdapter extends c_2<PriceBean, com.a.a.a.a.q> {
    public PriceSupportAdapter(List<PriceBean> data) {
        super(R.layout.store_recommend_item_support_item, data);
    }

    @Override
    protected void a(com.a.a.a.a.q baseViewHolder, PriceBean priceBean) {
        TextView textView = baseViewHolder.b( R.id.tv_support);
        // Shows the unit, a space, then the price. For example, unit "CNY" and price 9.9 give "CNY
        // 9.9".
        textView.setText(String.valueOf(priceBean.getUnit() + " " + priceBean.getPrice()));
    }
}
