package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;

/**
 * Values 0 to 3 of tab.getPosition() each pick one profitType; any other value leaves profitType unchanged.
 */
class MyProfitTabListener implements TabLayout.BaseOnTabSelectedListener {

    final MyProfitActivity activity;

    MyProfitTabListener(MyProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The refresh is requested before profitType changes, and it runs for every value of
        // tab.getPosition().
        activity.mRefreshLayout.autoRefresh();
        switch (tab.getPosition()) {
            case 0:
                activity.profitType = "10";
                break;
            case 1:
                activity.profitType = "11";
                break;
            case 2:
                activity.profitType = "12";
                break;
            case 3:
                activity.profitType = "13";
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
