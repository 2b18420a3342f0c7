/*
 * Shows one order passed as the "order_info" parcelable extra, with its list of check codes.
 * initData reads the order, attaches a CrowUpOrderPresenter, asks it for that order's codes, then
 * fills the goods and payment header straight from the parcel. The presenter answers through
 * showResult, which refills the checkCodes list behind the adapter and ends a pull-down refresh.
 * VerificationUseRefreshListener repeats the code request, and VerificationUseBackClickListener
 * closes the screen.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowUpAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderCodeBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderPayInfo;
import com.talleza.tong.mvp.presenter.stroes.impl.CrowUpOrderPresenter;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VerificationUseActivity extends BaseAppActivity implements ResultView<CrowUpOrderCodeBean> {

    private ImageView backButton;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout goodInfoLayout;
    private EaseImageView goodAvatar;
    private TextView goodName;
    private TextView goodAsset;
    private TextView goodPrice;

    private LinearLayout contentLayout;
    private RecyclerView codeList;
    private ImageView usedImage;
    private TextView usedTime;

    private TextView orderNumber;
    private TextView payTime;
    private TextView orderPrice;
    private TextView orderNum;
    private TextView orderTotal;

    /**
     * Package-visible so VerificationUseRefreshListener can reuse it; stays null when initData
     * finishes early for a missing order.
     */
    CrowUpOrderPresenter presenter;

    /**
     * Read by VerificationUseRefreshListener for the order id when reloading codes.
     */
    CrowUpOrderBean orderInfo;

    private CrowUpAdapter codeAdapter;
    /**
     * Same list object handed to codeAdapter in bindViews, so it is refilled in place rather than
     * replaced.
     */
    private List<CrowUpOrderCodeBean.CheckCode> checkCodes = new ArrayList<>();

    private void bindViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        backButton = findViewById(R.id.iv_top_back);
        titleView = findViewById(R.id.top_normal_centerName);
        goodInfoLayout = findViewById(R.id.rl_good_info);
        goodAvatar = findViewById(R.id.img_good_avatar);
        goodName = findViewById(R.id.tv_good_name);
        goodAsset = findViewById(R.id.tv_good_asset);
        goodPrice = findViewById(R.id.tv_good_price);
        contentLayout = findViewById(R.id.ly_content);
        codeList = findViewById(R.id.recyclerView_code);
        usedImage = findViewById(R.id.img_used);
        usedTime = findViewById(R.id.tv_used_time);

        orderNumber = findViewById(R.id.tv_order_numb);
        payTime = findViewById(R.id.tv_order_pay_at);
        orderPrice = findViewById(R.id.tv_order_price);
        orderNum = findViewById(R.id.tv_order_num);
        orderTotal = findViewById(R.id.tv_order_total);

        codeAdapter = new CrowUpAdapter(R.layout.item_crowup_code, checkCodes, 4);
        codeList.setLayoutManager(new LinearLayoutManager(this));
        codeList.setAdapter(codeAdapter);
    }

    /**
     * Needs bindViews to have run, since it writes into the bound views. Only the first goods
     * entry and first pay_info entry are shown; if either list is null or empty those fields keep
     * their layout text, while goods count and order number are still set.
     */
    private void showOrderInfo(CrowUpOrderBean orderInfo) {
        if (orderInfo == null) return;
        if (orderInfo.getGoods() != null && orderInfo.getGoods().size() > 0) {
            CrowUpOrderBean.CrowUpOrderGood orderGood = orderInfo.getGoods().get(0);
            ImageLoader.with(goodAvatar).load(orderGood.getGoods_img()).into(goodAvatar);
            goodName.setText(orderGood.getGoods_name());
            if (orderInfo.getPay_info() != null && orderInfo.getPay_info().size() > 0) {
                CrowUpOrderPayInfo payInfo = orderInfo.getPay_info().get(0);
                // Unit price is the first payment's amount over the goods count: an amount of 300
                // for 3 goods shows 100 and the asset code, and orderPrice gets the same figure.
                goodPrice.setText(payInfo.getAmount() / orderInfo.getGoods_num() + " " + payInfo.getAsset_code());
                orderTotal.setText(payInfo.getAmount() + " " + payInfo.getAsset_code());
                orderPrice.setText(payInfo.getAmount() / orderInfo.getGoods_num() + " " + payInfo.getAsset_code());
            }
        }
        orderNum.setText(String.valueOf(orderInfo.getGoods_num()));
        orderNumber.setText(orderInfo.getOrder_sn());
    }

    @Override
    public void showResult(CrowUpOrderCodeBean result) {
        // A null result returns before finishRefresh, so a running refresh is not ended here.
        if (result == null) return;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // Without a check_code list the codes already shown stay as they are.
        if (result.getCheck_code() != null) {
            checkCodes.clear();
            checkCodes.addAll(result.getCheck_code());
            codeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_verification_use);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {
        // Without the order there is nothing to query, so the screen closes before any presenter
        // is created.
        orderInfo = getIntent().getParcelableExtra("order_info");
        if (orderInfo == null) {
            finish();
            return;
        }

        // The presenter is built here rather than in initPresenter; the code request starts first
        // and the header is filled from the parcel without waiting for it.
        presenter = new CrowUpOrderPresenter(this);
        presenter.attachView(this);

        presenter.loadOrderCode(orderInfo.getOrder_id());
        showOrderInfo(orderInfo);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViewsAndListener() {
        bindViews();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        // Since the bar does not fit system windows, the title bar group gets its padding from
        // MeasureUtils.
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));
        titleView.setText("核销");

        backButton.setOnClickListener(new VerificationUseBackClickListener(this));
        // Only pull-down refresh is used, and it re-requests the codes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new VerificationUseRefreshListener(this));
    }

    @Override
    public void loadData(int index, Object data) {

    }

    @Override
    public void loadMoreData(int index, Object data) {

    }

    @Override
    public void loadNoData(int index) {

    }

}
