/*
 * Hosts a StoreMainAllFragment inside the search base activity. It copies the store id, search key
 * and two category ids from its intent into the fragment's arguments. The search input is
 * pre-filled with the key, and the layout from the base class is hidden in favour of the fragment
 * container. Later searches are forwarded to the fragment.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.StoreSearchBaseActivity;

public class StoreListActivity extends StoreSearchBaseActivity {


    private StoreMainAllFragment searchFragment;
    private int storeId;

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initDataRx() {

    storeId =     getIntent().getIntExtra("store_id",0);
        String key = getIntent().getStringExtra("search_key");
        Bundle bundle = new Bundle();
        bundle.putInt("store_id",storeId);
        bundle.putString("search_key",key);
        bundle.putString("store_cat_id1",getIntent().getStringExtra("store_cat_id1"));
        bundle.putString("store_cat_id2",getIntent().getStringExtra("store_cat_id2"));
        searchFragment = StoreMainAllFragment.newInstance(bundle);
        searchInput.setText(key);
        includeLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,searchFragment).commitAllowingStateLoss();
    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable e) {

    }


    @Override
    public void doSearch(String keyword) {
        // The typed keyword is handed to the fragment's setCategoryId.
        searchFragment.setCategoryId(keyword);
    }

}
