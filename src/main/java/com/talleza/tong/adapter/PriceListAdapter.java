/*
 * Fills the rows of a card's price breakdown, one amount per row, showing each as the unit
 * followed by the value with the unit drawn smaller.
 */
package com.talleza.tong.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class PriceListAdapter extends BaseQuickAdapter<PriceBean,BaseViewHolder> {

    private final List<PriceBean> prices;

    public PriceListAdapter(List<PriceBean> prices) {
        super(R.layout.activity_list_my_order_item_price, prices);
        this.prices = prices;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        prices.indexOf(item);
        TextView tvPrice = helper.getView(R.id.tv_price);
        String pref = item.getPrice();
        String value = item.getUnit();

        // Text is set only when both price and unit are non-empty. Otherwise the row's view is
        // left as it was.
        if (!TextUtils.isEmpty(pref) && !TextUtils.isEmpty(value)) {
            String priceStr = String.valueOf(value + " " + pref);
            SpannableString ss = new SpannableString(priceStr);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 11));//设置字体大小
            // The end index is the unit length plus one so that the span also covers the
            // separating space. Example: unit "USD" gives a span over indices 0 to 4.
            ss.setSpan(ass, 0, item.getUnit().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the position alone. Example: position 0 gives "0".hashCode(), which is
        // 48.
        return String.valueOf(position).hashCode();
    }

}
