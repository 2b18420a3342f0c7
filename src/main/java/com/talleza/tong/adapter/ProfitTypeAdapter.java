/*
 * Shows one ProfitTypeBean per row by writing its name into item_tv_name of an
 * item_profit_detail_list row.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.ProfitTypeBean;

import java.util.List;

/**
 * describe 收益明细 type
 */
public class ProfitTypeAdapter extends BaseQuickAdapter<ProfitTypeBean, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, one row per bean.
     */
    public ProfitTypeAdapter(List<ProfitTypeBean> data) {
        super(R.layout.item_profit_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitTypeBean item) {
        helper.setText(R.id.item_tv_name,item.getName());
    }
}
