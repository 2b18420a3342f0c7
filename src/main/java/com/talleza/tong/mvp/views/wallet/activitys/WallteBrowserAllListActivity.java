/*
 * Shows one block-explorer list in full, chosen by the "list_type" extra. initDagger injects the
 * presenter and initPresenter attaches it. initViewsAndListener reads the extra into listType and
 * sets the matching title, and initData passes the single RecyclerView to the presenter loader for
 * that type. onDestroy detaches the presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.TransactionListPresenter;

/**
 * One block-explorer list in full: the "list_type" extra picks 1 the latest ledgers, 2 the latest
 * operations or 3 (the default) the nodes.
 */
public class WallteBrowserAllListActivity extends BaseAppActivity {
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.wallet_browser_all_list)
    RecyclerView allList;

    @Inject
    TransactionListPresenter presenter;

    private int listType;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wallte_browser_all_list);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Any value other than 1 or 2, including a missing extra, maps to the nodes title and
        // loader; for example, 5 behaves like 3.
        listType = getIntent().getIntExtra("list_type", 3);
        topNormalCenterName.setText(listType == 1 ? R.string.wallet_browser_ledgers
                : listType == 2 ? R.string.wallet_browser_operations : R.string.wallet_browser_nodes);
        allList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Depends on listType being set in initViewsAndListener; if that had not run, listType
        // would still be 0 and the nodes list would load.
        if (listType == 1) {
            presenter.loadOtherItems(allList);
        } else if (listType == 2) {
            presenter.loadHistory(allList);
        } else {
            presenter.loadItems(allList);
        }
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
