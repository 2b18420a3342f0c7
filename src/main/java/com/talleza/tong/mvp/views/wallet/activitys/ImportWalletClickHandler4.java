/*
 * Passes each click that survives butterknife's debouncing on to
 * ImportWalletActivity.onViewClicked, together with the view that was clicked, leaving the
 * activity to decide what that click does.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

class ImportWalletClickHandler4 extends butterknife.internal.DebouncingOnClickListener {
    final ImportWalletActivity_ViewBinding binding;
    final ImportWalletActivity activity;

    ImportWalletClickHandler4(ImportWalletActivity_ViewBinding importWalletActivity_ViewBinding, ImportWalletActivity importWalletActivity) {
        super();
        this.binding = importWalletActivity_ViewBinding;
        this.activity = importWalletActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
