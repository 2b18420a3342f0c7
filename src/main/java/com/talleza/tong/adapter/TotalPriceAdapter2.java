/*
 * Shows one total price per currency unit, with a postage line beneath it that starts with the
 * unit drawn at 8dp. When built with detailed false, the price and unit are enlarged and recolored
 * for a compact summary.
 */
package com.talleza.tong.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.TotalPriceBean;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TotalPriceAdapter2 extends BaseQuickAdapter<TotalPriceBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Chosen per list at construction; it decides whether convert restyles the price and unit
     * views.
     */
    private final boolean detailed;

    public TotalPriceAdapter2(List<TotalPriceBean> list, boolean detailed) {
        super(R.layout.item_service_price_detail, list);
        this.detailed = detailed;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TotalPriceBean item) {


        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvHint = helper.getView(R.id.tv_hint);
        TextView tvPostHint = helper.getView(R.id.tv_postage);

        tvUnit.setText(item.getUnit());
        tvPrice.setText(item.getTotal_price());

        String freightFee = item.getFreight_fee();
        // A missing or empty fee displays as 0, so the postage line always has a value.
        if (TextUtils.isEmpty(freightFee)) {
            freightFee = "0";
        }

        String postageValue = String.valueOf(item.getUnit()+" "+freightFee);
        SpannableString postageString = new SpannableString(postageValue);
        // For unit "$" and no fee the text is "$ 0", and the span covers "$ ", the unit plus its
        // separating space.
        postageString.setSpan(new AbsoluteSizeSpan(
                DensityUtil.dip2px(mContext, 8)), 0, item.getUnit().length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPostHint.setText(postageString);

        // Only the non-detailed case sets size and color; detailed rows keep the layout's own
        // styling.
        if (!detailed) {
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_store_menu));
            tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_store_menu));
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids use the hash of the position's decimal text, so they follow position rather than
        // content.
        return String.valueOf(position).hashCode();
    }
}
