/*
 * Shows a store's hot search keywords and opens the store result list for a chosen keyword.
 * initDataRx reads the store id, gives it to StoreListPresenter and starts the load; keywords
 * arrive in showInfo.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreListPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.StoreSearchBaseActivity;

import java.util.List;

/**
 * Store search page
 */
public class StoreSearchActivity extends StoreSearchBaseActivity {

    private int storeId;

    @Override
    protected StorePresenter getPresenter() {
        return new StoreListPresenter(this);
    }

    @Override
    protected void initDataRx() {
        titleView.setText(getString(R.string.store_hot_search));

        // A missing extra gives 0, which also goes with every search opened from this page.
        storeId = getIntent().getIntExtra("store_id", 0);
        ((StoreListPresenter) mPresenter).setStoreType(storeId);
        includeLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        refreshData();

    }

    @Override
    protected void showInfo(Object info) {

        // The result must be a list of strings; the same list is given to the adapter twice.
        List<String> objects = (List<String>) info;
        showHotSearch(objects);
    }

    protected void showHotSearch(List<String> objects) {
        tagLayout.setAdapter(new SearchKeywordAdapter(this, objects, objects));
    }

    @Override
    protected void showError(Throwable throwable) {

    }

    @Override
    public void doSearch(String content) {
        openStoreList(content);
    }

    /**
     * Called for each search; the store id sent is the one read in initDataRx.
     */
    public void openStoreList(String keyWord) {
        Intent intent = new Intent();

        intent.setClass(this, StoreListActivity.class);

        intent.putExtra("search_key", keyWord);
        intent.putExtra("store_id", storeId);

        startActivity(intent);
    }
}
