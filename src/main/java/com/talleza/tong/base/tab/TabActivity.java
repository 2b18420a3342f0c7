/*
 * Base activity that shows subclass-supplied fragments as ViewPager pages under a TabLayout, with
 * an optional title bar above. initViewsAndListener finds the views, wires the tab and page
 * listeners so each follows the other, and inserts the title view. initData uses those views: it
 * makes the status bar transparent on Lollipop and later, builds pages and tabs starting at the
 * clamped "currentItem" intent extra, then calls initDataRx. The default title has a back button
 * that finishes the activity and a text view that setTitle fills.
 */
package com.talleza.tong.base.tab;

import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;

import java.util.List;

/**
 * TabLayout + ViewPager
 * 
 */

public abstract class TabActivity<T> extends CustomActivity<T> implements TabLayout.OnTabSelectedListener,View.OnClickListener{
    protected TabLayout tabLayout;
    protected ViewPager viewpager;
    protected FrameLayout fl_title;
    protected int currentItem;

    /**
     * Set only when the default title view is inflated; it stays null if showTitle returns false
     * or getTitleView is overridden, making setTitle a no-op.
     */
    private TextView tvTitleName;

    @Override
    public void initDagger() {
        super.initDagger();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    /**
     * Declared abstract again so each concrete subclass supplies its own setup, run at the end of
     * initData and initViewsAndListener respectively.
     */
    @Override
    public abstract void initDataRx();

    @Override
    public abstract void initViewRx();

    @Override
    protected void initData() {
        // setStatusBarColor needs Lollipop and the DRAWS_SYSTEM_BAR_BACKGROUNDS flag, and the
        // translucent flag is cleared so the color applies; content is laid out behind the bar,
        // and the light-status-bar flag asks for dark icons where the platform supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // A missing extra gives 0; out-of-range values are clamped below, e.g. 5 with 2 fragments
        // becomes 1, and -3 becomes 0.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        List<Fragment> fragments = getFragments();
        if (fragments != null) {
            List<String> tabTitles = getTabTitles();
            if (currentItem >= fragments.size()) {
                currentItem = fragments.size() - 1;
            }
            if (currentItem < 0) {
                currentItem = 0;
            }
            // The adapter is set before tabs are added so the pager has pages when a tab selection
            // moves it.
            FragmentAdapter fragmentAdapter = new FragmentAdapter<Fragment>(getSupportFragmentManager(), fragments, tabTitles);
            viewpager.setAdapter(fragmentAdapter);
            List<View> tabTitleView = getTabTitleView(fragments.size());
            for (int i = 0; i < fragments.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                if (tabTitles != null && i < tabTitles.size()) {
                    tab.setText(tabTitles.get(i));
                }
                if (tabTitleView != null && i < tabTitleView.size()) {
                    tab.setCustomView(tabTitleView.get(i));
                }
                // Adding with selected true fires onTabSelected, registered in
                // initViewsAndListener, which moves the pager to currentItem and passes any custom
                // view to the View-based hook.
                tabLayout.addTab(tab, i == currentItem);
            }

        }
        initDataRx();
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    public void initContentView() {
        // The layout comes from getLayoutID, so a subclass that overrides it must still provide
        // views with ids fl_title, tabLayout and viewpager.
        setContentView(getLayoutID());
    }


    @Override
    public void loadNoData(int reqCode) {

    }

    @Override
    public void loadData(int reqCode, Object data) {

    }

    @Override
    public void loadMoreData(int reqCode, Object data) {

    }

    @Override
    public void initViewsAndListener() {
        fl_title = findViewById(R.id.fl_title);
        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Passing null removes the selected-tab indicator drawable.
        tabLayout.setSelectedTabIndicator(null);// 去掉底部指示线
        tabLayout.addOnTabSelectedListener(this);

        // 翻页时同步选中对应的 Tab
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; on an already selected tab,
                // select() only reports a reselect, which does nothing.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });

        View titleView = getTitleView();
        if (titleView != null) {
            fl_title.addView(titleView);
        }
        initViewRx();
    }

    @Override
    protected void showError(Throwable error) {

    }

    @Override
    protected void showInfo(T t) {

    }

    protected View getTitleView() {
        if (showTitle()) {
            // Inflated with a null parent, so the root's layout params from the XML are dropped
            // and fl_title applies its own.
            View title = getLayoutInflater().inflate(R.layout.title_default, null);
            if (title != null) {
                tvTitleName = title.findViewById(R.id.tv_title);
                View btnBack = title.findViewById(R.id.iv_back);
                // title_default must contain an iv_back view; its clicks reach onClick, which
                // finishes the activity.
                btnBack.setOnClickListener(this);
            }
            return title;
        }
        return null;
    }

    /**
     * Subclasses return false to drop the title bar entirely.
     */
    protected boolean showTitle() {
        return true;
    }

    protected List<String> getTabTitles() {
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentItem = tab.getPosition();
        viewpager.setCurrentItem(currentItem, true);
        View view = tab.getCustomView();
        if (view != null) {
            onTabSelected(view);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            onTabUnSelected(view);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void onTabSelected(View tab) {}

    public void onTabUnSelected(View tab) {}

    /**
     * Overloads Activity.setTitle(CharSequence); a String argument picks this version, which sets
     * the title bar text rather than the window title, and does nothing without the default title.
     */
    protected void setTitle(String title) {
        if (tvTitleName != null) {
            tvTitleName.setText(title);
        }
    }

    public abstract List<Fragment> getFragments();

    /**
     * A returned list gives tabs custom views; count is the number of fragments, and a shorter
     * list leaves the later tabs plain.
     */
    public List<View> getTabTitleView(int count) {
        return null;
    }

    // 设置TabLayout高度
    public void setTabLayoutHeight(int height) {
        // tabLayout is null until initViewsAndListener runs; the height is in pixels or a
        // LayoutParams constant.
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.height = height;
        tabLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tablayout_base;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other click routed here is ignored.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }
}
