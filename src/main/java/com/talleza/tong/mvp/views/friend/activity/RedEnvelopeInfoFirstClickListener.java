/*
 * Debounced ButterKnife click handler that hands taps on the red-envelope details screen to the
 * activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class RedEnvelopeInfoFirstClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RedEnvelopeInfoActivity_ViewBinding binding;
    final RedEnvelopeInfoActivity activity;

    RedEnvelopeInfoFirstClickListener(RedEnvelopeInfoActivity_ViewBinding binding, RedEnvelopeInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Both details-screen listeners call the same onViewClicked, so the passed view identifies
        // which one fired.
        activity.onViewClicked(view);
    }
}
