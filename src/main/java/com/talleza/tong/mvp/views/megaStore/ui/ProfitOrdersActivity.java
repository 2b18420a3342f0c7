/*
 * Hosts two ProfitOrdersFragment pages, all orders (type 0) and refund orders (type 1), in a
 * ViewPager paired with a TabLayout whose tabs use a custom title view. The page listener and the
 * tab listener are separate classes that receive this activity, and updateTabColor lets them
 * recolor a tab title and show or hide its underline. The presenter setup and data callbacks do
 * nothing here.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.views.megaStore.ProfitOrdersView;

import java.util.ArrayList;

public class ProfitOrdersActivity extends BaseAppActivity implements ProfitOrdersView {
    private TextView titleText;
    private View divider;

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * 全部订单
     */
    ProfitOrdersFragment allOrdersFragment;
    /**
     * 退款订单
     */
    ProfitOrdersFragment refundOrdersFragment;


    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_profit_orders);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        findViewById(R.id.iv_top_back).setOnClickListener(new ProfitOrdersBackClickListener(this));
        titleText = findViewById(R.id.top_normal_centerName);
        divider = findViewById(R.id.divide);
        divider.setVisibility(View.INVISIBLE);
        tabLayout = findViewById(R.id.tabs_order);
        viewPager = findViewById(R.id.viewpager);

        titleText.setText("订单明细");
        initTabs();
    }

    private void initTabs() {

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("所有订单");
        titleList.add("退款订单");


        ArrayList<Fragment> fragments = new ArrayList<>();

        // The type passed here decides inside the fragment whether it shows status tabs (0) or
        // loads refund orders at once (1).
        allOrdersFragment = ProfitOrdersFragment.newInstance(0);
        refundOrdersFragment = ProfitOrdersFragment.newInstance(1);

        fragments.add(allOrdersFragment);
        fragments.add(refundOrdersFragment);


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so both fragments stay created while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ProfitOrdersPageListener(this));
        tabLayout.addOnTabSelectedListener(new ProfitOrdersTabListener(this));


        // Tabs are added after both listeners are registered, so adding the first tab as selected
        // reaches the tab listener for the initial selection.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent; the tab takes ownership of the view through setCustomView.
            View view = getLayoutInflater().inflate(R.layout.tab_title_profit, null);
            ((TextView)view.findViewById(R.id.tv_title)).setText(titleList.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab,i==0);
        }

    }

    /**
     * colorId is a color resource id and visible is a View visibility constant for the underline;
     * a tab without a custom view is left unchanged.
     */
    public void updateTabColor(TabLayout.Tab tab, int colorId, int visible) {
        View customView = tab.getCustomView();
        if (null!=customView){
            TextView textView = customView.findViewById(R.id.tv_title);
            View bottomLine = customView.findViewById(R.id.view_line);
            textView.setTextColor(getResources().getColor(colorId));
            bottomLine.setVisibility(visible);
        }
    }

    @Override
    public void loadData(int opera, Object res) {

    }

    @Override
    public void loadNoData(int opera) {

    }

    @Override
    public void loadMoreData(int opera, Object res) {

    }

}
