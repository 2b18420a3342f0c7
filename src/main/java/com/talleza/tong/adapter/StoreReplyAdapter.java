/*
 * Fills a list of store replies, setting each row's time and content text from an
 * EvalDetailBean.StoreReplyListBean.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.EvalDetailBean;

import java.util.List;

public class StoreReplyAdapter extends BaseQuickAdapter<EvalDetailBean.StoreReplyListBean, BaseViewHolder> {
    
    public StoreReplyAdapter(List<EvalDetailBean.StoreReplyListBean> data) {
        super(R.layout.item_goods_eval_reply, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EvalDetailBean.StoreReplyListBean item) {
        // Both fields are passed as-is, with no formatting of the time string.
        helper.setText(R.id.tv_reply_time, item.getAdd_time());
        helper.setText(R.id.tv_reply_detail, item.getContent());
    }
}
