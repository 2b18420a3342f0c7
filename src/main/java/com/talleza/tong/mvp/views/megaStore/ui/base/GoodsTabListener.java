/*
 * Relays tab changes in a GoodsBaseActivity. The selected position is stored in currentTab and
 * passed to onTabSelect, and tabs are restyled white when selected and with the unselected colour
 * when left.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.support.design.widget.TabLayout;

import com.talleza.tong.R;

class GoodsTabListener implements TabLayout.BaseOnTabSelectedListener {

    final GoodsBaseActivity activity;

    GoodsTabListener(GoodsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.currentTab = tab.getPosition();
        // currentTab is written before this call, so onTabSelect and anything it calls see the new
        // position.
        activity.onTabSelect(activity.currentTab);
        activity.setTabStyle(tab, R.color.white, 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.setTabStyle(tab, R.color.color_goods_list_tab_unselect, 4);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
