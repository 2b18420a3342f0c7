/*
 * Hosts five order-list fragments in a ViewPager with matching tabs: all orders, plus the
 * WAIT_PAY, WAIT_SEND, WAIT_RECEIVE and WAIT_COMMENT filters. The starting tab comes from the
 * "currentItem" extra. OperaController events mark the fragments for a reload, which runs at once
 * while the screen is resumed and is otherwise deferred to onResume. onResume also moves the pager
 * to currentIndex, and the listener registered in initViewRx is removed in onDestroy.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderListActivity extends CustomActivity implements View.OnClickListener, OperaController.OperaListener {
    private List<String> tabTitles;
    private MyOrderListFragment allFragment;
    private MyOrderListFragment waitPayFragment;
    private MyOrderListFragment waitSendFragment;
    private MyOrderListFragment waitReceiveFragment;
    private MyOrderListFragment waitCommentFragment;
    TabLayout tabLayout;
    ViewPager viewPager;
    private View rightView;
    /**
     * Set by events and consumed in onResume, which reloads all fragments and switches to
     * currentIndex.
     */
    private boolean pendingRefresh;
    /**
     * True between onResume and onPause; it starts false, so events before the first onResume are
     * deferred.
     */
    private boolean resumed;
    /**
     * Page to show; it comes from the "currentItem" extra (default 0) and is overwritten by the
     * int payload of events 5001 and 6001.
     */
    int currentIndex;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected StorePresenter getPresenter() {
        // This screen loads nothing itself; data is refreshed by calling each fragment's reload in
        // refreshAllFragments.
        return null;
    }

    @Override
    protected void initViewRx() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        rightView = findViewById(R.id.tv_right);
        OperaController.getInstance().registerOperaListener(this);

        rightView.setOnClickListener(this);
    }

    @Override
    protected void initDataRx() {
        currentIndex = getIntent().getIntExtra("currentItem", 0);
        List<Fragment> fragmentList = new ArrayList<>();

        // The empty filter string is used for the all-orders page; the order of fragmentList is
        // the page order, matched by index to the tab titles added below.
        allFragment = MyOrderListFragment.newInstance("");
        waitPayFragment = MyOrderListFragment.newInstance("WAIT_PAY");
        waitSendFragment = MyOrderListFragment.newInstance("WAIT_SEND");
        waitReceiveFragment = MyOrderListFragment.newInstance("WAIT_RECEIVE");
        waitCommentFragment = MyOrderListFragment.newInstance("WAIT_COMMENT");
        fragmentList.add(allFragment);
        fragmentList.add(waitPayFragment);
        fragmentList.add(waitSendFragment);
        fragmentList.add(waitReceiveFragment);
        fragmentList.add(waitCommentFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps all five pages attached at once rather than recreating the ones off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.my_order_list_tab));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener((new OrderTabSelectedListener(this)));
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.activity_address_list_title, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(tabTitles.get(i));
            tab.setCustomView(view);
            // Only the tab at currentIndex is added as selected; for example, a "currentItem" of 2
            // starts on the third tab.
            tabLayout.addTab(tab, i == currentIndex);
        }
        viewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
    }

    /**
     * Recolours a tab's title and shows or hides its underline; a tab without a custom view is
     * left unchanged.
     */
    public void updateTabView(TabLayout.Tab tab, int colorId, int lineVisibility) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            TextView tvTitle = tabView.findViewById(R.id.tv_title);
            View view = tabView.findViewById(R.id.view_line);
            tvTitle.setTextColor(getResources().getColor(colorId));
            view.setVisibility(lineVisibility);
        }
    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, ServiceListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onReceiveData(int code, Object object) {
        switch (code) {
            // Events 5001 and 6001 may carry the page index to show. The reload runs now if the
            // screen is resumed, but pendingRefresh is set in every case afterwards, so the next
            // onResume reloads again and moves the pager to currentIndex.
            case 5001:
            case 6001:
                if (object != null) {
                    currentIndex = (int) object;
                }
                if (resumed) {
                    refreshAllFragments();
                } else {
                    pendingRefresh = true;
                }
                pendingRefresh = true;
                break;
            // Event 20003 only defers a reload to the next onResume.
            case 20003:
                pendingRefresh = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The deferred reload runs once per flag; the pager moves to currentIndex only here, not
        // on every resume.
        if (pendingRefresh) {
            refreshAllFragments();
            pendingRefresh = false;
            viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Calls reload on each of the five fragments; they are created in initDataRx, so this relies
     * on that having run first.
     */
    private void refreshAllFragments() {
        allFragment.reload();
        waitPayFragment.reload();
        waitSendFragment.reload();
        waitReceiveFragment.reload();
        waitCommentFragment.reload();
    }
}
