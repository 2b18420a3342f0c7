/*
 * Debounced ButterKnife click handler that passes taps on the red-envelope creation screen to the
 * activity.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class RedEnvelopeCreateSecondClickListener extends butterknife.internal.DebouncingOnClickListener {

    final RedEnvelopeCreateActivity_ViewBinding binding;
    final RedEnvelopeCreateActivity activity;

    RedEnvelopeCreateSecondClickListener(RedEnvelopeCreateActivity_ViewBinding binding, RedEnvelopeCreateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All four creation-screen listeners share onViewClicked, so the clicked view is what
        // separates them.
        activity.onViewClicked(view);
    }
}
