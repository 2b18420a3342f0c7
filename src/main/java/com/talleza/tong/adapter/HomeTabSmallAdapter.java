/*
 * Binds each home tab entry to a small icon cell, loading its logo into the cell's ImageView
 * through ImageLoader.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * 首页Tab小图标
 * 适配数据
 */

public class HomeTabSmallAdapter extends BaseQuickAdapter<HomeTabItem, BaseViewHolder> {

    public HomeTabSmallAdapter(List<HomeTabItem> l) {
        super(R.layout.item_my_app_small, l);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabItem o) {

        //得到ImageView
        ImageView iv = helper.getView(R.id.iv_tab_small);

        //设置要显示的数据
        if (helper.getAdapterPosition() == 0 && getData().size() > 6) {
            // With more than six entries, position 0 shows the more icon in place of its own
            // logo.
            ImageLoader.with(mContext).load(Integer.valueOf(R.mipmap.ic_my_app_more_small))
                    .into(iv);
        } else {
            // E.g. with seven entries, position 0 shows the more icon and positions 1 to 6 their
            // logos; with six or fewer every cell shows its own logo.
            ImageLoader.with(mContext).load(o.getLogo())
                    .into(iv);
        }
    }
}
