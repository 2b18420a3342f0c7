/*
 * Lists price entries as unit and price rows, with a divider line under every row but the last.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceBean,BaseViewHolder> {
    private final List<PriceBean> prices;

    public PriceAdapter(List<PriceBean> prices) {
        super(R.layout.item_goods_detail_support,prices);
        this.prices=prices;
    }

    @Override
    protected void convert(BaseViewHolder holder, PriceBean item) {
        // indexOf matches by equals, so if an equal entry appears earlier in the list, this row
        // takes that earlier index and keeps its divider even when it is last.
        int indexOf = prices.indexOf(item);
        TextView unit = holder.getView(R.id.tv_unit);
        TextView price = holder.getView(R.id.tv_price);
        View view = holder.getView(R.id.line);
        unit.setText(item.getUnit());
        price.setText(item.getPrice());
        unit.setText(item.getUnit());
        // Visibility is set both ways because rows are recycled.
        if (indexOf==prices.size()-1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
