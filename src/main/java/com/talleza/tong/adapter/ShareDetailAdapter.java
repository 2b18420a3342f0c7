/*
 * Fills a share-detail row with the item's nickname, creation time, count and user level.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.ShareDetailListBean;

import java.util.List;

public class ShareDetailAdapter extends BaseQuickAdapter<ShareDetailListBean,com.chad.library.adapter.base.BaseViewHolder> {

    public ShareDetailAdapter(List<ShareDetailListBean> list) {
        super(R.layout.item_share_detail,list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ShareDetailListBean item) {
        // The setText calls chain on the holder, each filling one view by its id.
        helper.setText(R.id.tv_share_detail_name, item.getNickname())
                .setText(R.id.tv_share_detail_time, item.getCreatetime())
                .setText(R.id.tv_share_detail_num, String.valueOf(item.getNum()))
                .setText(R.id.tv_share_detail_level, item.getUser_level());
    }
}
