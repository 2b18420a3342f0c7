/*
 * Fills each row of a trading pair list from a MarketStatusBean. It also registers the collect
 * area as a child click, which the base adapter passes to the screen's child click listener.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.List;

/**
 * 搜索、切换交易对页面的列表：交易对名称（如 "BTC / USDT"）和收藏图标。
 * type 1 为搜索页面，总是显示收藏；type 2 为切换页面，showCollect 为 true 时才显示收藏。
 */
public class CodeListAdapter extends BaseQuickAdapter<MarketStatusBean, BaseViewHolder> {
    private final int type;
    private final boolean showCollect;

    public CodeListAdapter(int layoutResId, List<MarketStatusBean> data, int type, boolean showCollect) {
        super(layoutResId, data);
        this.type = type;
        this.showCollect = showCollect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStatusBean item) {
        helper.setText(R.id.row_search_code_name, item.getBaseAssetCode() + " / " + item.getCounterAssetCode());
        View collectLayout = helper.getView(R.id.row_earch_coolet_layout);
        // For type 2 with showCollect false the area is gone, though its child click is still
        // registered below.
        collectLayout.setVisibility(type == 1 || showCollect ? View.VISIBLE : View.GONE);
        ImageView collect = helper.getView(R.id.row_search_collect);
        // Only isCollect 1 shows the collected icon; any other value shows the uncollected one.
        collect.setImageResource(item.getIsCollect() == 1 ? R.mipmap.market_icon_collected : R.mipmap.market_icon_collecte);
        helper.addOnClickListener(R.id.row_earch_coolet_layout);
    }
}
