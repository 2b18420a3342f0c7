/*
 * Shows a list of quota entries, each bound into one text view of the layut_fk_item layout.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;

import java.util.List;

public class QuotaAdapter extends BaseQuickAdapter<QuotaBean, BaseViewHolder> {
    public QuotaAdapter(List<QuotaBean> data) {
        super(R.layout.layut_fk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotaBean item) {
        // The label is built from the amount followed by the asset code, combined with +.
        helper.setText(R.id.tv_asset, item.getAmount()+item.getAsset_code());
    }
}
