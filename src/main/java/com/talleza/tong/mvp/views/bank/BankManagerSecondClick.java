/*
 * Passes a debounced click, with the clicked view, on to BankManagerActivity.onViewClicked; the
 * binding field is held but not read here.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankManagerSecondClick extends DebouncingOnClickListener {
    final BankManagerActivity_ViewBinding binding;
    final BankManagerActivity activity;

    BankManagerSecondClick(BankManagerActivity_ViewBinding binding, BankManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same onViewClicked handles every bound view, so the activity must branch on the view
        // it gets.
        this.activity.onViewClicked(view);
    }
}
