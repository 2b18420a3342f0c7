/*
 * Shows one order passed in the launching intent. When "extra_history_order" is true, which is the
 * default, it reads a Trade, fills the fields from it and hides the cancel button. Otherwise it
 * reads an Offer and leaves cancel visible. Views are bound with ButterKnife, and the
 * CancelOfferPresenter is injected through the activity component and attached in initPresenter.
 * The cancel button opens a confirm dialog whose buttons are handled by separate listener classes.
 * If neither bean is present, a toast is shown and the screen closes.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.tong.mvp.presenter.f.offer.CancelOfferPresenter;
import com.talleza.tong.mvp.views.market.MarketSearchView;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

public class OrderDetailActivity extends BaseAppActivity implements MarketSearchView {


    /**
     * 顶部
     */
    @BindView(R.id.top_order_detail_centerName)
    TextView topTitle;
    @BindView(R.id.titleBarGroup)
    LinearLayout layoutToolBar;
    /**
     * 成交明细
     */
    private Trade trade;
    @BindView(R.id.order_detail_cast)
    TextView orderCast;
    @BindView(R.id.order_detail_cast_desc)
    TextView orderCastDesc;
    /**
     * 委单信息
     */
    Offer offer;
    @BindView(R.id.order_detail_amount)
    TextView amount;
    @BindView(R.id.order_detail_total_obta)
    TextView totalObta;
    @BindView(R.id.order_detail_total_trans)
    TextView totalTrans;
    @BindView(R.id.order_detail_price)
    TextView newestPrice;
    @BindView(R.id.order_detail_id)
    TextView orderId;
    @BindView(R.id.order_detail_time)
    TextView orderTime;
    @BindView(R.id.order_detail_modify)
    TextView modify;
    @BindView(R.id.order_detail_cancel)
    TextView cancel;
    /**
     * Decides which bean type is read from "extra_order_bean" and which show method fills the
     * layout.
     */
    private boolean historyOrder = false;
    @BindView(R.id.order_detail_title)
    TextView orderTitle;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_order_detail);

    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    /**
     * Filled by mActivityComponent.inject; attachView in initPresenter needs it already injected.
     */
    CancelOfferPresenter presenter;


    @Override
    public void loadData(int type, Object o) {

    }

    @Override
    public void loadMoreData(int type, Object o) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    public void initViewsAndListener() {
        //设置状态栏提示颜色等
        mImmersionBar.barColor(R.color.color_market_status_bg).statusBarDarkFont(false).fitsSystemWindows(false).init();
        layoutToolBar.setBackgroundColor(getResources().getColor(R.color.color_market_bg));
        topTitle.setTextColor(getResources().getColor(R.color.white));

        // A missing extra counts as true, so the Trade path is taken.
        historyOrder = getIntent().getBooleanExtra("extra_history_order", true);
        if (historyOrder) {
            topTitle.setText(R.string.title_offer_detail);
            cancel.setVisibility(View.GONE);
            trade = getIntent().getParcelableExtra("extra_order_bean");
            showTradeDetail();

        } else {
            topTitle.setText(R.string.title_trade_detail);
            offer = getIntent().getParcelableExtra("extra_order_bean");
            showOfferDetail();
        }
        // Both beans stay null when the extra is absent or of another type, so the screen cannot
        // show anything and closes.
        if (trade == null && offer == null) {
            showToast(getString(R.string.toast_order_dtat_error));
            AppManager.getInstance().finishCurrentActivity();
        }

    }

    private void showTradeDetail() {
        if (trade != null) {
            // Shown in parentheses, e.g. 123 becomes "(123)".
            orderId.setText(String.format("(%s)", trade.getOffer_id()));
            orderTime.setText(FormatUtils.formatTime(trade.getLedger_close_time()));
            //根据买卖方确定颜色和币种
            int color;
            String obta;
            String amountStr;
            String total;
            String cast;
            // The side decides the colour and the headline's label: the counter amount received
            // when base is the seller, paid otherwise.
            if (trade.isBase_is_seller()) {
                color = getResources().getColor(R.color.color_market_sell);
                obta = FormatUtils.formatAmount(trade.getCounter_amount());
                amountStr = FormatUtils.formatAmount(trade.getBase_amount()) + " " + trade.getBase_asset_code();
                // Only the total differs by side: seller-side trades show the counter amount, and
                // buyer-side trades show the base amount; cast is the same in both.
                total = FormatUtils.formatAmount(trade.getCounter_amount()) + " " + trade.getCounter_asset_code();
                cast = obta + trade.getCounter_asset_code();
            } else {
                color = getResources().getColor(R.color.color_market_buy);
                obta = FormatUtils.formatAmount(trade.getCounter_amount());
                amountStr = FormatUtils.formatAmount(trade.getBase_amount()) + " " + trade.getBase_asset_code();
                total = FormatUtils.formatAmount(trade.getBase_amount()) + " " + trade.getBase_asset_code();
                cast = obta + trade.getCounter_asset_code();
            }
            //设置
            orderCast.setTextColor(color);
            orderCastDesc.setTextColor(color);
            totalObta.setTextColor(color);
            totalTrans.setTextColor(color);
            // The price is the ratio N over D; a zero denominator is shown as 0 instead of being
            // divided.
            if (trade.getPrice().getD() == 0)
                newestPrice.setText(String.format("1 %s = %s %s", trade.getBase_asset_code(), 0, trade.getCounter_asset_code()));
            else
                newestPrice.setText(String.format("1 %s = %s %s", trade.getBase_asset_code(),
                        FormatUtils.formatAmount(trade.getPrice().getN() / trade.getPrice().getD()), trade.getCounter_asset_code()));
            orderCast.setText(obta);
            // The label reads total_get for seller-side trades and total_cast otherwise, matching
            // the colour chosen above.
            orderCastDesc.setText(getString(trade.isBase_is_seller() ? R.string.total_get : R.string.total_cast));
            amount.setText(amountStr);
            totalObta.setText(total);
            totalTrans.setText(cast);
        }


    }

    private void showOfferDetail() {
        if (offer != null) {
            orderId.setText(String.format("(%s)", offer.getId()));
            orderTime.setText(FormatUtils.formatTime(offer.getLast_modified_time()));
            // The buying-side total is amount times price, e.g. amount 10 at price 0.5 gives 5 of
            // the buying asset.
            String selling = FormatUtils.formatAmount(offer.getAmount() * offer.getPrice());
            totalObta.setText(String.format("%s %s", selling, offer.getBuying().getAsset_code()));
            orderTime.setText(FormatUtils.formatTime(offer.getLast_modified_time()));
            orderCast.setText(FormatUtils.formatAmount(offer.getAmount()));
            totalTrans.setText(String.format("%s %s", FormatUtils.formatAmount(offer.getAmount()), offer.getSelling().getAsset_code()));
            amount.setText(String.format("%s %s", FormatUtils.formatAmount(offer.getAmount()), offer.getSelling().getAsset_code()));
            // The rate is shown as one unit of the selling asset priced in the buying asset.
            newestPrice.setText(String.format("1 %s = %s %s", offer.getSelling().getAsset_code(),
                    FormatUtils.formatAmount(offer.getPrice()), offer.getBuying().getAsset_code()));
        }
    }

    @OnClick({R.id.top_order_detail_backBnt, R.id.order_detail_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_order_detail_backBnt:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.order_detail_cancel:
                showCancelDialog();
                break;
        }
    }

    private void showCancelDialog() {
        // The positive and negative buttons are handled by listener classes that receive this
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_msg_cancel_order);
        builder.setPositiveButton(getString(R.string.dialog_btn_sure), new OrderDetailConfirmClickListener(this));
        builder.setNegativeButton(R.string.give_up, new OrderDetailDismissClickListener(this));
        builder.create().show();
    }

}
