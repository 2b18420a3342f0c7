/*
 * Shows the recent trade list for one trading pair and refreshes it on a five-second Timer. The
 * pair key comes from the arguments or from setPair, and is split on '-' into amount and price
 * codes that label the column headers. initData starts the timer and onPause stops it and sets
 * paused; onResume restarts it only after such a pause. updateTrades replaces the contents of the
 * adapter's backing list and notifies the adapter.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.TradeListAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.tong.mvp.presenter.f.offer.DealPresenter;
import com.talleza.tong.mvp.views.market.MarketPageView;
import com.talleza.tong.widget.ScrollableViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

public class DealFragment extends BaseAppFragment implements MarketPageView, ScrollableViewProvider {

  private List<Trade> trades;
  private TradeListAdapter adapter;
  @BindView(R.id.recycler) RecyclerView mRecyclerView;
  @BindView(R.id.tv_deal_price) TextView tv_deal_price;
  @BindView(R.id.tv_deal_num) TextView tv_deal_num;
  @Inject DealPresenter presenter;
  private Timer timer;
  /**
   * Set by onPause and read by onResume, so the first resume after creation does not start a
   * second timer on top of the one from initData.
   */
  boolean paused;
  /**
   * Recreated with this fragment on every timer start.
   */
  DealFragmentHandler refreshTask;
  String amountCode, priceCode;
  private String pairKey;

  public static DealFragment newInstance(String pairKey) {
    DealFragment fragment = new DealFragment();
    Bundle args = new Bundle();
    args.putString("pairKey", pairKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_deal;
  }

  @Override public void initDagger() {
    mFragmentComponent.inject(this);
  }

  @Override public void initData() {
    startRefreshTimer();
  }

  @Override public void initPresenter() {
    presenter.attachView(this);
  }

  @Override public void initViews() {
    if (getArguments() != null) {
      pairKey = getArguments().getString("pairKey");
      if (!TextUtils.isEmpty(pairKey)) {
        // A key like "AAA-BBB" gives amountCode AAA and priceCode BBB. A key without '-' leaves
        // both codes null, and they are still passed to the header strings.
        String[] pairString = pairKey.split("-");
        if (pairString.length > 1) {
          amountCode = pairString[0];
          priceCode = pairString[1];
        }
      }
    }
    trades = new ArrayList<>();
    showPriceAndAmount();
    adapter = new TradeListAdapter(trades, getActivity());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
  }

  private void showPriceAndAmount() {
    tv_deal_price.setText(getString(R.string.price_with_code, priceCode));
    tv_deal_num.setText(getString(R.string.amount_with_code, amountCode));
  }

  private void startRefreshTimer() {
    refreshTask = new DealFragmentHandler(this);
    // Cancelling any existing Timer first keeps only one periodic task alive when setPair or
    // onResume restarts refreshing.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    timer = new Timer();
    // Runs DealRefreshTask at once and then every 5000 ms on the Timer's own thread, not the main
    // thread.
    timer.schedule(new DealRefreshTask(this), 0, 5000);
  }

  private void stopRefreshTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  @Override public View getScrollableView() {
    return mRecyclerView;
  }

  @Override public void loadData(int type, Object o) {

  }

  @Override public void loadMoreData(int type, Object o) {

  }

  @Override public void loadNoData(int type) {

  }

  @Override public void onDestroy() {
    if (trades != null) {
      trades.clear();
      trades = null;
    }
    super.onDestroy();
    presenter.detachView();
  }

  public void updateTrades(List<Trade> trades) {
    // Returns only when the fragment is neither added nor visible. A null list skips the replace
    // step but still notifies the adapter.
    if (!isAdded() && !isVisible()) {
      return;
    }
    if (trades != null) {
      this.trades.clear();
      if (trades.size() != 0) {
        this.trades.addAll(trades);
      }
    }
    adapter.notifyDataSetChanged();
  }

  public void setPair(String pair) {
    this.pairKey = pair;
    if (!TextUtils.isEmpty(pair)) {
      String[] pairString = pair.split("-");
      if (pairString.length > 1) {
        amountCode = pairString[0];
        priceCode = pairString[1];
      }
    }
    // A null presenter means injection has not run yet. In that case only the pair fields change,
    // and no headers are set and no timer is started.
    if (presenter != null) {
      showPriceAndAmount();
      startRefreshTimer();
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override public void onResume() {
    super.onResume();
    // Only a prior onPause triggers a restart; the stop call before it clears any timer that is
    // still set.
    if (paused) {
      stopRefreshTimer();
      startRefreshTimer();
      paused = false;
    }
  }

  @Override public void onPause() {
    super.onPause();
    stopRefreshTimer();
    paused = true;
  }
}
