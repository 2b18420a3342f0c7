/*
 * Shows the detail screen for one store order. The order id and status come from the launching
 * Intent, OrderDetailPresenter loads the order, and bindOrderDetail spreads the returned
 * OrderDetailBean over the address, store, goods, price, time and shipping sections. The status
 * code the server returns then sets which bottom buttons appear, their labels, the status icon and
 * the countdown hint, and onClick branches on the same code. Every click first passes the
 * ClickFilterHook throttle, which drops a second click that comes too soon after the last accepted
 * one. OperaController events only raise a flag, and the order is reloaded on the next onResume.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PreviewItemAdapter;
import com.talleza.tong.adapter.PriceAdapter2;
import com.talleza.tong.adapter.PriceListAdapter;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.OrderDetailBean;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.OrderDetailPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.OrderDetailView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.utilslibrary.ImageLoader;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单详情
 */

public class MyOrderDetailActivity extends CustomActivity implements View.OnClickListener, OrderDetailView, OperaController.OperaListener {

    /**
     * Static description of the onClick execution join point. It is built once in ajc$preClinit
     * and passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs in the class initializer so ajc$tjp_0 exists before any onClick can build a join
        // point from it.
        ajc$preClinit();
    }

    SmartRefreshLayout refreshLayout;
    private RecyclerView goodsList;
    private TextView receiverNameText;
    private TextView receiverTelText;
    private TextView addressText;
    private LinearLayout msgLayout;
    private TextView msgText;
    private TextView orderNumText;
    private TextView createTimeText;
    private TextView payTimeText;
    private TextView sendTimeText;
    private TextView dealTimeText;
    private LinearLayout payTimeLayout;
    private LinearLayout sendTimeLayout;
    private LinearLayout dealTimeLayout;
    private TextView companyText;
    private LinearLayout companyLayout;
    private TextView orderNoText;
    private LinearLayout orderNoLayout;
    private ImageView storeImage;
    private TextView storeNameText;
    private TextView goodsNumText;
    private RecyclerView priceList;
    private RecyclerView postList;
    private RecyclerView orderList;
    private TextView payHintText;
    private RecyclerView payList;
    private ImageView statusImage;
    private TextView orderStatusText;
    private TextView timeHintText;
    private TextView logisticsText;
    private TextView cancelText;
    private TextView confirmText;
    RecommendFragment recommendFragment;

    /**
     * Order section of the last bound response. It stays null until bindOrderDetail succeeds,
     * which is why the confirm, connect and service paths check it before use.
     */
    CartGoodsItemBean orderDetail;
    /**
     * Starts as the "order_status" Intent extra and is replaced by the server's order_type_code on
     * each bind. updateButtons, updateHintText and both onClick status switches read it.
     */
    private String statusCode;
    private RelativeLayout receiverInfoLayout;
    /**
     * Set by onReceiveData and cleared in onResume after a reload, so several events arriving
     * while the screen is hidden cause only one reload.
     */
    private boolean needRefresh;
    /**
     * Starts as the "order_id" Intent extra and is replaced by the store order number on each
     * bind. It is what the presenter is keyed on and what the copy button puts on the clipboard.
     */
    private String orderSn;
    private LinearLayout bottomLayout;
    private LinearLayout errorLayout;
    private LinearLayout successLayout;
    private TextView errHintText;
    private TextView connectText;

