/*
 * Routes a debounced tap and its view to BankManagerActivity.onViewClicked, one of several
 * listeners feeding that single handler.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankManagerThirdClick extends DebouncingOnClickListener {
    final BankManagerActivity_ViewBinding binding;
    final BankManagerActivity activity;

    BankManagerThirdClick(BankManagerActivity_ViewBinding binding, BankManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged so the activity can check which button fired.
        this.activity.onViewClicked(view);
    }
}
