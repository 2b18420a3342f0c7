/*
 * Binds each QuotaBean to a quota row showing the asset logo, the asset code, and the limit amount
 * after a fixed label. The row's modify button is reported through the adapter's child-click
 * callback, and the divider is hidden on the last row.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class QuotaAdapter2 extends BaseQuickAdapter<QuotaBean, BaseViewHolder> {
    public QuotaAdapter2(List<QuotaBean> data) {
      super(R.layout.quota_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotaBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_asset_img);
        View viewLine = helper.getView(R.id.view_line);

        ImageLoader.with(mContext).load(item.getLogo())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(ivIcon);
        helper.setText(R.id.tv_asset_code,item.getAsset_code());
        helper.setText(R.id.tv_quota_limit,"最高免密支付："+item.getLimit_amount());
        // Taps on tv_modify go to the OnItemChildClickListener set on this adapter, not to a
        // listener defined here.
        helper.addOnClickListener(R.id.tv_modify);
        // Reset to visible first, because a recycled row may have been the last row when it was
        // bound before.
        viewLine.setVisibility(View.VISIBLE);
        if (helper.getAdapterPosition() == getItemCount()-1) {
            viewLine.setVisibility(View.INVISIBLE);
        }
    }
}
