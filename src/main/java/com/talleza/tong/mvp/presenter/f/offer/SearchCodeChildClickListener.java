/*
 * Handles child taps inside a search result row: for the two listed view ids it looks up the
 * tapped market and asks SearchCodePresenter to toggle its collected state, passing the adapter so
 * the callback can redraw the rows.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.ArrayList;

class SearchCodeChildClickListener implements OnItemChildClickListener {
    final ArrayList list;
    final SearchCodePresenter presenter;

    SearchCodeChildClickListener(SearchCodePresenter presenter, ArrayList markets) {
        this.presenter = presenter;
        list = markets;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
        // Any other child view id falls through the switch and is ignored.
        switch (view.getId()) {
            case R.id.row_earch_coolet_layout:
            case R.id.row_search_collect:
                // The adapter shows the filtered list, so the position refers to it
                MarketStatusBean bean = presenter.markets.get(position);
                presenter.toggleCollect(bean, helper);
                break;
        }
    }
}
