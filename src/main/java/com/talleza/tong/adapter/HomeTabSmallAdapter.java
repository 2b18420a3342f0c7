package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * 首页Tab小图标
 * 适配数据
 */

public class HomeTabSmallAdapter extends c_2<HomeTabItem, q> {

    public HomeTabSmallAdapter(List<HomeTabItem> l) {
        super(R.layout.item_my_app_small, l);
    }

    @Override
    protected void a(q helper, HomeTabItem o) {

        //得到ImageView
        ImageView iv = helper.b(R.id.iv_tab_small);

        //设置要显示的数据
        if (helper.getAdapterPosition() == 0 && l.size() > 6) {
            // With more than six entries in l, position 0 shows the more icon in place of its own
            // logo.
            ImageLoader.with(i).b(Integer.valueOf(R.mipmap.ic_my_app_more_small))
                    .a(iv);
        } else {
            ImageLoader.with(i).b(o.getLogo())
                    .a(iv);
        }
    }
}
