/*
 * Forwards debounced clicks to ExchangeActivaty.onViewClicked with the clicked view, which the
 * activity uses to pick the action. The stored binding is not read here.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;

class ExchangeViewClick3 extends butterknife.internal.DebouncingOnClickListener {
    final ExchangeActivaty_ViewBinding binding;
    final ExchangeActivaty activity;
    ExchangeViewClick3(ExchangeActivaty_ViewBinding binding, ExchangeActivaty activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
