/*
 * Shows each TotalPriceBean2 as one formatted postage line with its asset-code part drawn at 10dp;
 * PreviewOrderAdapter uses it for each store's totals.
 */
package com.talleza.tong.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.TotalPriceBean2;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TotalPriceAdapter extends BaseQuickAdapter<TotalPriceBean2, BaseViewHolder> {
    public TotalPriceAdapter(List<TotalPriceBean2> data) {
        super(R.layout.activity_list_preview_item_post_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalPriceBean2 item) {
        TextView tvCount = helper.getView(R.id.tv_postage);
        String freight = item.getFreight();
        // The two leading spaces mean assetCode is never empty, so the check below depends on
        // freight alone; a null asset code shows as "  null".
        String assetCode = "  " + item.getAsset_code();
        // Unlike PreviewGoodsAdapter, a freight of "0" is still shown here.
        if (!TextUtils.isEmpty(freight) && !TextUtils.isEmpty(assetCode)) {
            String postageStr = mContext.getResources().getString(R.string.store_postage, assetCode, freight);
            SpannableString spannableString = new SpannableString(postageStr);
            // The span runs from 2 to assetCode.length() + 3, where the length includes the two
            // spaces; "ABC" becomes "  ABC", length 5, giving [2, 8).
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 10F)),
                    2, assetCode.length() + 2 + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCount.setText(spannableString);
        } else {
            tvCount.setText("");
        }
    }
    @Override
    public long getItemId(int position) {
        // Ids are the hash of the position's decimal string, so they follow position rather than
        // item.
        return String.valueOf(position).hashCode();
    }

}
