/*
 * Binds unavailable cart goods rows. Each row shows an image, with a placeholder while loading and
 * on error, the goods name, and a price whose unit prefix is drawn at 11dp. The divider line is
 * hidden only on the row whose indexOf position is the last in the list. Item ids follow the row
 * position, not the goods.
 */
package com.talleza.tong.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class CartInvalidGoodsAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {
    private final List<CartGoodsBean> goodsList;

    public CartInvalidGoodsAdapter(List<CartGoodsBean> data) {
        super(R.layout.activity_list_cart_invalid_item, data);
        this.goodsList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        int position = goodsList.indexOf(item);
        ImageView image = helper.getView(R.id.iv_goods_img);
        TextView name = helper.getView(R.id.tv_goods_title);
        TextView price = helper.getView(R.id.tv_price);
        View line = helper.getView(R.id.line);
        if (position == goodsList.size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        ImageLoader.with(mContext).load(item.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods)
                .into(image);
        name.setText(item.getGoods_name());
        // The price is cleared first so that a recycled view cannot keep the previous row's price
        // when this item has no complete price.
        price.setText("");
        PriceBean goods_price = item.getGoods_price();
        if (goods_price != null) {
            String price_tag = goods_price.getPrice();
            String price_unit = goods_price.getUnit();
            // The price is set only when both unit and amount are non-empty. Otherwise the price
            // is left empty.
            if (!TextUtils.isEmpty(price_tag)
                    && !TextUtils.isEmpty(price_unit)) {
                String price_text = price_unit + " " + price_tag;
                SpannableString spannableString = new SpannableString(price_text);
                // The span covers the unit plus its separating space. For example, unit "USD" and
                // price "9.90" give "USD 9.90", and the span covers indices 0 to 4, which is "USD
                // ".
                spannableString.setSpan(
                        new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 11)), 0,
                        goods_price.getUnit().length() + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                price.setText(spannableString);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the decimal string of the position. For example, position 3 gives
        // "3".hashCode() = 51, so an item that moves takes the id of its new slot.
        return String.valueOf(position).hashCode();
    }
}
