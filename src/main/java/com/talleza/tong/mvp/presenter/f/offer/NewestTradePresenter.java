/*
 * Shows the newest trades for a pair in a RecyclerView. setupAdapter builds a MarketAdapter over
 * the trades list. loadTrades requests exchange trades, and TradesObserver refills trades and
 * posts an adapter refresh on the UI thread. The list, the adapter and the activity are shared
 * with that observer and its TradesRefreshTask.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MarketAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.tong.mvp.presenter.market.NewestTradeContract;
import com.talleza.tong.mvp.views.market.fragments.NewestTransFragment;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新成交记录
 */
public class NewestTradePresenter extends BaseOperationPresenter implements NewestTradeContract {
        private NewestTransFragment view;
        final RxAppCompatActivity activity;
        /**
         * TradesObserver clears and refills this list in place, and the adapter is built over it,
         * so this field must not be reassigned.
         */
        List<Trade> trades = new ArrayList<>();
        MarketAdapter adapter;

    public NewestTradePresenter(PreferenceHelper business, Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * If this is never called, adapter stays null and TradesRefreshTask skips the refresh.
     */
    public void setupAdapter(RecyclerView rv){
        adapter = new MarketAdapter(R.layout.item_newest_trade,trades,8);
        rv.setAdapter(adapter);
    }

    public void attachView(BaseView view) {
        this.view = (NewestTransFragment) view;
    }

    @Override
    public void detachView() {

    }

    public void loadTrades(String baseCode, String quoteCode){
        convert(getServerApi(mContext).getExchangeTrades(baseCode,quoteCode)
                ,new TradesObserver(this), false);
    }

}
