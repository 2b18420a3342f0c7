/*
 * Forwards a debounced click, with the view, to AgreementActivity.onViewClicked, the same way
 * AgreementBackClickListener does, so one handler in the activity serves several bound views; the
 * binding is only held.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementSecondClickListener extends DebouncingOnClickListener {
    final AgreementActivity_ViewBinding binding;

    final AgreementActivity activity;

    AgreementSecondClickListener(AgreementActivity_ViewBinding agreementActivity_ViewBinding, AgreementActivity agreementActivity) {
        this.binding = agreementActivity_ViewBinding;
        this.activity = agreementActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
