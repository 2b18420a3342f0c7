package com.talleza.tong.adapter;

import com.a.a.a.a.c_2;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.ShareDetailListBean;

import java.util.List;

/**
 * One share record per row, showing name, time, count and level.
 */
public class ShareDetailAdapter extends c_2<ShareDetailListBean,com.a.a.a.a.q> {

    public ShareDetailAdapter(List<ShareDetailListBean> list) {
        super(R.layout.item_share_detail,list);
    }

    @Override
    protected void a(com.a.a.a.a.q helper, ShareDetailListBean item) {
        helper.a(R.id.tv_share_detail_name, item.getNickname())
                .a(R.id.tv_share_detail_time, item.getCreatetime())
                .a(R.id.tv_share_detail_num, String.valueOf(item.getNum()))
                .a(R.id.tv_share_detail_level, item.getUser_level());
    }
}
