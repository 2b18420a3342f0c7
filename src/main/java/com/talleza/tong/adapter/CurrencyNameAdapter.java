/*
 * Lists currency names as plain strings, writing each one unchanged into the item_tv_currencyName
 * text of an item_profit_currency row.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;

import java.util.List;

public class CurrencyNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CurrencyNameAdapter(List<String> data) {
        super(R.layout.item_profit_currency, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv_currencyName,item);
    }


}
