/*
 * Lists cart goods in a service-change flow. A checked item shows its spec names, selected asset
 * and quantity, while an unchecked one shows a please-choose prompt and a numbered tag.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

import java.util.List;

public class ServiceChangeAdapter extends BaseQuickAdapter<CartGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {
    public ServiceChangeAdapter(List<CartGoodsBean> list) {
        super(R.layout.item_service_change_layout, list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CartGoodsBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        TextView tvTag = helper.getView(R.id.tv_tag);
        int pos = helper.getAdapterPosition();
        int size = getItemCount();


        if (item.isCheckStatus()) {
            // Clears any tag that a recycled row showed for an unchecked item.
            tvTag.setText("");
            StringBuilder stringBuilder = new StringBuilder();
            // Every piece gets a leading space: spec names A and B with asset X and quantity 2
            // give " A B X x2".
            for (String type : item.getSpec_key_name()) {
                stringBuilder.append(" ");
                stringBuilder.append(type);
            }
            stringBuilder.append(" ").append(item.getSelect_asset()).append(" ").append("x").append(item.getGoods_num());
            tvValue.setText(stringBuilder);
        } else {

            tvValue.setText(R.string.service_please_choose);
            String tag;
            // A one-item list uses the single-item string with "1"; otherwise the tag carries the
            // 1-based position, so the third row shows "3".
            if (size == 1) {
                tag = mContext.getString(R.string.service_change_one,"1");
            } else {
                String value = String.valueOf(pos + 1);
                tag = mContext.getString(R.string.service_change_many,value);
            }
            tvTag.setText(tag);
        }
    }

}
