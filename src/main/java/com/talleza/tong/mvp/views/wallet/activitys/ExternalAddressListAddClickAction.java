/*
 * Debounced click handler that forwards the tapped view to
 * ExternalAddressListActivity.onViewClicked. The activity picks the action from the view, and this
 * handler shares that method with the back handler.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalAddressListAddClickAction extends DebouncingOnClickListener {
    final ExternalAddressListActivity_ViewBinding viewBinding;
    final ExternalAddressListActivity activity;

    ExternalAddressListAddClickAction(ExternalAddressListActivity_ViewBinding viewBinding, ExternalAddressListActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
