/*
 * Shows a releasable profit balance and a paged list of profit records for one asset code, with
 * period tabs, pull-to-refresh and load-more. ProfitRecordPresenter receives the text views, list,
 * adapter and refresh layout directly and fills them. The activity itself tracks only assetCode,
 * profitType and pageIndex. Choosing a currency and making a withdrawal are started for a result,
 * and onActivityResult reloads accordingly. The ListDataView callbacks are left empty.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.ProfitListAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.ProfitRecordPresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivity extends BaseAppActivity implements ListDataView {

    @BindView(R.id.tv_profit_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_profit_code)
    TextView mTvCode;
    @BindView(R.id.tabs_order)
    TabLayout mTabLayout;
    @BindView(R.id.rv_profit)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Sent with every list request together with assetCode and the page. It is package-visible.
     */
    String profitType = "10";
    /**
     * Zero-based page number. Each request asks for pageSize (20) records.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private String assetCode;
    private List<ProfitListBean> profitList;
    private ProfitListAdapter profitAdapter;
    private ProfitRecordPresenter presenter;

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
        presenter = new ProfitRecordPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        profitList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        profitAdapter = new ProfitListAdapter(profitList);
        rvList.setAdapter(profitAdapter);

        // The "default_code" extra selects the asset. Both the balance and the first page are
        // requested with it.
        assetCode = getIntent().getStringExtra("default_code");
        presenter.loadReleaseAmount(mTvAmount, mTvCode, assetCode);
        presenter.loadProfitList(assetCode, profitType, pageIndex, pageSize, profitList, mRefreshLayout, profitAdapter);

        setupRefreshListeners();

        // Tabs are added before the listener. Adding the first tab selects it automatically, and
        // this order keeps that selection from reaching MyProfitTabListener.
        setupTabs();
    }

    private void setupTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText("今日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("昨日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("近7日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("近30日"));
        mTabLayout.addOnTabSelectedListener(new MyProfitTabListener(this));
    }

    private void setupRefreshListeners() {
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Ends the spinner at once, then resets to page 0 and clears the no-more flag so load-more
     * works again after a list was exhausted.
     */
    private void onRefresh(RefreshLayout layout) {
        layout.finishRefresh();
        pageIndex = 0;
        layout.setNoMoreData(false);
        presenter.loadProfitList(assetCode,profitType, pageIndex, pageSize, profitList, mRefreshLayout, profitAdapter);
    }

    /**
     * Advances the page before requesting, for example from 0 to 1, which asks for records 21–40.
     */
    private void onLoadMore(RefreshLayout layout) {
        mRefreshLayout.finishLoadMore(true);
        pageIndex++;
        presenter.loadProfitList(assetCode, profitType, pageIndex, pageSize, profitList, mRefreshLayout, profitAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_profit_activiy1);
    }

    @Override
    public void loadData(int tag, Object data) {

    }

    @Override
    public void loadMoreData(int tag, Object data) {

    }

    @Override
    public void loadNoData(int tag) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Code 1 switches the asset, resets to page 0 and reloads both
        // balance and list. Code 2 refreshes only the balance after a withdrawal.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://切换币种
                    // Assumes a result intent carrying "currency" whenever the result is OK.
                    assetCode = data.getStringExtra("currency");
                    pageIndex = 0;
                    presenter.loadReleaseAmount(mTvAmount, mTvCode, assetCode);
                    presenter.loadProfitList(assetCode, profitType, pageIndex, pageSize, profitList, mRefreshLayout, profitAdapter);
                    break;
                case 2://刷新收益
                    presenter.loadReleaseAmount(mTvAmount, mTvCode, assetCode);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_myProfit_back, R.id.tv_myProfit_currency, R.id.tv_profit_withdrawal,R.id.ll_profit_return_detail})
    public void onViewClicked(View view) {
        int requestCode;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_myProfit_back:
                finish();
                break;
            case R.id.tv_myProfit_currency:
                intent = new Intent(MyProfitActivity.this,MyProfitSelectCurrencyActivity.class);
                requestCode = 1;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_profit_withdrawal:
                // Compares the displayed text, so only the exact string "0" blocks withdrawal. For
                // example, "0.00" would open the withdrawal screen.
                if(TextUtils.equals(mTvAmount.getText().toString(),"0")){
                    showToast("没有可兑换资产");
                }else {
                    intent = new Intent(MyProfitActivity.this,ProfitWithdrawalActivity.class);
                    // Sends the code and amount exactly as currently displayed.
                    intent.putExtra("code",mTvCode.getText().toString());
                    intent.putExtra("amount",mTvAmount.getText().toString());
                    requestCode = 2;
                    startActivityForResult(intent, requestCode);
                }
                break;
            case R.id.ll_profit_return_detail:
                intent = new Intent(MyProfitActivity.this,MyProfitReturnDetailActivity.class);
                // The detail screen reads this under the same "assetCode" key.
                intent.putExtra("assetCode",assetCode);
                startActivity(intent);
                break;
        }
    }

}
