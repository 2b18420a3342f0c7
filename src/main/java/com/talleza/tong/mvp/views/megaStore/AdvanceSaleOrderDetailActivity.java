/*
 * Shows the detail of one advance-sale order and lets the buyer go on to pay. initData reads the
 * order from the "order_info" Parcelable extra, builds the presenter and attaches this view. Each
 * onResume asks the presenter for the detail by order id, and the answer arrives in showResult.
 * showResult fills the views that bindViews looks up, so initViewsAndListener has to have run
 * before any result arrives. showMessage is the presenter's route to payment: it opens the
 * pay-success screen when no encoded data comes back and the pay-confirm screen when it does.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderDetailBean;
import com.talleza.tong.mvp.model.store.StoreBean;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.CrowUpOrderPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * 订单详情界面
 **/
public class AdvanceSaleOrderDetailActivity extends BaseAppActivity implements ResultView<CrowUpOrderDetailBean> {

    CrowUpOrderBean orderInfo;

    CrowUpOrderPresenter presenter;

    @Override
    protected void initData() {
        // Without the passed order there is no id to load, so the screen closes before any
        // presenter is created.
        orderInfo = getIntent().getParcelableExtra("order_info");
        if (orderInfo == null) {
            finish();
            return;
        }
        presenter = new CrowUpOrderPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again every time the screen returns to the foreground, so coming
        // back from a payment screen shows the current status.
        loadDetail();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advance_sale_order_detail);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * 加载订单详情
     */
    private void loadDetail() {
        // The id comes from the order passed in the intent, not from the loaded detail.
        presenter.loadOrderDetail(orderInfo.getOrder_id());
    }

    private ImageView backIcon;
    private TextView titleText;
    private TextView orderStatusText;
    private TextView lastPayTimeText;
    private LinearLayout addressLayout;
    private TextView nameTelText;
    private TextView addressText;
    private LinearLayout contentLayout;
    private EaseImageView storeAvatar;
    private TextView storeNameText;
    private ConstraintLayout goodInfoLayout;
    private EaseImageView goodAvatar;
    private TextView goodNameText; // 产品名称
    private TextView dividePriceText; // 分润价
    private TextView goodAssetText;
    private TextView goodNumText; // 数量
    private TextView goodPriceText;
    private LinearLayout orderNumLayout; // 编号布局
    private TextView orderNumText; // 编号文本框
    private LinearLayout createdAtLayout; // 创建时间layout
    private TextView createdAtText; // 创建时间文本框
    private LinearLayout payedAtLayout; // 付款时间layout
    private TextView payedAtText; // 付款时间文本框
    private LinearLayout dividedAtLayout; // 发货layout
    private TextView dividedAtText; // 发货文本框
    private LinearLayout dealAtLayout; // 交易完成时间layout
    private TextView dealAtText; // 交易完成时间文本框
    private TextView payNowText;

    private void bindViews() {
        backIcon = findViewById(R.id.iv_top_back);
        titleText = findViewById(R.id.top_normal_centerName);
        orderStatusText = findViewById(R.id.tv_order_status);
        lastPayTimeText = findViewById(R.id.tv_last_pay_time);
        addressLayout = findViewById(R.id.ly_address);
        nameTelText = findViewById(R.id.tv_name_tel);
        addressText = findViewById(R.id.tv_address);
        contentLayout = findViewById(R.id.ly_content);
        storeAvatar = findViewById(R.id.img_store_avatar);
        storeNameText = findViewById(R.id.tv_store_name);
        goodInfoLayout = findViewById(R.id.rl_good_info);
        goodAvatar = findViewById(R.id.img_good_avatar);
        goodNameText = findViewById(R.id.tv_good_name); // 产品名称
        dividePriceText = findViewById(R.id.tv_divide_price); // 分润价
        goodAssetText = findViewById(R.id.tv_good_asset);
        goodNumText = findViewById(R.id.tv_good_num); // 数量
        goodPriceText = findViewById(R.id.tv_good_price);
        orderNumLayout = findViewById(R.id.ly_order_numb); // 编号布局
        orderNumText = findViewById(R.id.tv_order_numb); // 编号文本框
        createdAtLayout = findViewById(R.id.ly_order_createdat); // 创建时间layout
        createdAtText = findViewById(R.id.tv_order_createdat); // 创建时间文本框
        payedAtLayout = findViewById(R.id.ly_order_payedat); // 付款时间layout
        payedAtText = findViewById(R.id.tv_order_payedat); // 付款时间文本框
        dividedAtLayout = findViewById(R.id.ly_order_divided_at); // 发货layout
        dividedAtText = findViewById(R.id.tv_order_divided_at); // 发货文本框
        dealAtLayout = findViewById(R.id.ly_order_dealat); // 交易完成时间layout
        dealAtText = findViewById(R.id.tv_order_dealat); // 交易完成时间文本框
        payNowText = findViewById(R.id.tv_btn_pay_now);

        // Each row listener is handed this activity: one for the pay button, one for the goods row
        // and one for the store row.
        payNowText.setOnClickListener(new CopyOrderSnClickListener(this));
        findViewById(R.id.rl_good_info).setOnClickListener(new GoodDetailClickListener(this));
        findViewById(R.id.ly_store).setOnClickListener(new OrderDetailClickListener(this));
    }

