/*
 * Forwards a debounced click on a bound WalletManageActivity view to onViewClicked. The tapped
 * view is passed along so the handler can tell which control was used.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletManageViewClickListener1 extends DebouncingOnClickListener {
    final WalletManageActivity target;
    final WalletManageActivity_ViewBinding binding;

    WalletManageViewClickListener1(WalletManageActivity_ViewBinding binding, WalletManageActivity walletManageActivity) {
        this.binding = binding;
        target = walletManageActivity;
    }

    @Override
    public void doClick(View view) {
        // Called only for taps the debounce lets through.
        target.onViewClicked(view);
    }
}
