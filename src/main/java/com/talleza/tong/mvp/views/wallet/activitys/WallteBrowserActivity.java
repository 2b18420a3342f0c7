/*
 * Shows a block-explorer screen with three vertical lists whose contents all come from one
 * TransactionListPresenter. initPresenter builds the presenter by hand from the activity
 * component's business manager and attaches it to this activity. loadLists then hands each
 * RecyclerView to a different presenter loader, and the right title button runs the same call
 * again to refresh. Clicks arrive through onViewClicked, which either finishes, reloads or starts
 * another screen, and onDestroy detaches the presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.TransactionListPresenter;

/**
 * The block explorer: the node list, the latest ledgers and the latest transactions. The right
 * button reloads the three lists; each list opens in full in WallteBrowserAllListActivity, and the
 * node row opens WallteBrowserDetails.
 */
public class WallteBrowserActivity extends BaseAppActivity {
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.wallet_browser_nodes)
    RecyclerView nodesList;
    @BindView(R.id.wallet_browser_ledgers)
    RecyclerView ledgersList;
    @BindView(R.id.wallet_browser_history)
    RecyclerView historyList;

    /**
     * Created in initPresenter rather than injected, since initDagger does nothing; loadLists and
     * onDestroy assume it is already set.
     */
    TransactionListPresenter presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wallte_browser);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initPresenter() {
        presenter = new TransactionListPresenter(mActivityComponent.getBusinessManager(), this);
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        topNormalCenterName.setText(R.string.wallet_browser_main_bnt1);
        // Each list needs its own layout manager before the presenter fills it; a RecyclerView
        // without one shows no rows.
        nodesList.setLayoutManager(new LinearLayoutManager(this));
        ledgersList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        loadLists();
    }

    /**
     * Used both for the first load and for the refresh button, so a refresh asks the presenter for
     * all three lists again, not just one.
     */
    private void loadLists() {
        presenter.loadItems(nodesList);
        presenter.loadOtherItems(ledgersList);
        presenter.loadHistory(historyList);
    }

    /**
     * listType 1 is the ledgers, 2 the operations, 3 the nodes.
     */
    private void openAllList(int listType) {
        Intent intent = new Intent(this, WallteBrowserAllListActivity.class);
        // The key "list_type" must match the one WallteBrowserAllListActivity reads, which falls
        // back to the nodes list when the extra is absent.
        intent.putExtra("list_type", listType);
        startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightBnt, R.id.wallet_browser_node_info,
            R.id.wallet_browser_ledgers_more, R.id.wallet_browser_history_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.top_normal_rightBnt:
                loadLists();
                break;
            case R.id.wallet_browser_node_info:
                startActivity(new Intent(this, WallteBrowserDetails.class));
                break;
            case R.id.wallet_browser_ledgers_more:
                openAllList(1);
                break;
            case R.id.wallet_browser_history_more:
                openAllList(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into a destroyed
        // activity.
        presenter.detachView();
    }
}
