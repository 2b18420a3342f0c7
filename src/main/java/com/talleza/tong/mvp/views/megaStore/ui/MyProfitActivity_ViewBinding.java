/*
 * Binds five view fields of MyProfitActivity and wires four clickable views, each through its own
 * listener class built from this binding and the target. It keeps references to the clickable
 * views so unbind can remove their listeners after nulling the target's fields. The one-argument
 * constructor searches the window decor view.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. A second unbind throws.
   */
  private MyProfitActivity target;

  /**
   * These four views are kept only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewCurrency;

  private View viewWithdrawal;

  private View viewReturnDetail;

  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'mTvAmount'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_profit_code, "field 'mTvCode'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_order, "field 'mTabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_profit, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Listener classes map to ids as follows: MyProfitClickListener to back,
    // MyProfitClickListener4 to currency, MyProfitClickListener3 to withdrawal, and
    // MyProfitClickListener2 to return detail. The number suffixes do not follow binding order.
    view = Utils.findRequiredView(source, R.id.iv_myProfit_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new MyProfitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_myProfit_currency, "method 'onViewClicked'");
    viewCurrency = view;
    view.setOnClickListener(new MyProfitClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_profit_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
    view.setOnClickListener(new MyProfitClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.ll_profit_return_detail, "method 'onViewClicked'");
    viewReturnDetail = view;
    view.setOnClickListener(new MyProfitClickListener2(this, target));
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    // Throws on a second call instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvCode = null;
    target.mTabLayout = null;
    target.rvList = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCurrency.setOnClickListener(null);
    viewCurrency = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewReturnDetail.setOnClickListener(null);
    viewReturnDetail = null;
  }
}
