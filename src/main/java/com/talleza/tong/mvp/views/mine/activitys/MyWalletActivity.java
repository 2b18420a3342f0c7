/*
 * Runs the wallet screen, which pages between two AccountFragment instances under the wallet and
 * market tab labels. initViewsAndListener builds the title bar, the refresh layout, the fragments
 * and the pager, and picks the first tab from the intent. initData then registers with the event
 * bus and WalletHelper, refreshes account state when an account exists, and queries all asset
 * balances. onDestroy undoes both registrations. Tab taps and the starting tab both go through
 * selectTab, which keeps the tab colours, the indicators and the pager page in step.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.assettrust.SimpleRequestPresenter;
import com.talleza.tong.mvp.views.wallet.WalletView;
import com.talleza.tong.mvp.views.mine.fragments.AccountFragment;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.assest.WalletListener;
import com.talleza.tong.widget.NoScrollViewPager;
import com.holiday.library.EventBusHelper;
import com.holiday.library.utils.DeviceInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseAppActivity implements WalletView {
    private List<Fragment> fragments;
    /**
     * Assigned in initViewsAndListener. initData and onDestroy both call it, so that method has to
     * run before them.
     */
    WalletHelper walletHelper;
    @BindView(R.id.my_wallet_tab_wallet_account)
    TextView tabWalletAccount;
    @BindView(R.id.my_wallet_tab_market_account)
    TextView tabMarketAccount;
    @BindView(R.id.my_wallet_indicator_wallet_account)
    View indicatorWalletAccount;
    @BindView(R.id.my_wallet_indicator_market_account)
    View indicatorMarketAccount;
    @BindView(R.id.my_wallet_viewpager)
    NoScrollViewPager mViewPager;
    private AccountFragment walletFragment, marketFragment;

    SimpleRequestPresenter presenter;


    private String currentAccount;
    /**
     * Created in the field initializer, so the same instance is added in initData and removed in
     * onDestroy; removal needs that identical object.
     */
    private WalletListener walletListener = new MyWalletListener(this);

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_wallet_new);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        EventBusHelper.getInstance().register(this);
        walletHelper.addListener(walletListener);
        // Account state is refreshed only when the device has an account, while the balance query
        // below runs in every case.
        if (!DeviceInfoHelper.hasNoAccount()) {
            refreshAccounts();//更新账户及激活状态
        }
        walletHelper.queryAllUserAssets();//先查询所有資產余额
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        walletHelper = WalletHelper.getInstance(this);
        currentAccount = DeviceInfoHelper.getCurrentAccount();
        topNormalCenterName.setText(getResources().getString(R.string.mine_bnt_wallet));
        topNormalRightBnt.setVisibility(View.VISIBLE);
        topNormalRightBnt.setTextColor(getResources().getColor(R.color.blue_market_leb_text_select));
        topNormalRightBnt.setText(getString(R.string.wallet_manage_bnt4));
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        myWalletRefresh.setEnableLoadMore(false);
        myWalletRefresh.setOnRefreshListener(new MyWalletRefreshListener(this));
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("wallet");
        titles.add("market");
        // The fragment built with code 1 fills page 0 and the one built with code 2 fills page 1,
        // matching the indices selectTab uses.
        walletFragment = AccountFragment.newInstance(1);
        marketFragment = AccountFragment.newInstance(2);
        fragments.add(walletFragment);
        fragments.add(marketFragment);
        // With a limit of 2, neither page is destroyed while the user switches tabs, so both
        // fragments stay created.
        mViewPager.setOffscreenPageLimit(2);
        FragmentAdapter<String> fragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        // Defaults to page 0 when the intent has no extra_intent_pager value.
        int pagerIndex = getIntent().getIntExtra("extra_intent_pager", 0);
        selectTab(pagerIndex);
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightTextBnt, R.id.my_wallet_tab_wallet_account
            , R.id.my_wallet_tab_market_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                // When this check returns true the handler stops, so WalletManageActivity is not
                // opened.
                if (AccountUtils.isShowCreateWalletDialog(this)) {
                    return;
                }
                //跳到钱包管理页面
                Intent intent = new Intent(this, WalletManageActivity.class);
                intent.putExtra("goWalletManageType", 2);
                startActivity(intent);
                break;
            case R.id.my_wallet_tab_wallet_account:
                selectTab(0);
                break;
            case R.id.my_wallet_tab_market_account:
                selectTab(1);
                break;
        }
    }

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topNormalRightBnt;
    @BindView(R.id.myWallet_refresh)
    SmartRefreshLayout myWalletRefresh;

    /**
     * Index 0 highlights the wallet tab and shows its indicator; index 1 does the same for the
     * market tab. The pager index is capped at 1, so an index of 3 opens page 1, while the colours
     * and indicators follow only exact matches of 0 and 1.
     */
    private void selectTab(int index) {
        tabWalletAccount.setTextColor(getResources().getColor(index == 0 ? R.color.color_384454 : R.color.color_7B8591));
        tabMarketAccount.setTextColor(getResources().getColor(index == 1 ? R.color.color_384454 : R.color.color_7B8591));
        indicatorWalletAccount.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        indicatorMarketAccount.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mViewPager.setCurrentItem(index > 1 ? 1 : index);
    }

    @Override
    public void loadData(int requestType, Object info) {
    }

    @Override
    public void loadNoData(int requestType) {
    }

    @Override
    public void loadMoreData(int requestType, Object info) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from initData, so neither the event bus nor WalletHelper calls
        // back into a destroyed activity.
        EventBusHelper.getInstance().unregister(this);
        walletHelper.removeListener(walletListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The null checks cover calls made before initViewsAndListener has created the fragments.
     */
    final void refreshAccounts() {
        if (walletFragment != null) {
            walletFragment.refreshActiveState();
        }
        if (marketFragment != null) {
            marketFragment.refreshActiveState();
        }
    }
}
