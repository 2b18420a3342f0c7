package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.cn;
import android.support.design.widget.cs;

/**
 * Values 0 to 3 of tab.c() each pick one profitType; any other value leaves profitType unchanged.
 */
class MyProfitTabListener implements cn {

    final MyProfitActivity activity;

    MyProfitTabListener(MyProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(cs tab) {
        // The refresh is requested before profitType changes, and it runs for every value of
        // tab.c().
        activity.mRefreshLayout.autoRefresh();
        switch (tab.c()) {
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
    public void onTabUnselected(cs tab) {

    }

    @Override
    public void onTabReselected(cs tab) {

    }
}
