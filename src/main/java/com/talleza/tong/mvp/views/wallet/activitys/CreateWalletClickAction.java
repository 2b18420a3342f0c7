/*
 * Forwards a debounced click on a bound view to CreateWallet.onViewClicked. It passes the view
 * itself, so the activity can tell which control fired; viewBinding is held but not read here.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateWalletClickAction extends DebouncingOnClickListener {
    final CreateWallet_ViewBinding viewBinding;
    final CreateWallet wallet;

    CreateWalletClickAction(CreateWallet_ViewBinding viewBinding, CreateWallet wallet) {
        this.viewBinding = viewBinding;
        this.wallet = wallet;
    }

    @Override
    public void doClick(View view) {
        wallet.onViewClicked(view);
    }
}
