/*
 * Forwards a debounced click with its view to BankManagerActivity.onViewClicked, which tells the
 * buttons apart by the view it receives.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankManagerFirstClick extends DebouncingOnClickListener {
    final BankManagerActivity_ViewBinding binding;
    final BankManagerActivity activity;

    BankManagerFirstClick(BankManagerActivity_ViewBinding binding, BankManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops taps inside its debounce window, so rapid repeats never
        // reach doClick.
        this.activity.onViewClicked(view);
    }
}
