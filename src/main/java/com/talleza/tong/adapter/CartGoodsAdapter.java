/*
 * Renders the goods of one cart group, with one adapter per group identified by groupIndex.
 * convert binds each row's check state, postage, spec labels, price, title, image and quantity
 * field. It then attaches fresh listener objects that hold this adapter, the bean and the row's
 * list index. Check changes flow back through the shared CartCheckCallback, and tapping the goods
 * area opens the detail screen. The quantity field is made non-focusable and non-clickable, and
 * the minus and plus listeners are given that field.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class CartGoodsAdapter extends BaseQuickAdapter<CartGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * This is the same list handed to the base adapter. It is used to find each row's index and to
     * detect the last row.
     */
    private final List<CartGoodsBean> goodsList;
    /**
     * Package-visible so the listener classes can reach it; it may be null.
     */
    final CartCheckCallback listener;
    /**
     * The index of this adapter's group, passed back with every check change.
     */
    final int groupIndex;

    public CartGoodsAdapter(List<CartGoodsBean> data, CartCheckCallback listener, int groupIndex) {
        super(R.layout.activity_list_cart_effect_item_item, data);
        goodsList = data;
        this.listener = listener;
        this.groupIndex = groupIndex;
    }

    /**
     * Starts the goods detail screen from the adapter's context, passing the bean's goods_id as
     * the "goods_id" extra.
     */
    void openGoodsDetail(CartGoodsBean model) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, GoodsDetailActivity.class);
        intent.putExtra("goods_id", model.getGoods_id());
        this.mContext.startActivity(intent);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CartGoodsBean item) {
        // The index comes from the list, not the holder, and indexOf matches with equals. If two
        // beans are equal, both rows get the first one's index.
        int itemPosition = goodsList.indexOf(item);
        ImageView iv_all_check = helper.getView(R.id.iv_all_check);
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        TextView tv_goods_title = helper.getView(R.id.tv_goods_title);
        TextView tv_postage = helper.getView(R.id.tv_postage);
        TextView tv_select_type = helper.getView(R.id.tv_select_type);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView iv_minus = helper.getView(R.id.iv_minus);
        ImageView iv_plus = helper.getView(R.id.iv_plus);
        EditText et_num = helper.getView(R.id.et_num);
        View line = helper.getView(R.id.line);
        helper.getView(R.id.ll_num_edit);
        View rl_good_info = helper.getView(R.id.rl_good_info);
        View ll_select_type = helper.getView(R.id.ll_select_type);

        // The divider under the last row is hidden but keeps its space.
        if (itemPosition == goodsList.size() - 1)
            line.setVisibility(View.INVISIBLE);
        else
            line.setVisibility(View.VISIBLE);

        iv_all_check.setImageResource(item.isCheckStatus() ? R.mipmap.ic_store_collect_all_select : R.mipmap.ic_address_un_select);

        // Cleared first so that a recycled row does not keep the previous item's postage when this
        // item has none.
        tv_postage.setText("");
        PriceBean freight_fee = item.getFreight_fee();
        if (freight_fee != null) {
            String price = freight_fee.getPrice();
            String unit = freight_fee.getUnit();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                String postageText = this.mContext.getResources().getString(R.string.store_postage, unit, price);
                SpannableString spannableString = new SpannableString(postageText);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(this.mContext, 8));
                // Shrinks characters from index 2 up to unit.length() + 3 (end exclusive) to 8dp.
                // For example, with unit "USD" this covers indices 2 to 5, which are four
                // characters. The range lines up with the unit only if the formatted text puts the
                // unit after two leading characters.
                spannableString.setSpan(absoluteSizeSpan, 2, unit.length() + 2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_postage.setText(spannableString);
            }
        }

        // Each spec value is wrapped in double quotes and followed by a space, so [Red, XL] gives
        // "Red" "XL" with a trailing space. A null list leaves the text empty.
        StringBuilder sb = new StringBuilder();
        List<String> spec_key_name = item.getSpec_key_name();
        if (spec_key_name != null) {
            for (int i = 0; i < spec_key_name.size(); i++) {
                sb.append("\"");
                sb.append(spec_key_name.get(i));
                sb.append("\"");
                sb.append(" ");
            }
        }
        tv_select_type.setText(sb);

        PriceBean goodsPrice = item.getGoods_price();
        // Cleared for the same recycling reason as the postage.
        tv_price.setText("");
        if (goodsPrice != null) {
            String price = goodsPrice.getPrice();
            String unit = goodsPrice.getUnit();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                // The text is the unit, a space, then the price, as in "USD 12.5". The span below
                // covers the unit and the space (indices 0 to 3) at 11dp.
                String priceText = String.valueOf(unit + " " + price);
                SpannableString spannableString = new SpannableString(priceText);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(this.mContext, 11));
                spannableString.setSpan(absoluteSizeSpan, 0, goodsPrice.getUnit().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_price.setText(spannableString);
            }
        }

        tv_goods_title.setText(item.getGoods_name());
        // The placeholder image is also used as the error image when loading fails.
        ImageLoader.with(this.mContext).load(item.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods).error(R.mipmap.holder_bg_store_goods).into(iv_goods_img);
        iv_all_check.setOnClickListener(new CartCheckClickListener(this, item, iv_all_check, itemPosition));
        et_num.setOnFocusChangeListener(new GoodsNumFocusListener(this, et_num, item, itemPosition));
        // The watcher from an earlier bind is kept in the field's tag under the field's id. It is
        // removed first so that a recycled field does not stack watchers from earlier items.
        Object oldWatcher = et_num.getTag(R.id.et_num);
        if (oldWatcher instanceof GoodsNumTextWatcher)
            et_num.removeTextChangedListener((GoodsNumTextWatcher) oldWatcher);
        GoodsNumTextWatcher numWatcher = new GoodsNumTextWatcher(this, et_num, iv_minus);
        et_num.setTag(R.id.et_num, numWatcher);
        et_num.addTextChangedListener(numWatcher);
        // The text is set after the new watcher is attached, so that watcher sees the current
        // item's quantity.
        et_num.setText(String.valueOf(item.getGoods_num()));
        et_num.setClickable(false);
        et_num.setLongClickable(false);
        et_num.setClickable(false);
        // Focus, click and selection are turned off, so the quantity cannot be typed in or
        // selected directly.
        et_num.setFocusable(false);
        et_num.setFocusableInTouchMode(false);
        et_num.setTextIsSelectable(false);
        iv_minus.setOnClickListener(new GoodsNumMinusClickListener(this, et_num, item, itemPosition));
        iv_plus.setOnClickListener(new GoodsNumPlusClickListener(this, et_num, item, itemPosition));
        tv_select_type.setOnClickListener(new SelectTypeClickListener(this, itemPosition));
        tv_postage.setOnClickListener(new PostageClickListener(this, itemPosition));
        tv_goods_title.setOnClickListener(new GoodsTitleClickListener(this, itemPosition));
        ll_select_type.setOnClickListener(new SelectTypeLayoutClickListener(this, itemPosition));
        rl_good_info.setOnClickListener(new CartGoodsClickListener(this, item));
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the hash of the position's decimal string; for example, position 3
        // gives "3".hashCode(), which is 51. Ids therefore follow positions, not goods.
        return String.valueOf(position).hashCode();
    }
}
