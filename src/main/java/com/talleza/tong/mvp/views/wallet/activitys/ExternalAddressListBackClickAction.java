/*
 * Debounced click handler for ExternalAddressListActivity that forwards the tapped view to the
 * same onViewClicked method as the add handler; the view decides the action.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalAddressListBackClickAction extends DebouncingOnClickListener {
    final ExternalAddressListActivity_ViewBinding viewBinding;
    final ExternalAddressListActivity activity;

    ExternalAddressListBackClickAction(ExternalAddressListActivity_ViewBinding viewBinding, ExternalAddressListActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