    private String invoiceNo;//物流单号

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initViewRx() {
        refreshLayout = findViewById(R.id.refreshLayout);
        goodsList = findViewById(R.id.rv_order_detail);
        receiverNameText = findViewById(R.id.tv_receiver_name);
        receiverTelText = findViewById(R.id.tv_receiver_tel);
        addressText = findViewById(R.id.tv_address);
        msgLayout = findViewById(R.id.ll_msg);
        msgText = findViewById(R.id.tv_msg);
        orderNumText = findViewById(R.id.tv_order_num);
        createTimeText = findViewById(R.id.tv_create_time);
        payTimeText = findViewById(R.id.tv_pay_time);
        sendTimeText = findViewById(R.id.tv_send_time);
        dealTimeText = findViewById(R.id.tv_deal_time);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        sendTimeLayout = findViewById(R.id.ll_send_time);
        dealTimeLayout = findViewById(R.id.ll_deal_time);
        companyText = findViewById(R.id.tv_company);
        companyLayout = findViewById(R.id.ll_company);
        orderNoText = findViewById(R.id.tv_order_no);
        orderNoLayout = findViewById(R.id.ll_order_no);
        storeImage = findViewById(R.id.iv_store_img);
        storeNameText = findViewById(R.id.tv_store_name);
        goodsNumText = findViewById(R.id.tv_goods_num);
        priceList = findViewById(R.id.rv_price_list);
        postList = findViewById(R.id.rv_post_list);
        orderList = findViewById(R.id.rv_order_list);
        payHintText = findViewById(R.id.tv_pay_hint);
        payList = findViewById(R.id.rv_pay_list);
        statusImage = findViewById(R.id.iv_status);
        orderStatusText = findViewById(R.id.tv_order_status);
        timeHintText = findViewById(R.id.tv_time);
        logisticsText = findViewById(R.id.tv_logistics);
        connectText = findViewById(R.id.tv_connect);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        bottomLayout = findViewById(R.id.ll_bottom);
        errorLayout = findViewById(R.id.ll_error);
        successLayout = findViewById(R.id.ll_success);
        // The retry button is the only view given a click listener in this method.
        TextView errRefresh = findViewById(R.id.tv_err_refresh);
        errHintText = findViewById(R.id.err_hint);
        errRefresh.setOnClickListener(this);
        receiverInfoLayout = findViewById(R.id.rl_receiver_info);
    }

    @Override
    protected void initDataRx() {
        // Registered before anything loads, so events posted while this screen is alive set
        // needRefresh. onDestroy removes the registration.
        OperaController.getInstance().registerOperaListener(this);
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_id");
        statusCode = intent.getStringExtra("order_status");
        String goods_id = intent.getStringExtra("goods_id");

        // The recommendation list gets the "goods_id" extra through its arguments and a callback
        // wrapping this activity. commitAllowingStateLoss lets the replace go through even after
        // the activity state has been saved.
        recommendFragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("goods_id", goods_id);
        recommendFragment.setArguments(args);
        recommendFragment.setListener(new OrderLoadCallback(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, recommendFragment).commitAllowingStateLoss();
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));

