/*
 * Opens KLineDetailActivity for a tapped search result, passing the market's asset abbreviation
 * under the EXTRA_CODE_PAIRE key, then finishes the search activity so it leaves the back stack.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;

class SearchCodeItemClickListener implements OnItemClickListener {
    final SearchCodePresenter presenter;

    SearchCodeItemClickListener(SearchCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter helper, View view, int position) {
        // Positions at or past the filtered list's size are ignored rather than throwing
        // IndexOutOfBoundsException.
        if (position < presenter.markets.size()) {
            Intent to = new Intent(presenter.activity, KLineDetailActivity.class);
            to.putExtra("EXTRA_CODE_PAIRE", presenter.markets.get(position).getAssetAbbr());
            presenter.activity.startActivity(to);
            presenter.activity.finish();
        }
    }
}
