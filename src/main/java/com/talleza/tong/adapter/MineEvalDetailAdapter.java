/*
 * Binds one goods review to a list row: title, review text, time, quoted spec names, price, the
 * goods image and, when the review has images, a nested three-column grid of them.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.MineEvalDetailBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * 我的商品评价
 */

public class MineEvalDetailAdapter extends BaseQuickAdapter<MineEvalDetailBean, BaseViewHolder> {

    public MineEvalDetailAdapter(List<MineEvalDetailBean> l) {
        super(R.layout.item_my_eval_list, l);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEvalDetailBean o) {
        PriceBean priceBean = o.getGoods_price();
        //得到ImageView
        ImageView iv = helper.getView(R.id.iv_goods_img);

        RecyclerView rv = helper.getView(R.id.rv_image);
        //设置要显示的数据
        helper.setText(R.id.tv_goods_title, o.getGoods_name());
        helper.setText(R.id.tv_eval_detail, o.getContent());
        helper.setText(R.id.tv_time, o.getAdd_time());

        StringBuilder specs = new StringBuilder();
        // Registers iv_goods_img with BaseQuickAdapter's child-click handling, so a tap on the
        // image reaches the adapter's item-child click listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_goods_img);
        List<String> spec_key_name = o.getSpec_key_name();
        if (spec_key_name != null) {
            // Each spec is wrapped in double quotes and followed by a space, e.g. [Red, XL] gives
            // "Red" "XL" with a trailing space; a null list leaves tv_specs empty.
            for (String spec : spec_key_name) {
                specs.append("\"");
                specs.append(spec);
                specs.append("\"");
                specs.append(" ");
            }
        }
        helper.setText(R.id.tv_specs, specs.toString());
        if (priceBean != null) {
            // Price and unit are joined by one space; with a null price bean tv_price is cleared.
            helper.setText(R.id.tv_price, priceBean.getPrice() + " " + priceBean.getUnit());
        } else {
            helper.setText(R.id.tv_price, "");
        }

        List<String> imgList = o.getImg_arr();
        if (imgList == null || imgList.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // A new preview adapter and grid layout manager are set on every bind, so a recycled
            // row never shows the previous review's images.
            GoodsEvalPreviewAdapter adapter = new GoodsEvalPreviewAdapter(o.getImg_arr(), false);
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv.setAdapter(adapter);
        }

        // The same holder image serves as placeholder while loading and as fallback when loading
        // fails.
        ImageLoader.with(mContext).load(o.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods)
                .into(iv);


    }
}
