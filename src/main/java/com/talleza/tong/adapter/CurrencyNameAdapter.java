package com.talleza.tong.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;

import java.util.List;

public class CurrencyNameAdapter extends c_2<String, q> {
    public CurrencyNameAdapter(List<String> data) {
        super(R.layout.item_profit_currency, data);
    }
    @Override
    protected void a(q helper, String item) {
        // Each list string is bound unchanged to item_tv_currencyName.
        helper.a(R.id.item_tv_currencyName,item);
    }


}
