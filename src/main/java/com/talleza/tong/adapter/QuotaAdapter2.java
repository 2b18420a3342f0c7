package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class QuotaAdapter2 extends c_2<QuotaBean, q> {
    public QuotaAdapter2(List<QuotaBean> data) {
      super(R.layout.quota_item, data);
    }

    @Override
    protected void a(q helper, QuotaBean item) {
        ImageView ivIcon = (ImageView) helper.b(R.id.iv_asset_img);
        View viewLine = helper.b(R.id.view_line);

        ImageLoader.with(i).load(item.getLogo())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(ivIcon);
        helper.a(R.id.tv_asset_code,item.getAsset_code());
        helper.a(R.id.tv_quota_limit,"最高免密支付："+item.getLimit_amount());
        helper.a(R.id.tv_modify);
        // Reset to VISIBLE first because rows are recycled. Only the last row then hides its
        // divider, and INVISIBLE keeps its space in the layout.
        viewLine.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == getItemCount()-1) {
            viewLine.setVisibility(View.INVISIBLE);
        }
    }
}
