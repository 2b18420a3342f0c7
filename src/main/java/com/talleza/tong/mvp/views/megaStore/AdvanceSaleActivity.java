/*
 * Shows the advance-sale area as a tab strip over a pager, with one fragment per tab. A boolean
 * intent extra picks the mode: in orders mode the tab titles come from the orders array and each
 * page is an AdvanceSaleOrdersFragment; otherwise each page is an AdvanceSaleFragment. In both
 * modes each fragment gets its tab index. Tabs use custom views that updateTabStyle restyles, and
 * the tab and page listeners receive this activity. A later intent can jump to another page and,
 * in orders mode, ask every order fragment to refresh.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.util.MeasureUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 预售专区
 */

public class AdvanceSaleActivity extends BaseAppActivity {

    /**
     * Read once from the intent in setupTabsAndPages. onNewIntent relies on it to know that every
     * fragment in the list is an orders fragment before casting.
     */
    private boolean ordersMode = false;

    TabLayout tabLayout;
    ViewPager viewPager;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advance_sale);
    }

    @Override
    public void initDagger() {
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));
        ((TextView)findViewById(R.id.top_normal_centerName)).setText(R.string.title_adcance_sale);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = this.findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // Both views must be assigned before this call, because setupTabsAndPages wires adapters
        // and listeners onto them.
        setupTabsAndPages();
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds one fragment per tab, in tab-title order. It is filled only once, in
     * setupTabsAndPages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Intent key for the boolean that switches the screen into orders mode.
     */
    public static String extraOrdersActivity = "extra_orders_activity";

    //Intent PageIndex
    int pageIndex = 0;
    private void setupTabsAndPages() {
        ordersMode = getIntent().getBooleanExtra(extraOrdersActivity, false);
        String[] tabs = getResources().getStringArray(R.array.adcance_sale_list_tab);
        if(ordersMode){
            pageIndex = getIntent().getIntExtra("page_index", 0);
            // Values above 4 fall back to the first tab, so a page_index of 7 opens tab 0.
            if(pageIndex > 4) pageIndex = 0;
            tabs = getResources().getStringArray(R.array.adcance_sale_order_list_tab);
            for (int i = 0; i < tabs.length; i++) {
                fragments.add(AdvanceSaleOrdersFragment.newInstance(i));
            }
        } else {
            for (int i = 0; i < tabs.length; i++) {
                fragments.add(AdvanceSaleFragment.newInstance(i));
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabs));
        viewPager.setAdapter(adapter);

        // A limit equal to the page count keeps every created page's fragment alive while the user
        // swipes. The refresh loop in onNewIntent then reaches fragments that still exist.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new AdvanceSaleTabPageListener(this));
        tabLayout.addOnTabSelectedListener(new AdvanceSaleTabListener(this));

        // Tabs are built by hand so that each one can carry the custom title view. The second
        // argument of addTab selects only the tab at pageIndex.
        for (int i = 0; i < tabs.length; i++) {

            TabLayout.Tab tabItem = tabLayout.newTab();
            View v = getLayoutInflater().inflate(R.layout.tab_title_profit, null);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(tabs[i]);

            tabItem.setCustomView(v);
            tabLayout.addTab(tabItem, i == pageIndex);
            // Applies the starting look directly, so every tab begins styled as selected or
            // unselected.
            updateTabStyle(tabItem, i == pageIndex);
        }
        // Moves the pager to the same page as the selected tab.
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * A selected tab shows its underline, takes the store menu colour and is 16sp; an unselected
     * tab hides the underline, is 14sp and uses the second-tier text colour. Tabs without a custom
     * view are left unchanged.
     */
    public void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(R.id.tv_title);
            View view = customView.findViewById(R.id.view_line);
            view.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            tvTitle.setTextColor(getResources().getColor(isSelect ? R.color.color_store_menu : R.color.text_color_tier_two));
            tvTitle.setTextSize(isSelect ? 16f : 14f);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageIndex = intent.getIntExtra("page_index", 0);
        // This bound uses the real tab count rather than 4. With three tabs, a page_index of 3
        // falls back to 0.
        if(pageIndex >= tabLayout.getTabCount())
            pageIndex = 0;
        viewPager.setCurrentItem(pageIndex);

        boolean isRefresh = intent.getBooleanExtra("refresh", false);
        // Refresh is honoured only in orders mode, and then it reaches every page, not just the
        // current one.
        if(ordersMode && isRefresh){
            for(Fragment fragment: fragments){
                ((AdvanceSaleOrdersFragment)fragment).refresh();
            }
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Left empty: this activity starts no loads of its own, and its pages fetch their own data.
     */
    @Override
    public void loadData(int type, Object datas) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    public void loadMoreData(int type, Object datas) {

    }
}
