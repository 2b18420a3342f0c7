/*
 * Binds the currency selection list into MyProfitSelectCurrencyActivity.rv and sets it back to
 * null on unbind.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class MyProfitSelectCurrencyActivity_ViewBinding implements Unbinder {
    private MyProfitSelectCurrencyActivity target;

    public MyProfitSelectCurrencyActivity_ViewBinding(MyProfitSelectCurrencyActivity target) {
        // Searches from the window's decor view, so the list id may sit anywhere in the layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyProfitSelectCurrencyActivity_ViewBinding(MyProfitSelectCurrencyActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_myProfitSelectCurrency, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyProfitSelectCurrencyActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
