/*
 * Shows the latest trades for a code pair and polls for new ones every five seconds. The pair
 * comes from the "ARG_CODE_PAIR" argument, split at "-" into base and quote codes. A Timer runs
 * NewestTransRefreshTask on its own thread; the task posts message 0 to
 * NewestTransFragmentHandler, which calls refreshData to ask the presenter for trades. onPause
 * stops the timer and sets paused, and onResume restarts polling only after such a pause.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.presenter.f.offer.NewestTradePresenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 最新成交
 */

public class NewestTransFragment extends BaseAppFragment {

    @BindView(R.id.newest_trans_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.frag_newest_price_code)
    TextView listLabPriceCode;
    @BindView(R.id.frag_newest_amount_code)
    TextView listLabAmountCode;

    /**
     * Set by the injector in initDagger; initPresenter, initViews, refreshData and onDestroy all
     * dereference it.
     */
    NewestTradePresenter presenter;
    NewestTransFragmentHandler refreshHandler;
    private Timer refreshTimer;
    private String baseCode;
    private String amountCode;
    private String quoteCode;
    private String priceCode;
    private String codePair;


    /**
     * NewestTransRefreshTask reads this flag, and while it is true the next tick cancels the task.
     */
    boolean paused;



    public static NewestTransFragment newInstance(String codePair) {
        NewestTransFragment fragment = new NewestTransFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CODE_PAIR", codePair);
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * A new handler is made on each start, bound to the calling thread's looper, and the old timer
     * is cancelled first so only one timer from this fragment polls. A fresh task is needed
     * because a cancelled TimerTask cannot be scheduled again.
     */
    private void startRefreshTimer() {
        refreshHandler = new NewestTransFragmentHandler(this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        TimerTask timerTask = new NewestTransRefreshTask(this);
        // The first tick runs immediately, then one follows every 5000 ms.
        refreshTimer.schedule(timerTask, 0, 5000);
    }

    final void refreshData() {
        /** 刷新最新成交 **/
        presenter.loadTrades(baseCode, quoteCode);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void onOrderBooksUpdated(OrderBooksBean orderBooksBean) {
        if (orderBooksBean == null) {
            return;
        }

        if (!isAdded())
            return;

    }

    public void showPairLabels(String amountCode, String priceCode) {
        this.amountCode = amountCode;
        this.priceCode = priceCode;

        listLabPriceCode.setText(String.format(getString(R.string.price_with_code), priceCode));
        listLabAmountCode.setText(String.format(getString(R.string.amount_with_code), amountCode));
    }

    /**
     * This updates only the label codes and restarts polling; refreshData keeps querying baseCode
     * and quoteCode.
     */
    public void changePair(String amountCode, String priceCode) {
        this.amountCode = amountCode;
        this.priceCode = priceCode;
        showPairLabels(amountCode, priceCode);
        startRefreshTimer();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_market_newest_trans;
    }


    @Override
    public void initDagger() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            codePair = getArguments().getString("ARG_CODE_PAIR");
            if (!TextUtils.isEmpty(codePair)) {
                // Example: "A-B" gives base "A" and quote "B", while a value with no "-" leaves
                // both codes unset.
                String[] vals = codePair.split("-");
                if (vals.length > 1) {
                    baseCode = vals[0];
                    quoteCode = vals[1];
                }
            }
        }
        showPairLabels(baseCode, quoteCode);
        startRefreshTimer();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.setupAdapter(recyclerView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }




    @Override
    public void onPause() {
        super.onPause();
        stopRefreshTimer();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps a plain resume from starting a second schedule; only a resume that
        // follows onPause restarts polling.
        if (paused) {
            stopRefreshTimer();
            startRefreshTimer();
            paused = false;
        }
    }
}
