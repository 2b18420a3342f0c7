/*
 * Passes a debounced tap on a bound ShareDetailListActivity view to its no-argument onViewClicked.
 * The handler does not learn which view was tapped.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareDetailListViewClickListener extends DebouncingOnClickListener {
    final ShareDetailListActivity target;
    final ShareDetailListActivity_ViewBinding binding;

    ShareDetailListViewClickListener(ShareDetailListActivity_ViewBinding binding, ShareDetailListActivity shareDetailListActivity) {
        this.binding = binding;
        target = shareDetailListActivity;
    }

    @Override
    public void doClick(View view) {
        // Skipped when the debounce rejects the tap.
        target.onViewClicked();
    }
}
