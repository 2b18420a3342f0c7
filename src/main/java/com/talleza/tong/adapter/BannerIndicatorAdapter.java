package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;

import java.util.List;

/**
 * One indicator dot per banner page. true draws the selected dot, while false or null draws the
 * unselected one.
 */
public class BannerIndicatorAdapter extends c_2<Boolean, q> {

    public BannerIndicatorAdapter(List<Boolean> data) {
        super(R.layout.activity_goods_detail_banner_indicator, data);
    }

    @Override
    protected void a(q helper, Boolean item) {
        ImageView imageView = (ImageView) helper.b(R.id.indicator);
        int ic = R.mipmap.ic_banner_un_select;
        if (item != null && item) {
            ic = R.mipmap.ic_banner_select;
        }
        imageView.setImageResource(ic);
    }
}
