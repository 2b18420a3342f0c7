/*
 * Shows the store home on an otherwise empty screen: initContentView sets the layout, and initData
 * fills its container with a new StoreFragment; no presenter or injection is set up.
 */
package com.talleza.tong.mvp.views.mine;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreFragment;

/**
 * The store's main screen: hosts the store home StoreFragment, whose back button closes this screen.
 */
public class ShopMainActivity extends BaseAppActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shop_main);
    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        // replace rather than add keeps a single fragment in the container if initData runs again,
        // and commitAllowingStateLoss lets the commit go through even after the state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new StoreFragment())
                .commitAllowingStateLoss();
    }
}
