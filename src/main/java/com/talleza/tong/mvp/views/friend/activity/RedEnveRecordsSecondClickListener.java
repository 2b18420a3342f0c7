/*
 * Debounced ButterKnife click handler that forwards taps on the red-envelope records screen to the
 * activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class RedEnveRecordsSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RedEnveRecordsActivity_ViewBinding binding;
    final RedEnveRecordsActivity activity;

    RedEnveRecordsSecondClickListener(RedEnveRecordsActivity_ViewBinding binding, RedEnveRecordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The First and Third listeners call this same method, so only the view tells the clicks
        // apart.
        activity.onViewClicked(view);
    }
}
