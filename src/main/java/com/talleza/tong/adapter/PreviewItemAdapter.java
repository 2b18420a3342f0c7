/*
 * Binds cart goods into order preview rows that show the image, name, chosen spec values, price,
 * postage and quantity. A tap on a row's content area goes to the GoodsActionListener through a
 * PreviewItemClickListener. The price and postage texts are built as spannables that draw the
 * currency unit at a smaller fixed dip size. Each text field is cleared before it is conditionally
 * filled, so a recycled row never keeps an earlier item's price or postage.
 */
package com.talleza.tong.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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

public class PreviewItemAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

    private final List<CartGoodsBean> goodsList;
    /**
     * Package-visible so that PreviewItemClickListener can read it at click time. It may be null,
     * and then taps do nothing.
     */
    final GoodsActionListener listener;

    public PreviewItemAdapter(List<CartGoodsBean> goodsList, GoodsActionListener listener) {
        super(R.layout.activity_list_preview_item_item, goodsList);
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        goodsList.indexOf(item);

        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        TextView tvGoodsTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPostage = helper.getView(R.id.tv_postage);
        TextView tvSelectType = helper.getView(R.id.tv_select_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        View rvContent = helper.getView(R.id.rv_content);
        TextView tvNum = helper.getView(R.id.tv_num);

        final PriceBean postage = item.getFreight_fee();
        tvPostage.setText("");
        if (postage != null) {
            String price = postage.getPrice();
            String unit = postage.getUnit();

            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                String postageTotal = mContext.getResources().getString(R.string.store_postage, unit, price);
                SpannableString spannableString = new SpannableString(postageTotal);
                // The span starts at index 2 and ends before unit.length() + 3. This assumes the
                // formatted store_postage text puts the unit right after a two-character prefix.
                // For example, a three-letter unit gives a span over indices 2 to 5, drawn at
                // 8dip.
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8)), 2, unit.length() + 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPostage.setText(spannableString);
            }
        }

        StringBuilder sb = new StringBuilder();
        List<String> specKeyName = item.getSpec_key_name();
        if (specKeyName != null) {
            for (int i = 0; i < specKeyName.size(); i++) {
                // Each spec value is wrapped in double quotes and followed by a space. A list Red,
                // L therefore renders as "Red" "L" with a trailing space. A null list leaves the
                // text empty.
                sb.append("\"").append(specKeyName.get(i)).append("\"");
                sb.append(" ");
            }
        }
        tvSelectType.setText(sb);

        final PriceBean goods_price = item.getGoods_price();
        tvPrice.setText("");
        if (goods_price != null) {
            String price = goods_price.getPrice();
            String unit = goods_price.getUnit();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                String s = String.valueOf(unit + " " + price);
                SpannableString string = new SpannableString(s);
                // Shrinks the unit and the space after it to 11dip. For unit USD and price 9.90
                // the text is "USD 9.90", and the span covers indices 0 to 3.
                string.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 11)), 0, goods_price.getUnit().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(string);
            }
        }

        tvNum.setText(String.valueOf("x" + item.getGoods_num()));
        tvGoodsTitle.setText(item.getGoods_name());
        ImageLoader.with(mContext).load(item.getOriginal_img()).placeholder(R.mipmap.holder_bg_store_goods).error(R.mipmap.holder_bg_store_goods).into(ivGoodsImg);

        // A new listener is made on every bind and captures this row's item, so a tap reports the
        // item currently shown and not one from an earlier use of the view.
        rvContent.setOnClickListener(new PreviewItemClickListener(this, item));
    }

    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }
}
