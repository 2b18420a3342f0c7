package com.talleza.tong.mvp.presenter.f.offer;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.l;

class SwitchCodeItemClickListener implements l {
    final SwitchCodePresenter presenter;

    SwitchCodeItemClickListener(SwitchCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(c_2 helper, View view, int i) {
        // Guards against a stale position after filtering shrank the list. The chosen bean goes to
        // the view.
        if (i < presenter.markets.size()) {
            presenter.view.onCodeSelected(presenter.markets.get(i));
        }
    }
}
