/*
 * Forwards each click that gets through butterknife's debouncing base class to
 * AccountTransActivity.onViewClicked, passing the clicked view unchanged so one activity method
 * can serve the bound views.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;

class AccountTransClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    final AccountTransActivity_ViewBinding binding;
    final AccountTransActivity activity;

    AccountTransClickListener2(AccountTransActivity_ViewBinding accountTransActivity_ViewBinding, AccountTransActivity accountTransActivity) {
        super();
        this.binding = accountTransActivity_ViewBinding;
        this.activity = accountTransActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
