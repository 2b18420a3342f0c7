/*
 * Base screen for goods lists: a fixed header with a search box, clear icon and tab row, plus a
 * subclass layout inflated into the content area. initContentView builds these views. initData
 * loads the tab titles from a string array and adds one custom tab view per title.
 * initViewsAndListener styles the status bar and attaches editor-action and text-change listeners
 * to the search box. Subclasses supply onTabSelect, onSearch and the content layout, and
 * saveSearchHistory keeps recent queries as a JSON list in preferences.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.BaseStorePresenter;
import com.talleza.tong.mvp.views.megaStore.GoodsBaseView;
import com.talleza.tong.mvp.views.megaStore.dialog.DrawerDialog;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品列表基类
 */
public abstract class GoodsBaseActivity extends BaseAppActivity implements GoodsBaseView {

    //头部搜索框
    protected EditText searchEdit;
    //业务内容
    LinearLayout contentLayout;
    //头部 tab
    protected TabLayout tabLayout;

    //搜索文字清除按钮
    protected View clearView;

    protected int currentTab;
    //tab 标签
    protected List<String> tabTitles;
    //sp
    public PreferenceHelper prefs;
    //presenter
    BaseStorePresenter presenter;

    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_goods_base_main);
        searchEdit = findViewById(R.id.et_search);
        contentLayout = findViewById(R.id.ll_content);
        tabLayout = findViewById(R.id.tabLayout);
        clearView = findViewById(R.id.iv_clear);
        //获取加载界面布局
        View view = getLayoutInflater().inflate(getContentLayoutId(), null);
        if (view != null) {
            contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {
        // prefs is created here, so saveSearchHistory must not run before initData.
        prefs = new PreferenceHelper(getApplicationContext());
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.goods_list_tab));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The listener is added before the tabs, so adding the first tab as selected already
        // reaches it for position 0.
        tabLayout.addOnTabSelectedListener(new GoodsTabListener(this));
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.goods_list_title, null);
            TextView titleTextView = view.findViewById(R.id.tv_title);
            titleTextView.setText(tabTitles.get(i));
            tab.setCustomView(view);
            // Only index 0 is added as selected, which makes the first title the initial tab.
            tabLayout.addTab(tab, i == 0);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BaseStorePresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        // Paints the status bar with the store theme colour and keeps light status text, since the
        // dark font flag is false.
        mImmersionBar.statusBarColorInt(getResources().getColor(R.color.store_theme_color)).fitsSystemWindows(false).statusBarDarkFont(false, 0.6f).init();
        searchEdit.setOnEditorActionListener(new GoodsEditorActionListener(this));
        searchEdit.addTextChangedListener(new GoodsSearchWatcher(this));
    }

    @Override
    public void loadData(int flag, Object o) {

    }

    @Override
    public void loadMoreData(int flag, Object o) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    /**
     * Acts by view id: the clear icon empties the search box, and the menu icon opens a
     * DrawerDialog unless isMenuEnabled returns false; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                searchEdit.setText("");
                break;
            case R.id.iv_menu:
                if (!isMenuEnabled()) {
                    break;
                }
                Dialog drawerDialog = new DrawerDialog(this);
                // Showing a dialog on a finishing activity can fail for lack of a valid window, so
                // the dialog is shown only while the activity is not finishing.
                if (!isFinishing()) {
                    drawerDialog.show();
                }
                break;
            default:
                break;
        }
    }

    //选择了Tab
    protected abstract void onTabSelect(int position);

    //选择了Tab颜色
    public void setTabStyle(TabLayout.Tab tab, int colorId, int lineVisibility) {
        // Expects a custom view inflated from goods_list_title, which has tv_title and view_line;
        // tabs without a custom view are left as they are. colorId is a colour resource id.
        View tabView = tab.getCustomView();
        if (tabView != null) {
            TextView titleTextView = tabView.findViewById(R.id.tv_title);
            View lineView = tabView.findViewById(R.id.view_line);
            titleTextView.setTextColor(getResources().getColor(colorId));
            lineView.setVisibility(lineVisibility);
        }
    }

    //获取资源Layout ID
    public abstract int getContentLayoutId();

    /**
     * Keeps a most-recent-first list of at most 20 queries: the new search goes first, any earlier
     * copy of it is removed and the rest follows. Example: stored ["a","b"] and search "b" give
     * ["b","a"]. Empty searches are not saved.
     */
    public void saveSearchHistory(String search) {
        if (!TextUtils.isEmpty(search)) {
            String lastHistory = prefs.getString("KEY_HIST", "");
            List<String> his = new ArrayList<>();
            his.add(search);
            if (!TextUtils.isEmpty(lastHistory)) {
                // Parses the stored JSON with the list type from GoodsHistoryTypeToken; malformed
                // JSON makes fromJson throw, and a null result keeps only the new search.
                List<String> elements = new Gson().fromJson(lastHistory, new GoodsHistoryTypeToken(this).getType());
                if (null != elements) {
                    elements.remove(search);
                    his.addAll(elements);
                    if (his.size() > 20) {
                        // subList is a view of his that is serialized straight away, so entries
                        // after the twentieth are left out of the saved value.
                        his = his.subList(0, 20);
                    }
                }
            }
            String historyToSave = new Gson().toJson(his);
            prefs.putValue("KEY_HIST", historyToSave);
        }
    }

    //发送搜索信息
    public abstract void onSearch(String search);

}
