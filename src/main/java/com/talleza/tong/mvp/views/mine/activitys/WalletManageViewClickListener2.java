/*
 * Another WalletManageActivity forwarder: a debounced tap on a bound view reaches the same
 * onViewClicked, which receives that view and can branch on it.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletManageViewClickListener2 extends DebouncingOnClickListener {
    final WalletManageActivity target;
    final WalletManageActivity_ViewBinding binding;

    WalletManageViewClickListener2(WalletManageActivity_ViewBinding binding, WalletManageActivity walletManageActivity) {
        this.binding = binding;
        target = walletManageActivity;
    }

    @Override
    public void doClick(View view) {
        // Taps rejected by the debounce base class never get here.
        target.onViewClicked(view);
    }
}
