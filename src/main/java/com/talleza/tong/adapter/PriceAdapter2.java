/*
 * Binds price entries into rows with separate price and unit texts. An empty value blanks its
 * field, so a recycled row never shows a stale value.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;

import java.util.List;

public class PriceAdapter2 extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    private final List<PriceBean> prices;

    public PriceAdapter2(List<PriceBean> prices) {
        super(R.layout.activity_list_my_order_item_price_3, prices);
        this.prices = prices;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        prices.indexOf(item);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvPrice = helper.getView(R.id.tv_price);
        String price = item.getPrice();
        String unit = item.getUnit();
        // An empty or null price or unit clears that TextView's text.
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        } else {
            tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(unit)) {
            tvUnit.setText(unit);
        } else {
            tvUnit.setText("");
        }
    }

    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }
}
