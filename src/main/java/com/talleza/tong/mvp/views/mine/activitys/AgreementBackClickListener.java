/*
 * Butter Knife click listener that forwards a debounced click, with the clicked view, to
 * AgreementActivity.onViewClicked, so the activity can tell views apart by the view it receives;
 * the binding is only stored.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementBackClickListener extends DebouncingOnClickListener {
    final AgreementActivity_ViewBinding binding;
    final AgreementActivity activity;

    AgreementBackClickListener(AgreementActivity_ViewBinding agreementActivity_ViewBinding, AgreementActivity agreementActivity) {
        this.binding = agreementActivity_ViewBinding;
        this.activity = agreementActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
