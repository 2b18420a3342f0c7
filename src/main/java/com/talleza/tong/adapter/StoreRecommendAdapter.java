/*
 * Binds store recommendation items to either a two-column grid layout or a single-column line
 * layout, chosen per item by view type. Type 999 follows the adapter-wide span mode. Each bind
 * loads the image, formats price and postage with smaller text spans, and fills a nested support
 * list. It also sizes the support panel from the item's height for the current mode and attaches
 * new click listeners that capture the item and its adapter position. setSpanMode and setShowCheck
 * only change fields, so rows pick up new values on their next bind.
 */
package com.talleza.tong.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.widget.WeakDrawableImageSpan;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class StoreRecommendAdapter extends BaseMultiItemQuickAdapter<StoreRecommendBean, BaseViewHolder> {
    OnItemActionListener listener;
    /**
     * 0 selects the grid layout and 1 the line layout; it is also the view type returned for items
     * of type 999.
     */
    int spanMode;
    private boolean showCheck;
    /**
     * Read only in grid mode; line mode never changes the store name's visibility.
     */
    private boolean showStore;

    public StoreRecommendAdapter(List<StoreRecommendBean> data, OnItemActionListener listener, boolean showCheck) {
        // showStore defaults to true.
        this(data, listener, showCheck, true);
    }

    public StoreRecommendAdapter(List<StoreRecommendBean> data, OnItemActionListener listener, boolean showCheck, boolean showStore) {
        super(data);
        init(listener, showCheck, showStore);
    }

    /**
     * Type numbers match spanMode values, so an item of type 999 resolves to one of these two
     * layouts.
     */
    private void init(OnItemActionListener listener, boolean showCheck, boolean showStore) {
        this.listener = listener;
        this.spanMode = 0;
        this.showCheck = showCheck;
        this.showStore = showStore;
        // 单列
        addItemType(1, R.layout.store_recommend_item_line);
        // 双列
        addItemType(0, R.layout.store_recommend_item_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreRecommendBean item) {
        // A null item leaves the recycled views exactly as the previous bind left them.
        if (item == null) {
            return;
        }

        ImageView goodsImg = helper.getView(R.id.iv_goods_img);
        ImageView platformStatus = helper.getView(R.id.iv_platform_status);
        TextView title = helper.getView(R.id.tv_goods_title);
        TextView postage = helper.getView(R.id.tv_postage);
        TextView saleNum = helper.getView(R.id.tv_sale_num);
        TextView price = helper.getView(R.id.tv_price);
        View support = helper.getView(R.id.iv_support);
        View supportContent = helper.getView(R.id.ll_support);
        RecyclerView supportList = helper.getView(R.id.rv_support);
        helper.getView(R.id.iv_back);
        View rlContent = helper.getView(R.id.rl_content);
        ImageView allCheck = helper.getView(R.id.iv_all_check);
        View tvStatus = helper.getView(R.id.tv_status);
        View supportTag = helper.getView(R.id.tag_support);
        TextView storeName = helper.getView(R.id.tv_store_name);

        // Captured at bind time and handed to the click listeners and to getItemViewType below.
        int position = helper.getAdapterPosition();

        String image = item.getOriginal_img();
        // This way a non-empty string always reaches the loader; the placeholder drawable is set
        // in every case.
        if (TextUtils.isEmpty(image)) {
            image = " ";
        }
        ImageLoader.with(mContext).load(image).placeholder(R.mipmap.holder_bg_store_goods).into(goodsImg);

        if (item.getIs_own_shop() == 0) {
            platformStatus.setVisibility(View.GONE);
        } else {
            platformStatus.setVisibility(View.VISIBLE);
        }
        saleNum.setText(mContext.getResources().getString(R.string.store_pay, item.getSales_sum()));

        PriceBean priceBean = item.getGoods_price();
        // Cleared first so that a recycled row never keeps the previous item's price when this
        // item has none.
        price.setText("");
        if (priceBean != null) {
            String value = priceBean.getPrice();
            String tag = priceBean.getUnit();
            // The price is set only when both value and unit are present. Otherwise the text is
            // left empty.
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(tag)) {
                String priceText = value + " " + tag;
                SpannableString spannableString = new SpannableString(priceText);
                // Shrinks the two characters after the decimal point to 12dp. For "19.90 USD" the
                // dot is at index 2, so the span covers indexes 3 and 4, "90". The check dotIndex
                // > 0 skips values with no dot or with a leading dot.
                int dotIndex = value.indexOf(".");
                if (dotIndex > 0) {
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 12));
                    spannableString.setSpan(sizeSpan, dotIndex + 1, dotIndex + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                price.setText(spannableString);
            }
        }

        PriceBean freightBean = item.getFreight_fee();
        postage.setText("");
        // Postage is shown only for items whose free-shipping flag is 0 and that carry a freight
        // price; otherwise the text stays cleared.
        if (freightBean != null && item.getIs_free_shipping() == 0) {
            String value = freightBean.getPrice();
            String tag = freightBean.getUnit();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(tag)) {
                String postageText = mContext.getResources().getString(R.string.store_postage, tag, value);
                SpannableString spannableString = new SpannableString(postageText);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8));
                // Shrinks to 8dp the range from index 2 up to 3 plus the unit length, exclusive.
                // For a one-character unit that is indexes 2 and 3.
                spannableString.setSpan(sizeSpan, 2, 2 + 1 + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                postage.setText(spannableString);
            }
        }

        // Line mode lays the support list out in two columns; grid mode uses one.
        if (spanMode == 1) {
            supportList.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            supportList.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // A new PriceSupportAdapter is made on each bind from the item's asset data.
        PriceSupportAdapter adapter = new PriceSupportAdapter(item.getAsset_json());
        supportList.setHasFixedSize(true);
        supportList.setAdapter(adapter);

        // The panel is hidden on every bind and shown only when the item's flag is set, so
        // recycled rows do not keep an open panel. INVISIBLE keeps its space in the layout.
        supportContent.setVisibility(View.INVISIBLE);

        if (item.isShowSupport()) {
            supportContent.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = supportContent.getLayoutParams();
        // The height comes from values the item carries for each mode; any other spanMode leaves
        // the previous height in place.
        if (spanMode == 0) {
            params.height = item.getGridHeight();

            // In grid mode the store name shows only when showStore is true. A missing store
            // clears both the text and the click listener, so a recycled row cannot open the
            // previous store.
            storeName.setVisibility(View.GONE);
            if (showStore) {
                storeName.setVisibility(View.VISIBLE);
                StoreBean storeBean = item.getStoreInfo();
                if (storeBean != null) {
                    storeName.setText(storeBean.getStore_name());
                    storeName.setOnClickListener(new StoreOpenClickListener(this, storeBean));
                } else {
                    storeName.setText("");
                    storeName.setOnClickListener(null);
                }
            }
        } else if (spanMode == 1) {
            params.height = item.getLineHeight();
        }
        supportContent.setLayoutParams(params);

        // Hidden unless showCheck is true, but the listener below is attached in either case.
        allCheck.setVisibility(View.GONE);
        if (showCheck) {
            allCheck.setVisibility(View.VISIBLE);
            allCheck.setImageResource(item.isCheckStatus() ? R.mipmap.ic_store_collect_check : R.mipmap.ic_address_un_select);
        }
        allCheck.setOnClickListener(new CheckClickListener(this, item, allCheck, position));

        // Invalid goods (flag 1) hide the support button and the price and show the status label
        // instead.
        if (item.getGoods_invalid() == 1) {
            support.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
        } else {
            support.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
        }

        support.setOnClickListener(new ExpandClickListener(this, item, supportContent, rlContent, position));

        // The previous touch listener is kept in the list's tag under the rv_support id so it can
        // be removed here. Without this, each rebind of a recycled row would stack another
        // listener on the nested list.
        Object oldTouchListener = supportList.getTag(R.id.rv_support);
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            supportList.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
        }
        RecyclerTouchListener touchListener = new RecyclerTouchListener(this);
        supportList.addOnItemTouchListener(touchListener);
        supportList.setTag(R.id.rv_support, touchListener);

        supportTag.setOnClickListener(new HideSupportClickListener(this, item, supportContent, position));

        title.setText(item.getGoods_name());
        // In the line layout the own-shop badge moves into the title. A placeholder character "T"
        // is put in front of the name and covered by an image span over index 0 to 1.
        if (getItemViewType(position) == 1) {
            platformStatus.setVisibility(View.GONE);
            CharSequence newText = "";
            if (item.getIs_own_shop() == 0) {
                newText = item.getGoods_name();
            } else {
                String value = "T " + item.getGoods_name();
                SpannableString spannableString = new SpannableString(value);
                newText = spannableString;
                Drawable drawOwn = ContextCompat.getDrawable(mContext, R.mipmap.ic_store_own);
                if (drawOwn != null) {
                    // The span draws the drawable at its bounds, so they are set to its intrinsic
                    // size first.
                    drawOwn.setBounds(0, 0, drawOwn.getIntrinsicWidth(), drawOwn.getIntrinsicHeight());
                    WeakDrawableImageSpan imgOwn = new WeakDrawableImageSpan(drawOwn, 2);
                    spannableString.setSpan(imgOwn, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            title.setText(newText);
        }
        rlContent.setOnClickListener(new DetailClickListener(this, item));
    }

    /**
     * No refresh is triggered; rows show the new value on their next bind.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    /**
     * Only 0 and 1 have layouts, and the change applies to rows on their next bind.
     */
    public void setSpanMode(int mode) {
        this.spanMode = mode;
    }

    /**
     * Used both by the list and by convert above. Because 999 maps to spanMode, items of that type
     * switch layout once the mode changes and the rows are rebound.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Type 999 is resolved to the current span mode
        return type == 999 ? spanMode : type;
    }

    public int getSpanMode() {
        return this.spanMode;
    }

}
