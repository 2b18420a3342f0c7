/*
 * Shows one total line per currency in a cart summary: the asset code, the total, a fixed postage
 * hint, and the freight amount prefixed by the code in a smaller font.
 */
package com.talleza.tong.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.TotalPriceBean2;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TotalPriceAdapter22 extends BaseQuickAdapter<TotalPriceBean2, BaseViewHolder> {
    public TotalPriceAdapter22(List<TotalPriceBean2> list) {
        super(R.layout.item_total_price_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalPriceBean2 item) {
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_postage = helper.getView(R.id.tv_postage);
        tv_unit.setText(item.getAsset_code());
        tv_price.setText(item.getTotal());
        String freightMoney = item.getFreight();
        String hintString ;
        {
            hintString = mContext.getString(R.string.store_cart_post_fee_hint_2);
            tv_hint.setText(hintString);
            tv_hint.setTextColor(mContext.getResources().getColor(R.color.color_store_menu));
        }
        // An empty or null freight is shown as 0, so the postage text never ends after the code.
        if (TextUtils.isEmpty(freightMoney)) {
            freightMoney = "0";
        }
        String valueString = item.getAsset_code() + " " + freightMoney;
        SpannableString span = new SpannableString(valueString);
        // Only the code and the space after it are sized, at 8dp converted to pixels. For example,
        // code ABC and freight 0 give "ABC 0", where indices 0 to 3 are small and the 0 keeps the
        // view's own size.
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8)), 0, item.getAsset_code().length() + 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_postage.setText(span);
    }

    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }
}