        ((OrderDetailPresenter) mPresenter).setOrderId(orderSn);
        // The presenter must hold the order id before this first load, so setOrderId comes first.
        refreshData();
    }

    /**
     * Keeps the error layout and the content plus bottom bar mutually exclusive. Passing true
     * hides the content and shows the error layout, and passing false does the reverse.
     */
    private void showErrorView(boolean show) {
        if(show) {
            bottomLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a second count into "N天N小时N分钟". The day part appears only when it is non-zero, the
     * hour part always appears, and leftover seconds are computed but never appended. For example,
     * 90061 gives day 1, hour 1, minute 1 and the text "1天1小时1分钟", while 3599 gives "0小时59分钟".
     */
    public static String formatDuration(long time) {
        long DAY =     86400;
        long HOUR =    3600;
        long MINUTE =  60;
        long SECOND =  1;
        long day, hour, minute, second;
        StringBuilder sb = new StringBuilder();
        day = time / DAY;
        hour = (time - day * DAY) / HOUR;
        minute = (time - day * DAY - hour * HOUR) / MINUTE;
        second = (time - day * DAY - hour * HOUR - minute * MINUTE) / SECOND;

        if(day != 0) sb.append(day).append("天");
        sb.append(hour).append("小时");
        sb.append(minute).append("分钟");
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        // Wraps the click in a join point and sends it through the ClickFilterHook advice, which
        // decides whether onClick_aroundBody runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The click logic itself, static and reached only from the advice. The activity is passed in
     * as ajc$this.
     */
    static final /* synthetic */ void onClick_aroundBody(MyOrderDetailActivity ajc$this, View v, JoinPoint joinPoint) {

        ClipboardManager cm;
        ClipData mClipData1;
        // The clipboard is looked up once, up front, because only the two copy cases use it, and
        // both skip the copy when it is null.
        cm = (ClipboardManager)ajc$this.getSystemService(Context.CLIPBOARD_SERVICE);
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_store_img:
            case R.id.tv_store_name:
                intent = new Intent(ajc$this, StoreMainActivity.class);
                // Assumes a bound order. This case does not check orderDetail for null the way the
                // confirm branch does.
                intent.putExtra("store_id", ajc$this.orderDetail.getStore_id());
                ajc$this.startActivity(intent);
                break;
            case R.id.tv_logistics:
                intent = new Intent(ajc$this, MyOrderLogisticsActivity.class);
                // Passes the carrier name and tracking number from the bound order to the
                // logistics screen.
                intent.putExtra("logistics_name", ajc$this.orderDetail.getShipping_name());
                intent.putExtra("logistics_no", ajc$this.orderDetail.getInvoice_no());
                ajc$this.startActivity(intent);
                break;
            case R.id.tv_err_refresh: // 再次刷新
                // Retry reloads the order, turns load-more back on, and restarts the
                // recommendation list from page 1.
                ajc$this.showProgress("");
                ajc$this.refreshData();
                ajc$this.refreshLayout.setEnableLoadMore(true);
                ajc$this.recommendFragment.loadPage(1);
                break;
            case R.id.tv_cancel:
                String status = ajc$this.statusCode;
                // The same button means different things per status, matching the labels
                // updateButtons gives cancelText. WAIT_PAY asks to cancel, WAIT_RECEIVE opens the
                // service picker, and WAIT_COMMENT opens evaluation.
                switch (status) {
                    case "WAIT_PAY":
                        // Nothing happens unless the user accepts. The positive button hands the
                        // work to OrderCancelClickListener, and the dialog cannot be dismissed by
                        // touching outside it or pressing back.
                        new CircleDialog.Builder()
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("取消订单？")
                                .setNegative(ajc$this.getString(R.string.dialog_btn_cancel), null)
                                .setPositive(ajc$this.getString(R.string.dialog_btn_sure), new OrderCancelClickListener(ajc$this))
                                .setNegative(ajc$this.getString(R.string.dialog_btn_cancel), null)
                                .show(ajc$this.getSupportFragmentManager());
                        break;
                    case "WAIT_RECEIVE":
                        //服务
                        ajc$this.openServiceSelect();
                        return;
                    case "WAIT_COMMENT":
                        intent = new Intent();
                        intent.setClass(ajc$this, GoodsEvalPreviewActivity.class);
                        // The numeric order id is converted to a String because the evaluation
                        // screen reads this extra as text.
                        intent.putExtra("order_id", String.valueOf(ajc$this.orderDetail.getOrder_id()));
                        ajc$this.startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_confirm:
                String status2 = ajc$this.statusCode;
                // Mirrors confirmText's labels. WAIT_PAY pays, WAIT_SEND and WAIT_COMMENT open the
                // service picker, and WAIT_RECEIVE confirms receipt.
                switch (status2) {
                    case "WAIT_PAY":
                        if(ajc$this.orderDetail != null) {
                            // Shows a spinner and asks the presenter to change the status using
                            // the store order number under the key "store_order_sn". A failure
                            // comes back through showError(String), which hides the spinner.
                            ajc$this.showProgress("");
                            ((OrderDetailPresenter) ajc$this.mPresenter).changeOrderStatus(ajc$this.orderDetail.getStore_order_sn(), "store_order_sn");
                        }
                        break;
                    case "WAIT_SEND":
                        //服务
                        ajc$this.openServiceSelect();
                        return;
                    case "WAIT_RECEIVE":
                        // Confirming receipt needs an explicit yes, and OrderConfirmClickListener
                        // runs only on the positive button.
                        new CircleDialog.Builder()
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("确认收货？")
                                .setNegative(ajc$this.getString(R.string.dialog_btn_cancel), null)
                                .setPositive(ajc$this.getString(R.string.dialog_btn_sure), new OrderConfirmClickListener(ajc$this))
                                .setNegative(ajc$this.getString(R.string.dialog_btn_cancel), null)
                                .show(ajc$this.getSupportFragmentManager());
                        break;
                    case "WAIT_COMMENT":
                        //服务
                        ajc$this.openServiceSelect();
                        return;
                    default:
                        break;
                }
                break;
            case R.id.tv_connect:
                if(ajc$this.orderDetail != null) {
                    // The store's QQ number is used as the chat conversation id with chat type 1.
                    // When it is empty, nothing opens.
                    String qq = ajc$this.orderDetail.getStore_qq();
                    if(!TextUtils.isEmpty(qq)) {
                        Intent intent1 = new Intent(ajc$this, ChatActivity.class); //商家qq
                        intent1.putExtra("extra_chat_convesation_id", qq);
                        intent1.putExtra("extra_chat_type", 1);
                        ajc$this.startActivity(intent1);
                    }
                }
                break;
            case R.id.tv_copy:
                // Copies the current orderSn, which after a bind is the store order number shown
                // in the order info section.
                ClipData mClipData = ClipData.newPlainText("Label", String.valueOf(ajc$this.orderSn));
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ajc$this.showToast("复制成功");
                }
                break;
            case R.id.tv_order_copy:
                // Copies the tracking number saved during the last bind.
                mClipData1 = ClipData.newPlainText("Label", String.valueOf(ajc$this.invoiceNo));
                if (cm != null) {
                    cm.setPrimaryClip(mClipData1);
                    ajc$this.showToast("复制成功");
                }
                break;
        }
    }

    /**
     * Shared cleanup for the error callbacks. It ends the progress dialog and both the refresh and
     * load-more animations, so no spinner is left running whichever action failed.
     */
    final void finishLoading() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Request errors here only show a toast and keep the current content, unlike
     * showError(Throwable), which swaps in the error layout.
     */
    @Override
    public void showError(String info) {
        finishLoading();
        showToast(info);
    }

    @Override
    public void showConfirmError(String errMsg) {
        finishLoading();
        showToast(errMsg);
    }

    @Override
    public void showCancelError(String errMsg) {
        finishLoading();
        showToast(errMsg);
    }

    /**
     * A failed load replaces the whole screen with the error layout and puts the throwable's
     * message in its hint, so the retry button is the way back.
     */
    @Override
    protected void showError(Throwable t) {
        hideProgress();
        showErrorView(true);
        errHintText.setText(t.getMessage());
    }

    @Override
    protected void showInfo(Object o) {
        // Order loads arrive here as a plain Object and are cast to OrderDetailBean.
        bindOrderDetail((OrderDetailBean)o);
    }

    /**
     * Binds one response. A null response shows the error layout. Otherwise the view state is
     * rebuilt from the response, including statusCode and orderSn, before updateButtons and the
     * countdown read them.
     */
    protected void bindOrderDetail(OrderDetailBean data) {
        hideProgress();
        if(data != null) {
            showErrorView(false);
            // 地址信息
            AddressBean userAddress = data.getAddress();
            if(userAddress != null) {
                receiverNameText.setText(userAddress.getConsignee());
                receiverTelText.setText(userAddress.getMobile());
                // Joins the non-null region levels with spaces and then the street address. For
                // example, province A, city B, no district or town, and address X give "A B X".
                StringBuilder sb = new StringBuilder();
                AddressItemBean province = userAddress.getProvince();
                AddressItemBean city = userAddress.getCity();
                AddressItemBean district = userAddress.getDistrict();
                AddressItemBean town = userAddress.getTwon();
                if(province != null) { sb.append(province.getName()).append(" "); }
                if(city != null) { sb.append(city.getName()).append(" "); }
                if(district != null) { sb.append(district.getName()).append(" "); }
                if(town != null) { sb.append(town.getName()).append(" "); }
                sb.append(userAddress.getAddress());
                addressText.setText(sb.toString());
            }
            orderDetail = data.getOrder_detail();
            if(orderDetail != null) {
                // The server's status replaces the Intent's status, so buttons, hints and click
                // branches follow the latest order state.
                statusCode = orderDetail.getOrder_type_code();
                orderSn = orderDetail.getStore_order_sn();

                // 商店信息
                ImageLoader.with(this)
                   .load(orderDetail.getStore_logo())
                   .placeholder(R.mipmap.ic_store_default_header)
                   .error(R.mipmap.ic_store_default_header)
                   .into(storeImage);
                storeNameText.setText(orderDetail.getStore_name());

                // 商品
                PreviewItemAdapter goodsAdapter = new PreviewItemAdapter(orderDetail.getGoods_list(), new OrderGoodsClickListener(this));
                goodsList.setLayoutManager(new LinearLayoutManager(this));
                goodsList.setAdapter(goodsAdapter);
                goodsNumText.setText(String.valueOf("x" + orderDetail.getTotal_goods_num()));

                // 费用
                // 商品
                PriceAdapter2 goodsPayAdapter = new PriceAdapter2(orderDetail.getOrder_amount());
                priceList.setLayoutManager(new LinearLayoutManager(this));
                priceList.setAdapter(goodsPayAdapter);
                // 运费

                PriceAdapter2 postPayAdapter = new PriceAdapter2(orderDetail.getFreight_fee());
                postList.setLayoutManager(new LinearLayoutManager(this));
                postList.setAdapter(postPayAdapter);
                // 总额
                PriceAdapter2 orderPayAdapter = new PriceAdapter2(orderDetail.getTotal_amount());
                orderList.setLayoutManager(new LinearLayoutManager(this));
                orderList.setAdapter(orderPayAdapter);
                // 支付信息
                PriceListAdapter payListAdapter = new PriceListAdapter(orderDetail.getTotal_amount());
                payList.setLayoutManager(new LinearLayoutManager(this));
                payList.setAdapter(payListAdapter);
                // 订单信息
                orderNumText.setText(orderSn);
                createTimeText.setText(orderDetail.getAdd_time());
                // 备注信息
                String userNote =  orderDetail.getUser_note();
                // Each optional row below is hidden when its value is empty and filled otherwise.
                if(TextUtils.isEmpty(userNote)) { msgLayout.setVisibility(View.GONE); }
                else { msgLayout.setVisibility(View.VISIBLE); msgText.setText(userNote);}
                // 支付时间
                String payDate =  orderDetail.getPay_time();
                if(TextUtils.isEmpty(payDate)) { payTimeLayout.setVisibility(View.GONE); }
                else { payTimeLayout.setVisibility(View.VISIBLE); payTimeText.setText(payDate);}
                // 发货时间
                String sendDate =  orderDetail.getShipping_time();
                if(TextUtils.isEmpty(sendDate)) { sendTimeLayout.setVisibility(View.GONE); }
                else { sendTimeLayout.setVisibility(View.VISIBLE); sendTimeText.setText(sendDate);}
                // 成交时间
                String dealDate =  orderDetail.getConfirm_time();
                if(TextUtils.isEmpty(dealDate)) { dealTimeLayout.setVisibility(View.GONE); }
                else { dealTimeLayout.setVisibility(View.VISIBLE); dealTimeText.setText(dealDate);}
                // 公司信息
                String companyInfo =  orderDetail.getShipping_name();
                if(TextUtils.isEmpty(companyInfo)) { companyLayout.setVisibility(View.GONE); }
                else { companyLayout.setVisibility(View.VISIBLE); companyText.setText(companyInfo);}

                // 物流单号
                invoiceNo =  orderDetail.getInvoice_no();
                if(TextUtils.isEmpty(invoiceNo)) { orderNoLayout.setVisibility(View.GONE); }
                else { orderNoLayout.setVisibility(View.VISIBLE); orderNoText.setText(invoiceNo);}
                String deliveryType = orderDetail.getShipping_code();//配送类型名称
                // Runs after the per-row checks and overrides them. With the "zhgShipping" code
                // the time, carrier and tracking rows and the receiver block are all shown, even
                // when empty. With any other code they are all hidden.
                if(TextUtils.equals(deliveryType, "zhgShipping")) {
                    payTimeLayout.setVisibility(View.VISIBLE);
                    sendTimeLayout.setVisibility(View.VISIBLE);
                    dealTimeLayout.setVisibility(View.VISIBLE);
                    companyLayout.setVisibility(View.VISIBLE);
                    orderNoLayout.setVisibility(View.VISIBLE);
                    receiverInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    payTimeLayout.setVisibility(View.GONE);
                    sendTimeLayout.setVisibility(View.GONE);
                    dealTimeLayout.setVisibility(View.GONE);
                    companyLayout.setVisibility(View.GONE);
                    orderNoLayout.setVisibility(View.GONE);
                    receiverInfoLayout.setVisibility(View.GONE);
                }

                // Only two statuses get a countdown: WAIT_PAY uses the remaining payment time and
                // also relabels the amount as still to pay, and WAIT_RECEIVE uses confirmed_time.
                // Other statuses keep interval at 0, so no new timer starts.
                long interval = 0;
                payHintText.setText("实付款");
                if ("WAIT_PAY".equals(statusCode)) {
                    interval = orderDetail.getRemain_payment_time();
                    payHintText.setText(getString(R.string.store_need_pay));
                } else if ("WAIT_RECEIVE".equals(statusCode)) {
                    interval = orderDetail.getConfirmed_time();
                }
                if(interval > 0) {
                    startCountDown(interval);
                }

                updateButtons();
                ((OrderDetailPresenter) mPresenter).setOrderId(orderSn);
            }

        } else {
            showErrorView(true);
        }
    }

    private OrderCountDownTimer countDownTimer;

    /**
     * Fills the hint with the formatted remaining time for WAIT_PAY or WAIT_RECEIVE. Any other
     * status leaves the hint text unchanged.
     */
    public void updateHintText(long interval) {
        String duration = MyOrderDetailActivity.formatDuration(interval);
        if ("WAIT_PAY".equals(statusCode)) { //待付款
            timeHintText.setText(getString(R.string.store_wait_pay_hint, duration));
        } else if ("WAIT_RECEIVE".equals(statusCode)) { //待收货
            timeHintText.setText(getString(R.string.store_wait_confirm_hint, duration));
        }
    }

    /**
     * Resets the bottom bar to hidden first, so a status not listed leaves the bar hidden and the
     * icon resource 0. Each case then sets button visibility and labels to match the onClick
     * branches.
     */
    private void updateButtons() {

        bottomLayout.setVisibility(View.GONE);
        int iconRes = 0;
        // 待付款,待发货,待收货,待评价,已完成,
        switch (statusCode) {
            case "WAIT_PAY": // store_pay_now 待付款
                bottomLayout.setVisibility(View.VISIBLE);
                iconRes = R.mipmap.ic_order_wait_pay;
                timeHintText.setVisibility(View.VISIBLE);
                connectText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                confirmText.setVisibility(View.VISIBLE);
                confirmText.setText(getString(R.string.store_pay_now));
                logisticsText.setVisibility(View.GONE);
                break;
            case "WAIT_SEND": // store_order_service 待发货
                bottomLayout.setVisibility(View.VISIBLE);
                iconRes = R.mipmap.ic_order_wait_send;
                timeHintText.setVisibility(View.GONE);
                connectText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                confirmText.setVisibility(View.GONE);
                // The service button is offered only while the order's service_status is 0.
                if(orderDetail.getService_status() == 0) {
                    confirmText.setVisibility(View.VISIBLE);
                }
                confirmText.setText(getString(R.string.store_order_service));

                logisticsText.setVisibility(View.GONE);
                break;
            case "WAIT_RECEIVE": // store_order_confirm 待收货
                bottomLayout.setVisibility(View.VISIBLE);
                iconRes = R.mipmap.ic_order_wait_receive;
                timeHintText.setVisibility(View.VISIBLE);
                connectText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                confirmText.setVisibility(View.VISIBLE);
                // Shown first with everything else, then hidden again unless service_status is 0.
                // The final visibility depends only on that flag.
                cancelText.setVisibility(View.GONE);
                if(orderDetail.getService_status() == 0) {
                    cancelText.setVisibility(View.VISIBLE);
                }
                logisticsText.setVisibility(View.VISIBLE);
                cancelText.setText(getString(R.string.store_order_service));
                confirmText.setText(getString(R.string.store_order_confirm));

                break;
            case "WAIT_COMMENT": // 待评价
                bottomLayout.setVisibility(View.VISIBLE);
                iconRes = R.mipmap.ic_order_wait_eval;
                timeHintText.setVisibility(View.GONE);
                connectText.setVisibility(View.VISIBLE);
                confirmText.setVisibility(View.VISIBLE);
                logisticsText.setVisibility(View.VISIBLE);
                // The cancel slot becomes the evaluation button, shown only while is_comment is 0.
                // The confirm slot becomes the service button, shown only while service_status is
                // 0.
                cancelText.setText(getString(R.string.store_order_eval));
                cancelText.setVisibility(View.GONE);
                if(orderDetail.getIs_comment() == 0) {
                    cancelText.setVisibility(View.VISIBLE);
                }
                confirmText.setText(getString(R.string.store_order_service));
                confirmText.setVisibility(View.GONE);
                if(orderDetail.getService_status() == 0) {
                    confirmText.setVisibility(View.VISIBLE);
                }
                break;
            case "FINISH": //成交订单
                bottomLayout.setVisibility(View.VISIBLE);
                iconRes = R.mipmap.ic_order_wait_eval;
                timeHintText.setVisibility(View.GONE);
                connectText.setVisibility(View.VISIBLE);
                confirmText.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
                break;
        }
        // 订单状态描述，直接取对应的字符串
        String orderType = (orderDetail != null)? orderDetail.getOrder_type() : "";
        orderStatusText.setText(orderType);
        statusImage.setImageResource(iconRes);
    }

    /**
     * Keeps at most one timer alive across repeated binds by cancelling the old one first. The
     * interval is in seconds and the timer works in milliseconds, ticking each second; for
     * example, 1800 becomes 1,800,000 ms.
     */
    private void startCountDown(long interval) {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new OrderCountDownTimer(this, interval * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void showConfirmSuccess() {
        // Posts event 5001. onReceiveData turns that event into a reload on the next onResume.
        OperaController.getInstance().doPost(5001, null);

    }

    @Override
    public void showCancelSuccess() {
        // Same event as showConfirmSuccess but with data 4. onReceiveData here ignores the data and only
        // sets the flag.
        OperaController.getInstance().doPost(5001, 4);
    }

    @Override
    public void showOrderResult(String param) {
        // An empty parameter means the payment finished and opens the success screen. A non-empty
        // one is forwarded to PayConfirmActivity as the "param" extra.
        hideProgress();
        Intent intent = new Intent();
        if(TextUtils.isEmpty(param)) {
            intent.setClass(this, PaySuccessActivity.class);
        } else {
            intent.setClass(this, PayConfirmActivity.class);
            intent.putExtra("param", param);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer ticks against this screen, and removes the
        // OperaController registration made in initDataRx.
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int type, Object data) {
        // Only events 5001, 6001 and 20003 matter, and the data is ignored. Reloading is left to
        // onResume so it happens when the screen is visible.
        if (type == 5001 || type == 6001 || type == 20003) {
            needRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh) {
            refreshData();
            needRefresh = false;
        }
    }

    /**
     * Does nothing until an order is bound. It passes the numeric order id, the order_sn (not the
     * store order number) and the current status as "type".
     */
    private void openServiceSelect() {
        if(orderDetail != null) {
            Intent intent = new Intent();
            intent.setClass(this, ServiceSelectListActivity.class);
            intent.putExtra("order_id", orderDetail.getOrder_id());
            intent.putExtra("order_sn", orderDetail.getOrder_sn());
            intent.putExtra("type", statusCode);
            startActivity(intent);
        }
    }

    private static final void onClick_aroundBody1$advice(MyOrderDetailActivity ajc$this, View v, JoinPoint joinPoint,
            ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's first argument is the clicked View, and the tag check below reads from
        // it.
        Object[] args = proceedingJoinPoint.getArgs();
        // the first argument is the clicked view
        View view = args.length == 0 ? null : (View) args[0];

        // A non-Integer or missing tag counts as 0, which means normal throttling.
        int tag = 0;
        if (view != null) {
            Object object = view.getTag();
            if (object != null && object instanceof Integer) {
                tag = (Integer) object;
            }
        }

        try {
            if (-100 == tag) {
                // views tagged -100 are not throttled
                onClick_aroundBody(ajc$this, v, proceedingJoinPoint);
            } else if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                // reject
                Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
            } else {
                // accept
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
                onClick_aroundBody(ajc$this, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable thrown by the click handler is printed here and not rethrown.
            e.printStackTrace();
        }
    }

    private static /* synthetic */ void ajc$preClinit() {
        // Builds the static join point for the public onClick(View) execution of this class.
        Factory factory = new Factory("MyOrderDetailActivity.java", MyOrderDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.MyOrderDetailActivity", "android.view.View", "v", "", "void"), 546);
    }
}
