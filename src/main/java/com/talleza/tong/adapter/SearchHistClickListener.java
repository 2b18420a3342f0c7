/*
 * Forwards a click on a search-history delete icon to the owning adapter's listener as onClear,
 * and does nothing when that listener is null.
 */
package com.talleza.tong.adapter;

import android.view.View;

class SearchHistClickListener implements View.OnClickListener {
    final SearchHistAdapter adapter;

    SearchHistClickListener(SearchHistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.listener) {
            adapter.listener.onClear();
        }
    }
}
