/*
 * Debounced click listener forwarding the clicked view to SwitchCodeActivity.onViewClicked, which
 * decides the action. The binding reference is held but not read.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

class SwitchCodeViewClick extends butterknife.internal.DebouncingOnClickListener {
    final SwitchCodeActivity_ViewBinding binding;
    final SwitchCodeActivity activity;
    SwitchCodeViewClick(SwitchCodeActivity_ViewBinding binding, SwitchCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
