/*
 * Binds cart goods into rows showing image, name, specs, price, postage, quantity and an optional
 * check mark. Prices and postage are built as spannable strings whose currency unit is drawn at a
 * smaller size. Tapping a row's content area goes through ServiceGoodsClickListener, which flips
 * the item's check flag and reports the change to the ServiceGoodsCheckListener held here.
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
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class ServiceGoodsListAdapter extends BaseQuickAdapter<CartGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Package-visible so ServiceGoodsClickListener can read it; while it is null, taps leave the
     * check state unchanged.
     */
    final ServiceGoodsCheckListener listener;
    private final List<CartGoodsBean> beans;
    /**
     * When false the check image is hidden, though a tap on the content area still reaches the
     * click listener.
     */
    private final boolean selectable;


    public ServiceGoodsListAdapter(List<CartGoodsBean> list, ServiceGoodsCheckListener listener, boolean selectable) {
        super(R.layout.activity_list_service_goods_item, list);
        this.beans = list;
        this.listener = listener;
        this.selectable = selectable;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CartGoodsBean item) {
        // Captured at bind time and handed to the click listener, which reports it along with the
        // new check state.
        int position = helper.getAdapterPosition();

        ImageView ivGoodsIcon = helper.getView(R.id.iv_goods_img);
        TextView tvTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPostage = helper.getView(R.id.tv_postage);
        TextView tvSelectInfo = helper.getView(R.id.tv_select_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        View layContent = helper.getView(R.id.rv_content);
        TextView tvNum = helper.getView(R.id.tv_num);
        ImageView ivCheck = helper.getView(R.id.iv_check);




        PriceBean freight_fee = item.getFreight_fee();
        // Cleared first so a recycled row shows no postage when the fee, its price or its unit is
        // missing.
        tvPostage.setText("");
        if (null != freight_fee) {
            String price = freight_fee.getPrice();
            String unit = freight_fee.getUnit();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                String postageValue = this.mContext.getResources().getString(R.string.store_postage,unit,price);
                SpannableString postageString = new SpannableString(postageValue);
                // The 8dp span starts at index 2 and runs for the unit's length plus one, so a
                // one-character unit makes indexes 2 and 3 smaller. This depends on the
                // store_postage text placing the unit at index 2.
                postageString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this.mContext, 8)), 2, 2 + unit.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvPostage.setText(postageString);
            }

        }

        // Each spec name is wrapped in double quotes and followed by a space, so Red and XL give
        // "Red" "XL" with a trailing space; a null list leaves the text empty.
        StringBuilder selectString = new StringBuilder();
        List<String> spec_key_name = item.getSpec_key_name();
        if (null != spec_key_name) {
            for (int i = 0; i < spec_key_name.size(); i++) {
                selectString.append("\"");
                selectString.append(spec_key_name.get(i));
                selectString.append("\"");
                selectString.append(" ");
            }
        }
        tvSelectInfo.setText(selectString);
        // The image tracks the item's flag on every bind, so a recycled row shows the right state
        // even when hidden.
        ivCheck.setImageResource(item.isCheckStatus()? R.mipmap.ic_store_collect_all_select:R.mipmap.ic_address_un_select);
        ivCheck.setVisibility(selectable?View.VISIBLE:View.GONE);

        PriceBean goods_price = item.getGoods_price();
        // Cleared first, as with postage, so an incomplete price leaves the view empty.
        tvPrice.setText("");
        if (null != goods_price) {
            String price = goods_price.getPrice();
            String unit = goods_price.getUnit();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(unit)) {
                String priceValue = String.valueOf(unit + " " + price);
                SpannableString postageString = new SpannableString(priceValue);
                // For unit "$" and price "12" the text is "$ 12", and the 11dp span covers "$ ",
                // indexes 0 to 2.
                postageString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this.mContext, 11)), 0, goods_price.getUnit().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(postageString);
            }

        }

        // Quantity shows as x followed by the number, for example x3.
        String numValue = String.valueOf("x" + item.getGoods_num());
        tvNum.setText(numValue);

        tvTitle.setText(item.getGoods_name());

        // The same holder image shows while loading and replaces a failed load.
        ImageLoader.with(this.mContext).load(item.getOriginal_img()).placeholder(R.mipmap.holder_bg_store_goods).error(R.mipmap.holder_bg_store_goods).into(ivGoodsIcon);
        // A new listener on each bind ties the tap to this item, its position and this row's check
        // image.
        layContent.setOnClickListener(new ServiceGoodsClickListener(this, item, position, ivCheck));
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hash of the position's decimal text, so they depend on position alone,
        // not on the item.
        return String.valueOf(position).hashCode();
    }
}
