package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

/**
 * ButterKnife click binding that forwards to onViewClicked. The debouncing base ignores further
 * clicks until it re-enables itself.
 */
class KLineDetailViewClick3 extends butterknife.internal.DebouncingOnClickListener {
    final KLineDetailActivity_ViewBinding binding;
    final KLineDetailActivity activity;
    KLineDetailViewClick3(KLineDetailActivity_ViewBinding binding, KLineDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
