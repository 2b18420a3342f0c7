package com.talleza.tong.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.ProfitListBean;

import java.util.List;

public class ProfitListAdapter extends c_2<ProfitListBean, q> {
    public ProfitListAdapter(List<ProfitListBean> data) {
        super(R.layout.item_profit_list, data);
    }

    @Override
    protected void a(q helper, ProfitListBean item) {
        // Time, type and dividend are bound in one chain, each to its own id in item_profit_list.
        helper.a(R.id.item_tv_time, item.getCreatetime())
                .a(R.id.item_tv_type, item.getType())
                .a(R.id.item_tv_money, item.getDividend());
    }


}
