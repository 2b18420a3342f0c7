/*
 * Runs the presenter's filter after each edit, passing the whole query text and the list given
 * when the watcher was built.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.mvp.model.market.MarketStatusBean;

import java.util.ArrayList;

/**
 * Filters the search list from the full market list on every change of the query.
 */
class SearchCodeTextWatcher implements TextWatcher {
    final SearchCodePresenter presenter;
    /**
     * Keeps the reference it was given, not a copy, so later changes to that list are seen by the
     * next filter run.
     */
    final ArrayList<MarketStatusBean> source;

    SearchCodeTextWatcher(SearchCodePresenter presenter, ArrayList<MarketStatusBean> source) {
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
        // Filtering happens in afterTextChanged, once the text is final; the two earlier callbacks
        // do nothing.
        presenter.filterMarkets(s.toString(), source);
    }
}
