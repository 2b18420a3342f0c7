package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.CurrencyNameAdapter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class SelectCurrencySubscriber extends ApiSubscriber {

    final MyProfitSelectCurrencyActivity activity;

    SelectCurrencySubscriber(MyProfitSelectCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        // This is an unchecked cast, so the payload must be a list of names.
        List<String> currencies = (List<String>) result;
        showCurrencies(currencies);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    public void showCurrencies(List<String> currencies) {
        super.onNext(currencies);
        // The first result builds the adapter and its click listener. Later results go to the
        // existing adapter, with a click listener that indexes the latest list.
        if (activity.adapter == null) {
            activity.adapter = new CurrencyNameAdapter(currencies);
            activity.rv.setAdapter(activity.adapter);
            activity.adapter.setOnItemClickListener(new CurrencyItemClickListener(this, currencies));
        } else {
            activity.adapter.setNewData(currencies);
            activity.adapter.setOnItemClickListener(new CurrencyItemClickListener(this, currencies));
        }
    }
}
