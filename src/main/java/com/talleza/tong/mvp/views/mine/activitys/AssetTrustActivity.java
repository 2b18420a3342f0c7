/*
 * Lists assets in a `RecyclerView` with a search box. Dagger injects `presenter` in `initDagger`,
 * and `initPresenter` attaches this view to it. `initData` passes the account type and asset names
 * taken from the launching Intent to `presenter.loadAssets`, together with the list and search
 * field. A refresh asks `WalletHelper` to query all of the user's assets.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.assettrust.AssetTrustPresenter;
import com.talleza.tong.mvp.views.mine.MineRefreshView;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class AssetTrustActivity extends BaseAppActivity implements MineRefreshView {


    @BindView(R.id.rv_assetList)
    RecyclerView rv;
    @BindView(R.id.top_search_edit)
    EditText etSearch;


    @Override
    public void refresh() {
        WalletHelper.getInstance(this).queryAllUserAssets();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_asset_trust);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // This is null when the launching Intent carries no `assetNameList` extra, and it is
        // passed on unchanged.
        ArrayList<String> assetNameList=getIntent().getStringArrayListExtra("assetNameList");
        // The value is -1 when the Intent has no `accountType` extra.
        int  accountType=getIntent().getIntExtra("accountType",-1);
        presenter.loadAssets(accountType,rv,etSearch, assetNameList);
    }

    @Override
    public void initPresenter() { presenter.attachView(this); }

    @Override
    public void initViewsAndListener() {
        etSearch.setHint(getString(R.string.asset_trust_dialog_hint1));
    }

    @Override
    public void loadData(int accountType, Object data) {


    }
    @OnClick({R.id.iv_top_search_back})
    public void onViewClicked() {
        // The screen is closed through `AppManager` rather than `finish()`, so the manager's
        // record of the current activity is used.
        AppManager.getInstance().finishCurrentActivity();
    }
    @Override
    public void loadMoreData(int accountType, Object data) {

    }

    @Override
    public void loadNoData(int accountType) {

    }

    /**
     * This field is filled by `mActivityComponent.inject(this)` in `initDagger`. `initPresenter`
     * and `initData` both dereference it.
     */
    @Inject
    AssetTrustPresenter presenter;


}
