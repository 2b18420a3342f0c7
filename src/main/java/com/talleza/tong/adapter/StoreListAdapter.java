/*
 * Binds each store row: the store name, with an image badge in front for own-shop stores, the
 * store logo, and up to three recommended product thumbnails. A thumbnail click goes to
 * GoodsItemClickListener, which opens that product's detail screen. A click on the row content
 * goes to StoreClickListener, which reports the store id to the OnStoreSelectListener given at
 * construction.
 */
package com.talleza.tong.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.widget.WeakDrawableImageSpan;
import com.talleza.utilslibrary.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<GoodsStoreBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * StoreClickListener reads this when a row is clicked; it may be null, and then row clicks are
     * ignored.
     */
    OnStoreSelectListener storeSelectListener;

    public StoreListAdapter(List<GoodsStoreBean> list, OnStoreSelectListener storeSelectListener) {
        super(R.layout.goods_list_store, list);
        this.storeSelectListener = storeSelectListener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, GoodsStoreBean item) {
        ImageView iv_store_img = helper.getView(R.id.iv_store_img);
        ImageView iv_platform_status = helper.getView(R.id.iv_platform_status);
        TextView tv_store_name = helper.getView(R.id.tv_store_name);
        TextView tv_os_type = helper.getView(R.id.tv_own);
        TextView tv_go_store = helper.getView(R.id.tv_go_store);
        View rl_content = helper.getView(R.id.rl_content);
        ImageView store_img_1 = helper.getView(R.id.store_img_1);
        ImageView store_img_2 = helper.getView(R.id.store_img_2);
        ImageView store_img_3 = helper.getView(R.id.store_img_3);
        // There are three fixed slots, and the loop below fills them in order from the store's
        // goods list.
        List<ImageView> recommendImages = new ArrayList<>();
        recommendImages.add(store_img_1);
        recommendImages.add(store_img_2);
        recommendImages.add(store_img_3);
        tv_store_name.setText(item.getStore_name());
        // Only a value of 1 adds the badge; any other value leaves the plain name that was set
        // just above.
        if (1 == item.getIs_own_shop()) {
            // The leading character sits at index 0 so the image span can cover exactly that one
            // character, and a space separates it from the name.
            String badgedName = "T " + item.getStore_name();
            SpannableString spannableString = new SpannableString(badgedName);
            //获取图片对象
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_store_own);
            // If the badge drawable cannot be loaded, the plain name set earlier stays in place.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                WeakDrawableImageSpan weakDrawableImageSpan = new WeakDrawableImageSpan(drawable,
                        2);
                spannableString.setSpan(weakDrawableImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置文本内容
                tv_store_name.setText(spannableString);
            }
        }
        ImageLoader.with(mContext).load(item.getStore_logo()).placeholder(R.mipmap.ic_store_default_header).into(iv_store_img);
        List<StoreRecommendBean> goodsList = item.getGoods_list();
        for (int i = 0; i < recommendImages.size(); i++) {
            // Slots past the end of the goods list are made INVISIBLE rather than GONE, so they
            // keep their space. For example, with two goods, slots 0 and 1 show images and slot 2
            // stays blank. A null list blanks all three slots.
            if (goodsList == null || i >= goodsList.size()) {
                recommendImages.get(i).setVisibility(View.INVISIBLE);
            } else {
                StoreRecommendBean store = goodsList.get(i);
                recommendImages.get(i).setVisibility(View.VISIBLE);
                ImageLoader.with(this.mContext).load(store.getOriginal_img())
                        .placeholder(R.mipmap.holder_store_good_list)
                        .error(R.mipmap.holder_store_good_list)
                        .into(recommendImages.get(i));
                recommendImages.get(i).setOnClickListener(new GoodsItemClickListener(this, store));
            }
        }
        rl_content.setOnClickListener(new StoreClickListener(this, item));
    }
}
