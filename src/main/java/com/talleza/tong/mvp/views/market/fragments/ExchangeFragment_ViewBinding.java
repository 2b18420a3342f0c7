/*
 * Connects an ExchangeFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching field, and gives every control listed in the fragment's
 * @OnClick a debouncing listener that forwards to onViewClicked. The views that carry listeners
 * are also kept here so unbind can detach them. unbind clears the fragment's view fields and these
 * listeners, and works only once: a second call throws.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.DepthMapView;

public class ExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ExchangeFragment target;

  /**
   * Each click view is kept here because some have no field in the fragment, and unbind must still
   * reach them to remove listeners.
   */
  private View viewTrans;

  private View viewPriceSub;

  private View viewPriceAdd;

  private View viewAmountSub;

  private View viewAmountAdd;

  private View viewCurrentOrder;

  private View viewHistoryOrder;

  private View viewDataFilter;

  private View viewDeminFilter;

  private View viewDrawal;

  /**
   * Each findRequired lookup throws if the id is missing or the view has the wrong type; the
   * description string names the field or method in that error.
   */
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.marketChangeRecyclerBuy = Utils.findRequiredViewAsType(source, R.id.market_change_recyclerBuy, "field 'marketChangeRecyclerBuy'", RecyclerView.class);
    target.marketChangeRecyclerSell = Utils.findRequiredViewAsType(source, R.id.market_change_recyclerSell, "field 'marketChangeRecyclerSell'", RecyclerView.class);
    target.listPriceCode = Utils.findRequiredViewAsType(source, R.id.market_change_list_price, "field 'listPriceCode'", TextView.class);
    target.listAmountCode = Utils.findRequiredViewAsType(source, R.id.market_change_list_amount, "field 'listAmountCode'", TextView.class);
    target.newestPrice = Utils.findRequiredViewAsType(source, R.id.frag_exchange_tv_newest_price, "field 'newestPrice'", TextView.class);
    target.newestSSGPrice = Utils.findRequiredViewAsType(source, R.id.frag_exchange_tv_newest_ssg_price, "field 'newestSSGPrice'", TextView.class);
    // The trade button is both a field and a click target, so it is found once, cast into the
    // field, and given the listener on the same view.
    view = Utils.findRequiredView(source, R.id.frag_exchange_btn_trans, "field 'changeBtBalance' and method 'onViewClicked'");
    target.changeBtBalance = Utils.castView(view, R.id.frag_exchange_btn_trans, "field 'changeBtBalance'", TextView.class);
    viewTrans = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final constructor parameter, so it keeps the
        // fragment reachable until the listener is removed in unbind.
        target.onViewClicked(p0);
      }
    });
    target.marketChangeTransPrice = Utils.findRequiredViewAsType(source, R.id.frag_exchange_et_price, "field 'marketChangeTransPrice'", EditText.class);
    target.marketChangeTransAmount = Utils.findRequiredViewAsType(source, R.id.frag_exchange_et_amount, "field 'marketChangeTransAmount'", EditText.class);
    target.transTotalCode = Utils.findRequiredViewAsType(source, R.id.frag_exchange_trans_total_code, "field 'transTotalCode'", TextView.class);
    target.transTotal = Utils.findRequiredViewAsType(source, R.id.frag_exchange_trans_total, "field 'transTotal'", EditText.class);
    target.approxiSsgCount = Utils.findRequiredViewAsType(source, R.id.frag_exchange_approxi_ssg, "field 'approxiSsgCount'", TextView.class);
    target.holdAmount = Utils.findRequiredViewAsType(source, R.id.frag_exchange_hold_amount, "field 'holdAmount'", TextView.class);
    target.transFromeWalletCode = Utils.findRequiredViewAsType(source, R.id.frag_exchange_trans_from_wallet_code, "field 'transFromeWalletCode'", TextView.class);
    target.dataFilterType = Utils.findRequiredViewAsType(source, R.id.frag_exhcange_tv_data_filter, "field 'dataFilterType'", TextView.class);
    target.deminFilterType = Utils.findRequiredViewAsType(source, R.id.frag_exhcange_tv_demin_filter, "field 'deminFilterType'", TextView.class);
    target.dataFilterImg = Utils.findRequiredViewAsType(source, R.id.frag_exhcange_img_data_filter, "field 'dataFilterImg'", ImageView.class);
    target.deminFilterImg = Utils.findRequiredViewAsType(source, R.id.frag_exhcange_img_demin_filter, "field 'deminFilterImg'", ImageView.class);
    target.depth_view = Utils.findRequiredViewAsType(source, R.id.depth_view, "field 'depth_view'", DepthMapView.class);
    // From here on, the views are click targets only; the fragment has no field for them, so only
    // the listener is attached.
    view = Utils.findRequiredView(source, R.id.frag_exchange_price_sub, "method 'onViewClicked'");
    viewPriceSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_price_add, "method 'onViewClicked'");
    viewPriceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_amount_sub, "method 'onViewClicked'");
    viewAmountSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_amount_add, "method 'onViewClicked'");
    viewAmountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_change_current_order, "method 'onViewClicked'");
    viewCurrentOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_change_history_order, "method 'onViewClicked'");
    viewHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_layout_data_filter, "method 'onViewClicked'");
    viewDataFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_layout_demin_filter, "method 'onViewClicked'");
    viewDeminFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_exchange_layout_drawal, "method 'onViewClicked'");
    viewDrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still write to the fragment.
    ExchangeFragment target = this.target;
    // Guards against running twice; after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from touching views of a layout that is being torn
    // down.
    target.marketChangeRecyclerBuy = null;
    target.marketChangeRecyclerSell = null;
    target.listPriceCode = null;
    target.listAmountCode = null;
    target.newestPrice = null;
    target.newestSSGPrice = null;
    target.changeBtBalance = null;
    target.marketChangeTransPrice = null;
    target.marketChangeTransAmount = null;
    target.transTotalCode = null;
    target.transTotal = null;
    target.approxiSsgCount = null;
    target.holdAmount = null;
    target.transFromeWalletCode = null;
    target.dataFilterType = null;
    target.deminFilterType = null;
    target.dataFilterImg = null;
    target.deminFilterImg = null;
    target.depth_view = null;

    // Removing each listener drops the view's link to the fragment, since every listener holds the
    // target.
    viewTrans.setOnClickListener(null);
    viewTrans = null;
    viewPriceSub.setOnClickListener(null);
    viewPriceSub = null;
    viewPriceAdd.setOnClickListener(null);
    viewPriceAdd = null;
    viewAmountSub.setOnClickListener(null);
    viewAmountSub = null;
    viewAmountAdd.setOnClickListener(null);
    viewAmountAdd = null;
    viewCurrentOrder.setOnClickListener(null);
    viewCurrentOrder = null;
    viewHistoryOrder.setOnClickListener(null);
    viewHistoryOrder = null;
    viewDataFilter.setOnClickListener(null);
    viewDataFilter = null;
    viewDeminFilter.setOnClickListener(null);
    viewDeminFilter = null;
    viewDrawal.setOnClickListener(null);
    viewDrawal = null;
  }
}
