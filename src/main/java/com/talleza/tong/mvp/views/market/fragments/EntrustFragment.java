/*
 * Shows the order book for one pair as a list, with the bids and asks placed side by side in each
 * row, under a depth chart header and a title row. A five-second Timer drives the refreshes. It is
 * started in initData and restarted by setPair, and by onResume after a pause. updateOrderBook
 * rebuilds the bid, ask and row lists from each OrderBooksBean, then notifies the adapter and the
 * depth view. The pair key is split on '-' into amount and price codes that are used in the column
 * titles.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.EntrustListAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.market.EntrustBean;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.presenter.f.offer.EntrustPresenter;
import com.talleza.tong.widget.DepthMapView;
import com.talleza.tong.widget.ScrollableViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

public class EntrustFragment extends BaseAppFragment implements ScrollableViewProvider {
  /**
   * Only the list is bound by ButterKnife; the depth view and the titles live in header layouts
   * inflated in initViews.
   */
  @BindView(R.id.sell_list) ListView sell_list;
  DepthMapView depthView;
  @Inject EntrustPresenter presenter;
  /**
   * bids and asks are handed to the depth view and rows to the adapter, and updateOrderBook
   * refills these same list objects.
   */
  private List<OrderBooksBean.Order> bids;
  private List<OrderBooksBean.Order> asks;
  private List<EntrustBean> rows;
  boolean paused;
  private EntrustListAdapter adapter;
  EntrustFragmentHandler refreshTask;
  private Timer timer;
  String amountCode, priceCode;
  private String pairKey;
  private TextView tv_left, tv_center, tv_right;

  public static EntrustFragment newInstance(String pairKey) {
    EntrustFragment fragment = new EntrustFragment();
    Bundle args = new Bundle();
    args.putString("pairKey", pairKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_entrust;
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
        String[] pairString = pairKey.split("-");
        if (pairString.length > 1) {
          amountCode = pairString[0];
          priceCode = pairString[1];
        }
      }
    }
    bids = new ArrayList<>();
    asks = new ArrayList<>();
    rows = new ArrayList<>();
    // Inflated with a null parent and added as list headers, so they scroll with the rows and the
    // adapter's positions start after them.
    View head =
        getLayoutInflater().inflate(R.layout.fragment_entrust_header, null);
    View title =
        getLayoutInflater().inflate(R.layout.fragment_entrust_title, null);
    tv_left = title.findViewById(R.id.tv_title_left);
    tv_center = title.findViewById(R.id.tv_title_center);
    tv_right = title.findViewById(R.id.tv_title_right);
    // The titles are filled here and again whenever setPair changes the codes.
    updateTitles();
    depthView = head.findViewById(R.id.depth_view);
    // The depth header goes first and the title row second, so the column titles sit directly
    // above the order rows.
    sell_list.addHeaderView(head);
    sell_list.addHeaderView(title);
    adapter = new EntrustListAdapter(getContext(), rows);
    sell_list.setAdapter(adapter);
    depthView.setData(bids, asks);
  }

  /**
   * Any running Timer is cancelled before a new one is made, so repeated setPair calls leave a
   * single periodic EntrustRefreshTask. It runs at once and then every 5000 ms.
   */
  private void startRefreshTimer() {
    refreshTask = new EntrustFragmentHandler(this);
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    timer = new Timer();
    timer.schedule(new EntrustRefreshTask(this), 0, 5000);
  }

  private void updateTitles() {
    // tv_left is null until initViews inflates the title row, so a setPair before that only stores
    // the codes.
    if (tv_left == null) {
      return;
    }
    tv_left.setText("买入 数量(" + amountCode + ")");
    tv_center.setText("价格(" + priceCode + ")");
    tv_right.setText("数量(" + amountCode + ") 卖出");
  }

  private void stopRefreshTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  @Override public View getScrollableView() {
    return sell_list;
  }

  @Override public void onDestroy() {
    if (bids != null) {
      bids.clear();
      bids = null;
    }
    if (asks != null) {
      asks.clear();
      asks = null;
    }
    if (rows != null) {
      rows.clear();
      rows = null;
    }
    super.onDestroy();
    presenter.detachView();
  }

  public void updateOrderBook(OrderBooksBean bookBean) {
    // Recreates bids and asks if onDestroy has nulled them, then replaces their contents with the
    // book's two sides. A null side simply stays empty.
    if (bids == null) {
      bids = new ArrayList<>();
    }
    if (asks == null) {
      asks = new ArrayList<>();
    }
    asks.clear();
    bids.clear();
    if (bookBean.getBids() != null) {
      bids.addAll(bookBean.getBids());
    }
    if (bookBean.getAsks() != null) {
      asks.addAll(bookBean.getAsks());
    }
    rows.clear();
    // With 3 bids and 5 asks, the first branch builds 5 rows: rows 0 to 2 carry both sides, and
    // rows 3 and 4 carry asks with an empty buy amount and price. Equal sizes take the second
    // branch and leave no blanks.
    int bSize = bids.size();
    int aSize = asks.size();
    // Pair bids and asks row by row; the shorter side is padded with empty cells
    if (aSize > bSize) {
      for (int i = 0; i < asks.size(); i++) {
        EntrustBean entrustBean = new EntrustBean();
        String bpStr;
        if (i < bids.size()) {
          OrderBooksBean.Order bOrder = bids.get(i);
          // toPlainString avoids exponent notation, so a small amount prints as 0.00001 rather
          // than 1E-5.
          entrustBean.setBuyAmount(bOrder.getAmount().toPlainString());
          bpStr = bOrder.getPrice().toPlainString();
        } else {
          entrustBean.setBuyAmount("");
          bpStr = "";
        }
        entrustBean.setBuyPrice(bpStr);
        OrderBooksBean.Order aOrder = asks.get(i);
        entrustBean.setSellAmount(aOrder.getAmount().toPlainString());
        entrustBean.setSellPrice(aOrder.getPrice().toPlainString());
        rows.add(entrustBean);
      }
    } else {
      for (int i = 0; i < bids.size(); i++) {
        EntrustBean entrustBean = new EntrustBean();
        String apStr;
        if (i < asks.size()) {
          OrderBooksBean.Order aOrder = asks.get(i);
          entrustBean.setSellAmount(aOrder.getAmount().toPlainString());
          apStr = aOrder.getPrice().toPlainString();
        } else {
          entrustBean.setSellAmount("");
          apStr = "";
        }
        entrustBean.setSellPrice(apStr);
        OrderBooksBean.Order bOrder = bids.get(i);
        entrustBean.setBuyAmount(bOrder.getAmount().toPlainString());
        entrustBean.setBuyPrice(bOrder.getPrice().toPlainString());
        rows.add(entrustBean);
      }
    }
    // The adapter and the depth view are refreshed only after all rows are built, and both read
    // the rebuilt lists.
    adapter.notifyDataSetChanged();
    depthView.setData(bids, asks);
  }

  public void showError(Throwable error) {
    showToast(error.getMessage());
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
    // Titles and timer are refreshed on every call. updateTitles itself skips the work while the
    // title views do not exist yet.
    updateTitles();
    startRefreshTimer();
  }

  @Override public void onPause() {
    super.onPause();
    stopRefreshTimer();
    paused = true;
  }

  @Override public void onResume() {
    super.onResume();
    // Restarts refreshing only after an onPause, since initData already started the first timer.
    if (paused) {
      stopRefreshTimer();
      startRefreshTimer();
      paused = false;
    }
  }
}