    @Override
    protected void initViewsAndListener() {
        bindViews();

        // Sets a white status bar with dark icons, then pads the title bar group through
        // MeasureUtils.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));
        titleText.setText(R.string.store_order_detail);
        backIcon.setOnClickListener(new CloseActivityClickListener(this));
    }

    @Override
    public void showResult(CrowUpOrderDetailBean info) {
        // A null detail leaves every view as the layout defined it.
        if (info == null) return;

        // The status note only replaces the layout text when it is non-empty.
        if (!TextUtils.isEmpty(info.getOrder_status_note())) {
            orderStatusText.setText(info.getOrder_status_note());
        }

        // The countdown and pay button stay visible only when pay_status is 0 and order_status is
        // not 3. For example, pay_status 0 with order_status 3 hides both, and so does pay_status
        // 1 with any order_status.
        if (info.getPay_status() == 0 && info.getOrder_status() != 3) {
            lastPayTimeText.setText(String.format("%s后订单自动关闭", info.getLeft_pay_time()));
        } else {
            payNowText.setVisibility(View.GONE);
            lastPayTimeText.setVisibility(View.GONE);
        }

        // Only order_type 1 shows consignee and address. If the address is null, the block stays
        // visible with the layout's own text.
        if (info.getOrder_type() == 1) { // 实物订单设置地址信息
            AddressBean address = info.getAddress();
            if (address != null) {
                nameTelText.setText(String.format("%s %s", address.getConsignee(), address.getMobile()));
                addressText.setText(address.getAddress());
            }
        } else { // 其他订单 隐藏地址布局
            addressLayout.setVisibility(View.GONE);
        }

        StoreBean storeInfo = info.getStore();
        if (storeInfo != null) {
            ImageLoader.with(storeAvatar).load(storeInfo.getStore_logo()).into(storeAvatar);
            storeNameText.setText(storeInfo.getStore_name());
        }

        // Only the first goods entry is shown. With goods_num 2, amount "100" and asset type
        // "ABC", the rows read "x 2" and "100 ABC".
        if (info.getGoods_info() != null && info.getGoods_info().size() > 0) {
            CrowUpOrderDetailBean.GoodsInfo goodsInfo = info.getGoods_info().get(0);
            ImageLoader.with(goodAvatar).load(goodsInfo.getGoods_img()).into(goodAvatar);
            goodNameText.setText(goodsInfo.getGoods_name());
            goodNumText.setText(String.format("x %s", String.valueOf(goodsInfo.getGoods_num())));
            goodPriceText.setText(String.format("%s %s", goodsInfo.getAmount(), goodsInfo.getPay_asset_type()));
        }

        // 如果订单已完成显示交易完成时间
        if (!TextUtils.isEmpty(info.getComplete_time())) { // 如果已完成，显示完成交易时间
            // The time rows are only ever made visible here, never hidden, so a row shown by an
            // earlier result stays shown after a later reload.
            dealAtLayout.setVisibility(View.VISIBLE);
            dealAtText.setText(info.getComplete_time());
        }

        // 如果发货 显示发货时间
        if (!TextUtils.isEmpty(info.getShipping_time())) { // 如果已发货，显示发货时间
            dividedAtLayout.setVisibility(View.VISIBLE);
            dividedAtText.setText(info.getShipping_time());
        }

        if (!TextUtils.isEmpty(info.getPay_time())) {
            payedAtLayout.setVisibility(View.VISIBLE);
            payedAtText.setText(info.getPay_time());
        }

        // The order number and creation time are set without an emptiness check, unlike the
        // optional time rows above.
        orderNumText.setText(info.getOrder_sn());
        createdAtText.setText(info.getAdd_time());
    }

    @Override
    public void loadData(int what, Object info) {

    }

    @Override
    public void loadMoreData(int what, Object info) {

    }

    @Override
    public void loadNoData(int what) {

    }

    /**
     * 支付参数为空时跳转支付成功页，否则跳转支付确认页
     */
    @Override
    public void showMessage(String encodedData) {
        // The argument is encoded payment data, not text for the user. The progress indicator is
        // hidden first in both branches.
        hideProgress();
        Intent intent = new Intent();
        if (TextUtils.isEmpty(encodedData)) {
            intent.setClass(this, PaySuccessActivity.class);
        } else {
            intent.setClass(this, PayConfirmActivity.class);
            intent.putExtra("param", encodedData);
            // "jump" is false here, whereas the preview screen passes true. This screen also stays
            // open after navigating.
            intent.putExtra("jump", false);
            intent.putExtra("fromType", "advance_sale");
        }
        startActivity(intent);
    }
}
