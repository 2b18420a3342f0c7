/*
 * Debounced click listener that passes the clicked view to SearchCodeActivity.onViewClicked, which
 * chooses the action by view. The binding field is kept but unused.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

class SearchCodeViewClick extends butterknife.internal.DebouncingOnClickListener {
    final SearchCodeActivity_ViewBinding binding;
    final SearchCodeActivity activity;
    SearchCodeViewClick(SearchCodeActivity_ViewBinding binding, SearchCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
