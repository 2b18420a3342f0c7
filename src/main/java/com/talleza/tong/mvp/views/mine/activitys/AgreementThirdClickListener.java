/*
 * A third Butter Knife debounced listener that passes the clicked view to
 * AgreementActivity.onViewClicked, where the activity decides the action from the view; the
 * binding is only stored.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementThirdClickListener extends DebouncingOnClickListener {
    final AgreementActivity_ViewBinding binding;
    final AgreementActivity activity;

    AgreementThirdClickListener(AgreementActivity_ViewBinding agreementActivity_ViewBinding, AgreementActivity agreementActivity) {
        this.binding = agreementActivity_ViewBinding;
        this.activity = agreementActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
