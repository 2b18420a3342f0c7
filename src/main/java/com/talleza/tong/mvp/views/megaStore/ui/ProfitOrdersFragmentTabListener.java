/*
 * Keeps the orders fragment's tab styling and order filter in step with its tab bar. Selecting a
 * tab styles it as active, stores its status string, and reloads orders for that status;
 * unselecting a tab restores its inactive style.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;

class ProfitOrdersFragmentTabListener implements TabLayout.OnTabSelectedListener {

    final ProfitOrdersFragment fragment;

    ProfitOrdersFragmentTabListener(ProfitOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateTabStyle(tab, true);
        // Status is one more than tab.getPosition(), as a string: 0 gives "1" and 2 gives "3".
        fragment.status = String.valueOf(tab.getPosition() + 1);
        // The status is stored before loading, so later refreshes reuse it.
        fragment.presenter.loadOrders(fragment.status);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
