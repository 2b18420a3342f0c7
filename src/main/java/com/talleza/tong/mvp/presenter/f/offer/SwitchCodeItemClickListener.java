/*
 * Reports a tapped row's market to SwitchCodeActivity through onCodeSelected; positions at or past
 * the filtered list's size are ignored, and the view must be attached.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

class SwitchCodeItemClickListener implements OnItemClickListener {
    final SwitchCodePresenter presenter;

    SwitchCodeItemClickListener(SwitchCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter helper, View view, int position) {
        if (position < presenter.markets.size()) {
            presenter.view.onCodeSelected(presenter.markets.get(position));
        }
    }
}
