/*
 * Binds each ProfitListBean to one item_profit_list row, showing its creation time, type and
 * dividend as text.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.ProfitListBean;

import java.util.List;

public class ProfitListAdapter extends BaseQuickAdapter<ProfitListBean, BaseViewHolder> {
    public ProfitListAdapter(List<ProfitListBean> data) {
        super(R.layout.item_profit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitListBean item) {
        // setText returns the holder, so the three fields are set in one chain; the values go in
        // as given, with no formatting.
        helper.setText(R.id.item_tv_time, item.getCreatetime())
                .setText(R.id.item_tv_type, item.getType())
                .setText(R.id.item_tv_money, item.getDividend());
    }


}
