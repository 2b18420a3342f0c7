/*
 * Binds each recommended goods item to a grid cell: image, own-shop badge, title, postage, sales
 * count, price, a nested support list and the store name. Postage and price get size spans on
 * parts of their text. Click handlers are created again on every bind and hold that cell's own
 * views. This lets SupportToggleClickListener show the support panel and copy the content view's
 * height into it when tapped.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<StoreRecommendNewBean, com.chad.library.adapter.base.BaseViewHolder> {

    public RecommendGoodsAdapter(List<StoreRecommendNewBean> datas) {
        super(R.layout.item_recommend_grid, datas);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, StoreRecommendNewBean item) {
        View rlContent = helper.getView(R.id.rl_content);
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ImageView ivPlatformStatus = helper.getView(R.id.iv_platform_status);
        TextView tvGoodsTitle = helper.getView(R.id.tv_goods_title);
        TextView tvPostage = helper.getView(R.id.tv_postage);
        TextView tvSaleNum = helper.getView(R.id.tv_sale_num);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvSupport = helper.getView(R.id.tv_support);
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        View flSupport = helper.getView(R.id.fl_support);
        RecyclerView rvSupport = helper.getView(R.id.rv_support);
        View tagSupport = helper.getView(R.id.tag_support);

        ImageLoader.with(mContext).load(item.getOriginal_img()).placeholder(R.mipmap.holder_bg_store_goods).into(ivGoodsImg);

        //平台状态标识
        ivPlatformStatus.setVisibility(item.getIs_own_shop() == 0 ? View.GONE : View.VISIBLE);

        //商品标题
        tvGoodsTitle.setText(item.getGoods_name());

        //邮费
        PriceBean postage = item.getFreight_fee();
        // Cleared first because view holders are recycled. Without this, a cell whose postage is
        // null or empty would keep the previous item's text.
        tvPostage.setText("");
        if (postage != null) {
            String postagePrice = postage.getPrice();
            String postageUnit = postage.getUnit();
            if (!TextUtils.isEmpty(postagePrice) && !TextUtils.isEmpty(postageUnit)) {
                // Only the exact string "0" counts as free shipping; a value such as "0.00" goes
                // through the formatted branch.
                if (TextUtils.equals(postagePrice, "0")) {
                    tvPostage.setText("包邮");
                } else {
                    String postageStr = mContext.getResources()
                            .getString(R.string.store_postage, postageUnit, postagePrice);
                    SpannableString postageSpan = new SpannableString(postageStr);
                    // Draws the unit at 8dp. The span runs from index 2 up to, but not including,
                    // 3 + unit length, so a one-character unit covers indexes 2 and 3. This relies
                    // on the formatted string having that layout and being at least that long, or
                    // setSpan throws.
                    postageSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8f)),
                            2, 2 + 1 + postageUnit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPostage.setText(postageSpan);
                }
            }
        }

        //销量
        tvSaleNum.setText(mContext.getResources().getString(R.string.store_pay, item.getSales_sum()));

        //现价
        PriceBean price = item.getGoods_price();
        // Cleared for the same recycling reason as the postage text.
        tvPrice.setText("");
        if (price != null) {
            String cashPrice = price.getPrice();
            String cashPriceUnit = price.getUnit();
            if (!TextUtils.isEmpty(cashPrice) && !TextUtils.isEmpty(cashPriceUnit)) {
                String cashPriceStr = cashPrice + " " + cashPriceUnit;
                SpannableString pirceSpan = new SpannableString(cashPriceStr);
                int pointIndex = cashPrice.indexOf("."); //小数部分单独设置字号
                // pointIndex > 0 skips prices with no point and prices that start with one. For
                // "12.50 元" the point is at 2, so indexes 3 and 4 ("50") get 12dp. For "12.5 元"
                // the end index 5 covers the space before the unit, so the span still fits inside
                // the text.
                if (pointIndex > 0) {
                    pirceSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 12f)),
                            pointIndex + 1, pointIndex + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvPrice.setText(pirceSpan);
            }
        }

        //赠票按钮
        tvSupport.setOnClickListener(new SupportToggleClickListener(this, flSupport, rlContent));

        //赠票选项列表
        rvSupport.setLayoutManager(new LinearLayoutManager(mContext));//竖向列表
        rvSupport.setHasFixedSize(true);
        // A fresh nested adapter is built on every bind, so a recycled cell always lists this
        // item's asset data.
        rvSupport.setAdapter(new PriceSupportAdapter(item.getAsset_json()));

        //关闭赠票状态
        tagSupport.setOnClickListener(new HideViewClickListener(this, flSupport));

        //进入店铺
        StoreBean storeBean = item.getStoreInfo();
        // Text and listener are both reset when storeInfo is null, so a recycled cell neither
        // shows nor opens the previous item's store.
        if (storeBean != null) {
            tvStoreName.setText(storeBean.getStore_name());
            tvStoreName.setOnClickListener(new GoodsRecommendStoreClickListener(this, storeBean));
        } else {
            tvStoreName.setText("");
            tvStoreName.setOnClickListener(null);
        }
    }
}
