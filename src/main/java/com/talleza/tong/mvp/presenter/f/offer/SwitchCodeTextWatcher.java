/*
 * Calls the presenter's filter after each edit, with the full query text and the list given when
 * the watcher was built.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.List;

/**
 * Filters the switch list from the full market list on every change of the query.
 */
class SwitchCodeTextWatcher implements TextWatcher {
    final SwitchCodePresenter presenter;
    /**
     * Stores the caller's list itself rather than a copy, so any later change to it reaches the
     * next filter pass.
     */
    final List<MarketStatusBean> source;

    SwitchCodeTextWatcher(SwitchCodePresenter presenter, List<MarketStatusBean> source) {
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Work is done only here, after the edit is applied; the two callbacks before it are left
        // empty.
        presenter.filterMarkets(s.toString(), source);
    }
}
