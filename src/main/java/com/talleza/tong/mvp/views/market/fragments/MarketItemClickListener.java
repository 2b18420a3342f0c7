/*
 * Opens KLineDetailActivity for the tapped market row, passing the row's asset abbreviation under
 * the "EXTRA_CODE_PAIRE" extra.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;

class MarketItemClickListener implements OnItemClickListener {
    final MarketFragment2 fragment;

    MarketItemClickListener(MarketFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position can index statusList directly because the adapter was built on that same list;
        // a null row is ignored.
        MarketStatusBean statusBean = fragment.statusList.get(position);
        if (statusBean != null){
            Intent intent = new Intent(fragment.getActivity(), KLineDetailActivity.class);
            intent.putExtra("EXTRA_CODE_PAIRE", statusBean.getAssetAbbr());
            fragment.startActivity(intent);
        }
    }
}
