/*
 * Binds each PreviewGoodsInfo to a preview goods row: image, title, quantity, quoted spec names,
 * and postage and price texts whose asset-code part is drawn at a fixed smaller size with
 * AbsoluteSizeSpan. Each bind attaches a new PreviewGoodsClickListener holding the item, and that
 * listener routes taps through the click filter to the listener passed to the constructor. Item
 * ids come from the position, so with stable ids enabled a row's id follows its position rather
 * than its item.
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
import com.talleza.tong.mvp.model.store.PreviewGoodsInfo;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class PreviewGoodsAdapter extends BaseQuickAdapter<PreviewGoodsInfo,BaseViewHolder> {
    /**
     * May be null; PreviewGoodsClickListener reads it at tap time.
     */
    final com.talleza.tong.adapter.OnGoodsClickListener listener;
    public PreviewGoodsAdapter(List<PreviewGoodsInfo> data, com.talleza.tong.adapter.OnGoodsClickListener listener) {
        super(R.layout.activity_list_preview_item_item, data);
       this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewGoodsInfo item) {
        int position = helper.getAdapterPosition();
        ImageView ivIcon = helper.getView(R.id.iv_goods_img);
        TextView tvTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPostage = helper.getView(R.id.tv_postage);
        TextView tvSelectType = helper.getView(R.id.tv_select_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        View rvContent = helper.getView(R.id.rv_content);
        TextView tvNum = helper.getView(R.id.tv_num);

        String freight = item.getFreight();
        String asset_code = item.getAsset_code();
        // Postage text is set only when freight is nonempty and not "0" and an asset code exists.
        // Otherwise this view is cleared here.
        if (!TextUtils.isEmpty(freight) && !"0".equals(freight) && !TextUtils.isEmpty(asset_code)) {
            String postageStr = mContext.getResources().getString(R.string.store_postage, asset_code, freight);
            SpannableString spannableString = new SpannableString(postageStr);
            // The span runs from index 2 to asset_code.length() + 3, exclusive; "ABC" gives [2,
            // 6). The formatted string must be at least that long, or setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8F)),
                    2, asset_code.length() + 2 + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPostage.setText(spannableString);
        } else {
            // Rows are recycled, so clearing is needed; without it a row would keep the previous
            // item's postage.
            tvPostage.setText("");
        }
        StringBuilder sb = new StringBuilder();
        List<String> names = item.getSpec_name();
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                // Each name is quoted and followed by a space, so ["Red", "L"] gives "Red" "L"
                // with a trailing space; a null list leaves the text empty.
                sb.append("\"").append(names.get(i)).append("\"").append(" ");
            }
        }
        tvSelectType.setText(sb);
        String priceStr = item.getPrice();
        // Only a literal "0" hides the price; a null price still passes this check and shows as
        // the asset code followed by " null".
        if (!"0".equals(priceStr) && !TextUtils.isEmpty(asset_code)) {
            String priceStr1 = asset_code + " " + priceStr;
            SpannableString spannableString1 = new SpannableString(priceStr1);
            // The 11dp span covers the asset code and the space after it; "ABC 12.5" gets [0, 4).
            spannableString1.setSpan(new AbsoluteSizeSpan(
                            DensityUtil.dip2px(mContext, 11F)),
                    0, asset_code.length() + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString1);
        } else {
            tvPrice.setText("");
        }
        // A goods_num of 2 shows as "x2".
        tvNum.setText(String.valueOf("x" + item.getGoods_num()));
        tvTitle.setText(item.getGoods_name());
        ImageLoader.with(mContext).load(item.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(ivIcon);
        // A new listener is made on every bind, so a recycled row always reports the item it
        // currently shows.
        rvContent.setOnClickListener(new PreviewGoodsClickListener(this,item));
    }
    @Override
    public long getItemId(int position) {
        // Position 0 hashes "0" to 48 and position 12 hashes "12" to 1569; the id depends only on
        // position, so an item that moves gets a new id.
        return String.valueOf(position).hashCode();
    }
}
