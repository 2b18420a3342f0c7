/*
 * Binds each goods review row: user name, time, spec, text, avatar, an optional list of store
 * replies and a three-column image grid. Expansion state lives in each EvalDetailBean. convert
 * applies it through updateExpandState, an EvalExpandLayoutListener shows the more button once the
 * text has been measured, and EvalExpandClickListener flips the flag and calls updateExpandState
 * again.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.EvalDetailBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * 商品评价 list_item
 */
public class GoodsEvalAdapter extends BaseQuickAdapter<EvalDetailBean, BaseViewHolder> {
    public GoodsEvalAdapter(List<EvalDetailBean> datas) {
        super(R.layout.goods_eval_list_item, datas);
    }

    /**
     * A new reply adapter and a new image adapter are created on every bind, so a recycled row
     * reuses nothing from the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvalDetailBean item) {

        ImageView image = helper.getView(R.id.iv_user_img);
        ImageView more = helper.getView(R.id.iv_more);
        TextView evalText = helper.getView(R.id.tv_eval_detail);
        RecyclerView imageList = helper.getView(R.id.rv_goods_img);
        RecyclerView reply = helper.getView(R.id.rv_reply);
        helper.setText(R.id.tv_user_name, item.getNick_name());
        helper.setText(R.id.tv_eval_time, item.getAdd_time());
        helper.setText(R.id.tv_type, item.getSpec_key_name());// 购买类型

        helper.setText(R.id.tv_eval_detail, item.getContent());// 评价内容

        List<EvalDetailBean.StoreReplyListBean> replyListBeanList = item.getStore_reply_list();
        // A null or empty reply list hides the reply view instead of binding an empty adapter.
        if (replyListBeanList == null || replyListBeanList.size() == 0) {
            reply.setVisibility(View.GONE);
        } else {
            StoreReplyAdapter replyAdapter = new StoreReplyAdapter(item.getStore_reply_list());
            reply.setLayoutManager(new LinearLayoutManager(mContext));
            reply.setAdapter(replyAdapter);
            reply.setVisibility(View.VISIBLE);
        }

        GoodsEvalPreviewAdapter evaladapter = new GoodsEvalPreviewAdapter(item.getImg(), false);
        imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageList.setAdapter(evaladapter);
        // Applied before the listeners are attached, so the row first draws with the bean's stored
        // state, for example expanded after a rebind.
        updateExpandState(item, more, evalText, evaladapter);
        evalText.getViewTreeObserver().addOnGlobalLayoutListener(new EvalExpandLayoutListener(this, evalText, item, more));
        more.setOnClickListener(new EvalExpandClickListener(this, item, more, evalText, evaladapter));
        ImageLoader.with(mContext).load(item.getHead_image())
                .placeholder(R.mipmap.ic_person_center_head_default)
                .error(R.mipmap.ic_person_center_head_default).into(image);
    }

    /**
     * Expanded rows allow 20 lines and list every image; collapsed rows allow 5 lines and only the
     * first three images. With five images, collapsing passes subList(0, 3) and expanding passes
     * all five. With three or fewer, the grid keeps the list given to its constructor, which
     * already holds all of them.
     */
    final void updateExpandState(EvalDetailBean item, ImageView more, TextView evalText, GoodsEvalPreviewAdapter evaladapter) {
        if (item.isShowAll()) {
            more.setImageResource(R.mipmap.ic_store_cart_more_1);
            evalText.setMaxLines(20);
            if (item.getImg().size() <= 3) {
                return;
            } else {
                evaladapter.setNewData(item.getImg());
            }
        } else {
            more.setImageResource(R.mipmap.ic_store_cart_more);
            evalText.setMaxLines(5);
            if (item.getImg().size() <= 3) {
                return;
            } else {
                // subList is a view over the bean's own image list, not a copy.
                evaladapter.setNewData(item.getImg().subList(0, 3));
            }
        }
    }
}
