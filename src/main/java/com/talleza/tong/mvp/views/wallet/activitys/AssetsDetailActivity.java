/*
 * Shows one asset's balances, a paged list of its wallet log entries filtered by month, and
 * shortcut buttons for recharge, withdraw, receive and transfer. The asset comes in as the
 * Parcelable extra "Bean", and the "AccountType" extra selects wallet (1) or market (2) mode; the
 * mode changes which buttons show, how balances are formatted and the marketType sent to
 * WalletLogsPresenter. initViewsAndListener sets assetItem, marketType and dateParts, and initData
 * depends on all three when it asks for the first page of the current month. The presenter answers
 * through showLogs, showError or loadNoData, which update the list, the empty view and the refresh
 * layout.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.WalletLogsAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet2.WalletLogsPresenter;
import com.talleza.tong.mvp.views.bank.PayeeActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.wallet.WalletLogsView;
import com.talleza.tong.util.timepicker.CustomDatePicker;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AssetsDetailActivity extends BaseAppActivity implements WalletLogsView {
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.my_asset_icon)
    ImageView my_asset_icon;
    @BindView(R.id.my_asset_code)
    TextView my_asset_code;
    @BindView(R.id.my_asset_balance)
    TextView my_asset_balance;

    @BindView(R.id.my_asset_about)
    TextView my_asset_about;

    @BindView(R.id.my_asset_unableUse)
    TextView my_asset_unableUse;

    @BindView(R.id.my_wallet_use)
    TextView my_wallet_use;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.wallet_logs_list)
    RecyclerView walletLogsList;
    @BindView(R.id.ly_empty)
    View lyEmpty;
    @BindView(R.id.iv_filter)
    View iv_filter;

    @BindView(R.id.fr_recharge)
    View fr_recharge;
    @BindView(R.id.fr_withdraw)
    View fr_withdraw;
    @BindView(R.id.fr_receiver)
    View fr_receiver;
    @BindView(R.id.fr_transfer)
    View fr_transfer;


    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;

    @BindView(R.id.ll_redirect)
    View ll_redirect;
    @BindView(R.id.ll_redirect_2)
    View ll_redirect_2;

    @Inject
    WalletLogsPresenter presenter;

    /**
     * Page most recently requested or shown; when it is 1, showLogs replaces the list instead of
     * appending. The shown code changes it only in the month callback and through setPageIndex.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Stores the page index and ends any running load-more animation; showLogs and showError pass
     * the current value only to stop that animation.
     */
    public void setPageIndex(int currentIndex){
        pageIndex = currentIndex;
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
        }
    }

    AssetItemData assetItem;

    private CustomDatePicker datePicker;

    private String currentTime;

    private WalletLogsAdapter logsAdapter;

    private List<WalletLogsItemBean> logsList = new ArrayList<>();

    /**
     * Filter date split on "-": index 0 holds the year and index 1 the month, both sent as strings
     * to the presenter.
     */
    String[] dateParts;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_assets_detail);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }



    private int accountType; // 1 代表钱包，2: 市值
    /**
     * Stays null in wallet mode and becomes "market" only when accountType is 2; it is sent to the
     * presenter and controls the formatting flag below.
     */
    String marketType;
    @Override
    public void initViewsAndListener() {
        accountType = getIntent().getIntExtra("AccountType", 1);
        if (accountType == 2) marketType = "market";
        walletLogsList.setNestedScrollingEnabled(false);
        topNormalCenterName.setText(R.string.assets_detail_title);

        mImmersionBar
                .barColor(R.color.bg_market)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // assetItem must be present, because its asset code is read on the next line; a missing
        // "Bean" extra throws NullPointerException there.
        assetItem = getIntent().getParcelableExtra("Bean");
        // The "ssg" asset, matched in any case, shows the first action row. Otherwise, wallet-mode
        // external assets show the first row relabelled for code recharge and withdraw, other
        // wallet assets show the second row, and market mode hides both rows.
        if ("ssg".equalsIgnoreCase(assetItem.getAsset_code())) {
            ll_redirect.setVisibility(View.VISIBLE);
            ll_redirect_2.setVisibility(View.GONE);
        } else {
            if (accountType == 1) {
                if (assetItem.isAssetExternal()) {
                    ll_redirect.setVisibility(View.VISIBLE);
                    ll_redirect_2.setVisibility(View.GONE);
                    tv_recharge.setText(getString(R.string.code_recharge));
                    tv_withdraw.setText(getString(R.string.code_withdraw));
                } else {
                    ll_redirect.setVisibility(View.GONE);
                    ll_redirect_2.setVisibility(View.VISIBLE);
                }
            } else {
                ll_redirect.setVisibility(View.GONE);
                ll_redirect_2.setVisibility(View.GONE);
            }
        }


        ImageLoader.with(this)
                .load(assetItem.getLogo())
                .into(my_asset_icon);

        my_asset_code.setText(assetItem.getAsset_code());

        // All four balance fields use the same arguments: 12, plus a flag that is true except in
        // market mode.
        my_asset_balance.setText(FormatUtils.formatBalance(assetItem.getBalance(), 12, !"market".equalsIgnoreCase(marketType)));

        String ssg_balance = assetItem.getSsg_balance() ;
        my_asset_about.setText(FormatUtils.formatBalance(ssg_balance, 12, !"market".equalsIgnoreCase(marketType)));

        my_wallet_use.setText(FormatUtils.formatBalance(String.valueOf(assetItem.getAvailable_balance()), 12, !"market".equalsIgnoreCase(marketType)));

        String limit = assetItem.getLimit();
        my_asset_unableUse.setText(FormatUtils.formatBalance(limit, 12,!"market".equalsIgnoreCase(marketType)));

        // Pull-to-refresh is off and only load-more paging is used; showLogs and loadNoData turn
        // load-more on or off as pages arrive.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        logsAdapter = new WalletLogsAdapter(R.layout.item_assets_detail, logsList,1);
        walletLogsList.setLayoutManager(new LinearLayoutManager(this));
        walletLogsList.setAdapter(logsAdapter);

        // A fixed numeric pattern in the CHINA locale, so splitting on the space and then on "-"
        // yields the year, month and day strings.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date now = new Date();
        currentTime = yearFormat.format(now);
        dateParts = currentTime.split(" ")[0].split("-");
        // Asks for the page after pageIndex for the current filter month, with the append flag
        // true; pageIndex itself is not advanced here.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadWalletLogs(dateParts[0], dateParts[1], pageIndex + 1, pageSize, true, marketType, assetItem.getAsset_code());
            }
        });
        // Choosing a month restarts paging: page 1 is requested with append false, and pageIndex
        // is set to 1 so showLogs replaces the list. selectTime must begin with the year and then
        // the month, separated by "-". The selectable range ends at the time captured above.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp,String selectTime) {
                dateParts = selectTime.split("-");
                presenter.loadWalletLogs(dateParts[0], dateParts[1], 1, pageSize, false, marketType, assetItem.getAsset_code());
                pageIndex = 1;
            }
        }, "2018-01-01 00:00", currentTime);
        // year and month only
        datePicker.showSpecificTime(false);
        datePicker.showSpecificDay(false);
        datePicker.setIsLoop(false);
    }

    @Override
    public void loadData(int what, Object data) {

    }

    @Override
    public void loadMoreData(int what, Object data) {

    }

    /**
     * refresh is true for a load-more request, which stops only that spinner and keeps the list. A
     * failed first page hides the list behind the empty view. A message equal to base_text_data1
     * is not shown; it just empties the list when on page 1. Any other message appears as a toast.
     */
    @Override
    public void showError(Throwable e, boolean refresh) {
        String message = e.getMessage();
        if (!isFinishing()) {
            if (!refresh) {
                walletLogsList.setVisibility(View.GONE);
                lyEmpty.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            if (getString(R.string.base_text_data1).equals(message)) {
                if (1 == pageIndex) {
                    logsList.clear();
                    logsAdapter.notifyDataSetChanged();
                }
            } else {
                showToast(message);
            }
        }
        // Runs even while the activity is finishing, so the load-more animation always stops.
        setPageIndex(pageIndex);
    }

    @Override
    public void showLogs(List<WalletLogsItemBean> items) {
        // Stops load-more before the early returns; a null list leaves the screen unchanged.
        setPageIndex(pageIndex);
        if (isFinishing()) return;
        if (items == null) return;
        walletLogsList.setVisibility(View.VISIBLE);
        lyEmpty.setVisibility(View.GONE);
        if (1 == pageIndex) {
            logsList.clear();
        }
        logsList.addAll(items);
        logsAdapter.notifyDataSetChanged();
        // Load-more stays on only while pages come back full. With pageSize 10, a page of 10 items
        // allows another request, while a page of 7 ends paging.
        refreshLayout.setEnableLoadMore(items != null && items.size() == pageSize);
    }

    @Override
    public void loadNoData(int what) {
        if (isFinishing()) return;
        // what == 1 shows the empty view and ends the refresh; what == 2 stops load-more and
        // disables it. Any other value does nothing.
        if (what == 1) {
            walletLogsList.setVisibility(View.GONE);
            lyEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        }

        if (what == 2) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }






    @Override
    protected void initData() {
        // Must run after initViewsAndListener: dateParts, assetItem and marketType are set there,
        // and if they are unset, reading dateParts throws.
        presenter.loadWalletLogs(dateParts[0], dateParts[1], pageIndex, pageSize, false, marketType, assetItem.getAsset_code());
    }

    /**
     * fr_transfer_2 and fr_receiver_2 lead to the same screens as fr_transfer and fr_receiver.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_filter, R.id.fr_recharge, R.id.fr_withdraw, R.id.fr_transfer,R.id.fr_transfer_2, R.id.fr_receiver, R.id.fr_receiver_2})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_filter:

                // Opens the picker at the time captured during setup, not at the month currently
                // chosen.
                datePicker.show(currentTime);
                break;
            case R.id.fr_recharge:
                // Only external assets in wallet mode open AssetExternalActivity, with trans_type
                // 0 for recharge or 1 for withdraw and the asset as "Bean". Every other case opens
                // the generic recharge screen, or the payee screen for withdraw.
                if (assetItem.isAssetExternal() && accountType == 1) {
                    intent = new Intent(this, AssetExternalActivity.class);
                    intent.putExtra("trans_type", 0);
                    // The cast selects the Parcelable overload of putExtra, the same form this
                    // activity uses to read "Bean".
                    intent.putExtra("Bean", (Parcelable) assetItem);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, WXPayEntryActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.fr_withdraw:
                if (assetItem.isAssetExternal() && accountType == 1) {
                    intent = new Intent(this, AssetExternalActivity.class);
                    intent.putExtra("trans_type", 1);
                    intent.putExtra("Bean", (Parcelable) assetItem);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, PayeeActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.fr_receiver:
            case R.id.fr_receiver_2:
                intent = new Intent(this, SetReceiptActivity.class);
                startActivity(intent);
                break;
             case R.id.fr_transfer:
             case R.id.fr_transfer_2:
                intent = new Intent(this, TransferAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick method once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
