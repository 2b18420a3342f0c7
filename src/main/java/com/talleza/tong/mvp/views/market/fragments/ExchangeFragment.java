/*
 * Drives one side (buy or sell) of a trading screen for a base/counter asset pair. It reads the
 * pair, side and an optional starting price from its arguments, labels the book lists and inputs
 * with the right asset codes, and hands the price and amount inputs and both order-book lists to
 * the injected presenter. Clicks either open other screens or delegate to the presenter, which
 * adjusts values, validates and submits orders, and opens the filter pop-ups. Public setters push
 * depth, totals, holdings and the SSG rate into the view, and they share the side, codes, price
 * and rate fields, so changing the side or pair re-runs the matching refresh.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.presenter.f.offer.ExchangePresenter;
import com.talleza.tong.mvp.views.market.MarketDetailView;
import com.talleza.tong.mvp.views.market.activity.OrderListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.ToastUtil;
import com.talleza.tong.widget.DepthMapView;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeFragment extends BaseAppFragment implements MarketDetailView {

    @BindView(R.id.market_change_recyclerBuy)
    RecyclerView marketChangeRecyclerBuy;//买
    @BindView(R.id.market_change_recyclerSell)
    RecyclerView marketChangeRecyclerSell;//卖

    @BindView(R.id.market_change_list_price)
    TextView listPriceCode;
    @BindView(R.id.market_change_list_amount)
    TextView listAmountCode;

    @BindView(R.id.frag_exchange_tv_newest_price)
    TextView newestPrice;//最新价格

    @BindView(R.id.frag_exchange_tv_newest_ssg_price)
    TextView newestSSGPrice;//最新ssg价值

    @BindView(R.id.frag_exchange_btn_trans)
    TextView changeBtBalance;//买入/卖出按钮

    @BindView(R.id.frag_exchange_et_price)
    EditText marketChangeTransPrice;//单价
    @BindView(R.id.frag_exchange_et_amount)
    EditText marketChangeTransAmount;//数量

    @BindView(R.id.frag_exchange_trans_total_code)
    TextView transTotalCode;
    @BindView(R.id.frag_exchange_trans_total)
    EditText transTotal;

    @BindView(R.id.frag_exchange_approxi_ssg)
    TextView approxiSsgCount;

    @BindView(R.id.frag_exchange_hold_amount)
    TextView holdAmount;
    @BindView(R.id.frag_exchange_trans_from_wallet_code)
    TextView transFromeWalletCode;

    @BindView(R.id.frag_exhcange_tv_data_filter)
    TextView dataFilterType;
    @BindView(R.id.frag_exhcange_tv_demin_filter)
    TextView deminFilterType;

    @BindView(R.id.frag_exhcange_img_data_filter)
    ImageView dataFilterImg;
    @BindView(R.id.frag_exhcange_img_demin_filter)
    ImageView deminFilterImg;

    @BindView(R.id.depth_view)
    DepthMapView depth_view;

    /**
     * Prices are labelled in counterCode and amounts in baseCode, as refreshLabels shows.
     */
    private String baseCode, counterCode;
    /**
     * Starting or last set unit price; a non-zero value prefills the price input, and it is the
     * base of the SSG estimate in updateSsgPrice.
     */
    private double price;
    /**
     * 0 means buy and any other value means sell; it also picks which asset the holdings label and
     * the transfer screen refer to.
     */
    private int operateType = 0;//交易类型
    /**
     * 1 hides the sell list, 2 hides the buy list, and any other value shows both (see
     * setHiddenSide).
     */
    private int hiddenSide = 0;//是否隐藏

    @Inject
    ExchangePresenter presenter;

    /**
     * Multiplier set by updateSsgPrice; until then every SSG estimate multiplies by zero.
     */
    private double ssgRate = 0;

    /**
     * Stores side, pair and price in the argument bundle under the same keys that initData (pair,
     * price) and initViews (side) read back.
     */
    public static ExchangeFragment newInstance(int operateType, String baseCode, String counterCode, double price) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_OPERATETYPE", operateType);
        args.putString("ARG_BASE_CODE", baseCode);
        args.putString("ARG_COUNTER_CODE", counterCode);
        args.putDouble("ARG_PRICE", price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_ex_change;
    }

    @Override
    public void initDagger() {
        mFragmentComponent.inject(this);
    }

    /**
     * refreshLabels uses both the presenter and the bound views, so this requires both to be ready
     * when initData runs.
     */
    @Override
    public void initData() {
        baseCode = getArguments().getString("ARG_BASE_CODE");
        counterCode = getArguments().getString("ARG_COUNTER_CODE");
        price = getArguments().getDouble("ARG_PRICE");
        refreshLabels();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Setting the side through setOperateType also swaps the trade button and tells the
        // presenter the side.
        operateType = getArguments().getInt("ARG_OPERATETYPE");
        setOperateType(operateType);
        depth_view.setShowAll(false);
    }

    @OnClick({R.id.frag_exchange_btn_trans, R.id.frag_exchange_layout_drawal, R.id.frag_exchange_price_sub, R.id
            .frag_exchange_price_add, R.id.frag_exchange_amount_sub, R.id.frag_exchange_amount_add, R.id
            .market_change_current_order, R.id.market_change_history_order, R.id.frag_exchange_layout_data_filter, R
            .id.frag_exchange_layout_demin_filter})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.frag_exchange_btn_trans:
                // Handling stops if the wallet check returns true or authorization fails; only
                // then does the presenter choose between submitting and showing the empty-input
                // toast.
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) return;
                if (!AccountUtils.isUserAuthorized(getActivity(), true)) return;
                if (presenter.canSubmit()) {
                    presenter.validateAndSubmit();
                } else {
                    ToastUtil.showShort(getActivity(), R.string.toast_price_count_empty);
                }
                break;
            case R.id.frag_exchange_layout_drawal:
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) return;
                intent = new Intent(getActivity(), AccountTransActivity.class);
                String code = operateType == 0 ? counterCode : baseCode; //买则是计价币种，卖是基础币种
                intent.putExtra("extra_code", code);
                startActivity(intent);
                break;
            // The first flag is true for the price buttons and false for the amount buttons; the
            // second is true for add and false for sub.
            case R.id.frag_exchange_price_sub:
                presenter.adjustValue(true, false);
                break;
            case R.id.frag_exchange_price_add:
                presenter.adjustValue(true, true);
                break;
            case R.id.frag_exchange_amount_sub:
                presenter.adjustValue(false, false);
                break;
            case R.id.frag_exchange_amount_add:
                presenter.adjustValue(false, true);
                break;
            // Both order buttons open the same list screen and differ only in the list type extra.
            case R.id.market_change_current_order:
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) return;
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("extra_list_type", "extra_current_orders");
                startActivity(intent);
                break;
            case R.id.market_change_history_order:
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) return;
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("extra_list_type", "extra_history_orders");
                startActivity(intent);
                break;
            case R.id.frag_exchange_layout_data_filter:
                // Index 0 is the data filter and 1 the demin filter, the same index setFilterText
                // and setFilterSelected use to pick which label to change.
                presenter.showFloatWindow(0, dataFilterType);
                break;
            case R.id.frag_exchange_layout_demin_filter:
                presenter.showFloatWindow(1, deminFilterType);
                break;
        }

    }

    /**
     * Runs on initData and again on every setTradeInfo, so the presenter's input bindings, asset
     * codes and both book lists are set up anew for each pair.
     */
    private void refreshLabels() {
        listPriceCode.setText(String.format(getString(R.string.price_with_code), counterCode));
        listAmountCode.setText(String.format(getString(R.string.amount_with_code), baseCode));

        marketChangeTransPrice.setHint(String.format(getString(R.string.price_with_code), counterCode));
        marketChangeTransAmount.setHint(String.format(getString(R.string.amount_with_code), baseCode));

        presenter.bindInputs(marketChangeTransPrice, marketChangeTransAmount);
        presenter.setAssetCodes(baseCode, counterCode);

        marketChangeRecyclerBuy.setLayoutManager(new LinearLayoutManager(getActivity()));
        marketChangeRecyclerSell.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The buy list is registered as 0 and the sell list as 1.
        presenter.setupOrderList(marketChangeRecyclerBuy, 0);
        presenter.setupOrderList(marketChangeRecyclerSell, 1);
        // A price of 0 means no prefill; for 1.5 the input gets the formatted value and the cursor
        // moves to its end so typing appends.
        if (this.price != 0) {
            marketChangeTransPrice.setText(FormatUtils.formatAmount(this.price));
            marketChangeTransPrice.setSelection(marketChangeTransPrice.getText().toString().length());
        }
    }

    /**
     * Side 0 gets the buy drawable and text, every other side the sell ones.
     */
    private void refreshTradeButton() {
        if (operateType == 0) {
            changeBtBalance.setBackground(getResources().getDrawable(R.mipmap.market_exchange_btn_buy));
            changeBtBalance.setText(getString(R.string.buy_tab));
        } else {
            changeBtBalance.setBackground(getResources().getDrawable(R.mipmap.market_exchange_btn_sell));
            changeBtBalance.setText(getString(R.string.sell_tab));
        }
        // The guard lets this run before injection; in that case the presenter is not told the
        // side.
        if (presenter != null) {
            presenter.setSide(operateType);
        }
        transFromeWalletCode.setText(operateType == 0 ? counterCode : baseCode);
    }

    /**
     * Left empty: this view updates only through its public setters.
     */
    @Override
    public void loadData(int resultCode, Object resultObj) {

    }

    @Override
    public void loadMoreData(int resultCode, Object resultObj) {

    }

    @Override
    public void loadNoData(int resultCode) {

    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the fragment's own teardown.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Overwrites both inputs and moves each cursor to the end. This estimate uses price times
     * rate: price 2 with rate 0.5 shows the formatted 1.
     */
    public void setPriceAndAmount(double price, double amount) {
        this.price = price;
        marketChangeTransPrice.setText(FormatUtils.formatAmount(price));
        marketChangeTransAmount.setText(FormatUtils.formatAmount(amount));
        marketChangeTransPrice.setSelection(marketChangeTransPrice.getText().length());
        marketChangeTransAmount.setSelection(marketChangeTransAmount.getText().length());
        approxiSsgCount.setText("≈ " + FormatUtils.formatAmount(price * this.ssgRate) + "SSG");
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
        refreshTradeButton();
    }

    /**
     * Type 0 updates the data label; any other value updates the demin label.
     */
    public void setFilterText(int type, String text) {
        if (type == 0) {
            dataFilterType.setText(text);
        } else {
            deminFilterType.setText(text);
        }
    }

    /**
     * Same index rule as setFilterText; selected swaps both the text colour and the dropdown icon.
     */
    public void setFilterSelected(int type, boolean selected) {
        if (type == 0) {
            dataFilterType.setTextColor(getResources().getColor(selected ? R.color.blue_market_leb_text_select : R.color.blue_market_leb_text));
            dataFilterImg.setImageResource(selected ? R.mipmap.market_icon_dropdown_selected : R.mipmap
                    .market_icon_dropdown_default);
        } else {
            deminFilterType.setTextColor(getResources().getColor(selected ? R.color.blue_market_leb_text_select : R.color.blue_market_leb_text));
            deminFilterImg.setImageResource(selected ? R.mipmap.market_icon_dropdown_selected : R.mipmap
                    .market_icon_dropdown_default);
        }
    }

    public void updateDepth(OrderBooksBean bookBean) {
        // Skipped when the fragment is not attached, because the bound views and resources are not
        // usable then.
        if (!isAdded()) return;
        // Fresh lists are copied so the depth view never gets null: missing bids or asks become an
        // empty side.
        List<OrderBooksBean.Order> buys = new ArrayList<>();
        List<OrderBooksBean.Order> sells = new ArrayList<>();
        if (bookBean.getBids() != null) {
            buys.addAll(bookBean.getBids());
        }

        if (bookBean.getAsks() != null) {
            sells.addAll(bookBean.getAsks());
        }

        depth_view.setData(buys, sells);
        // The presenter also receives the whole book, which it uses for the list adapters it set
        // up in refreshLabels.
        presenter.updateOrderBooks(bookBean);
        newestPrice.setText(FormatUtils.formatAmount(bookBean.getPrice()));
    }

    public void setHoldAmount(String amount) {
        // Side 0 shows the counter asset, other sides the base asset: amount "12.5" with
        // counterCode "XYZ" on side 0 reads "可用 12.5 XYZ".
        holdAmount.setText(String.format("可用 %s %s", amount, operateType == 0 ? counterCode : baseCode));
        transFromeWalletCode.setText(operateType == 0 ? counterCode : baseCode);
    }

    /**
     * Only the labels, inputs and lists are refreshed; the trade button and wallet code keep the
     * current side's code until setOperateType or setHoldAmount runs.
     */
    public void setTradeInfo(String baseCode, String counterCode, double price) {
        this.baseCode = baseCode;
        this.counterCode = counterCode;
        this.price = price;
        refreshLabels();
    }

    /**
     * Total is price times amount, e.g. amount 3 at price 0.5 gives 1.5. A zero total, including
     * an empty side, clears the field so its hint shows. Unlike setPriceAndAmount, the SSG
     * estimate here multiplies the amount, not the price, by the rate.
     */
    public void updateTotal(double amount, double price) {
        double total = price * amount;
        if (total == 0) {
            transTotal.setText("");
        } else {
            transTotal.setText(FormatUtils.formatAmount(total));
        }
        transTotalCode.setText(counterCode);
        approxiSsgCount.setText("≈ " + FormatUtils.formatAmount(amount * this.ssgRate) + "SSG");
    }

    public void setHiddenSide(int hiddenSide) {
        this.hiddenSide = hiddenSide;
        // Value 2 hides the buy list and value 1 hides the sell list, so at most one is hidden at
        // a time.
        marketChangeRecyclerBuy.setVisibility(this.hiddenSide == 2 ? View.GONE : View.VISIBLE);
        marketChangeRecyclerSell.setVisibility(this.hiddenSide == 1 ? View.GONE : View.VISIBLE);
    }

    public void updateSsgPrice(double ssgPrice, double ssgRate) {
        // The rate is kept for later estimates, while the estimate shown now uses the stored
        // price.
        this.ssgRate = ssgRate;
        approxiSsgCount.setText("≈ " + FormatUtils.formatAmount(this.price * ssgRate) + " SSG");
        newestSSGPrice.setText("≈ " + FormatUtils.formatAmount(ssgPrice) + " SSG");
    }
}
