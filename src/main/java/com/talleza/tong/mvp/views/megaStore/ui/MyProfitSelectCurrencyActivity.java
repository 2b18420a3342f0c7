/*
 * Shows a screen whose vertical list is meant to list currency names. While the views are set up,
 * it sends a request for the dividend code through a fresh BaseRequestPresenter, and
 * SelectCurrencySubscriber takes the response together with this activity. The ListDataView
 * callbacks and the data, dagger and presenter hooks have empty bodies.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CurrencyNameAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;

public class MyProfitSelectCurrencyActivity extends BaseAppActivity implements ListDataView {
    @BindView(R.id.rv_myProfitSelectCurrency)
    RecyclerView rv;

    CurrencyNameAdapter adapter;

    Intent intent;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_profit_select_currency);
    }

    @Override
    protected void initViewsAndListener() {
        // A blank intent is created here for later use; nothing fills it in this class.
        intent = new Intent();

        rv.setLayoutManager(new LinearLayoutManager(this));

        // The request is built from the store URL service and handed to convert with a subscriber
        // that holds this activity, so the response is handled outside this class.
        BaseRequestPresenter.convert(new BaseRequestPresenter()
                        .getStoreUrl(this).getDividendCode(),
                new SelectCurrencySubscriber(this)
        );
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadData(int requestCode, Object data) {

    }

    @Override
    public void loadNoData(int requestCode) {

    }

    @Override
    public void loadMoreData(int requestCode, Object data) {

    }

    /**
     * Click handler that only closes the screen.
     */
    public void onBack(View view) {
        finish();
    }
}
