package com.talleza.tong.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;

import java.util.List;

public class QuotaAdapter extends c_2<QuotaBean, q> {
    public QuotaAdapter(List<QuotaBean> data) {
        super(R.layout.layut_fk_item, data);
    }

    @Override
    protected void a(q helper, QuotaBean item) {
        helper.a(R.id.tv_asset, item.getAmount()+item.getAsset_code());
    }
}
