/*
 * Builds the news screen's scrollable tab bar with one NewsListFragment page per column.
 * initDataRx prepares the page list and asks NewsColumnPresenter for the columns. The result
 * reaches showColumns through showInfo, which removes earlier pages, rebuilds the tabs and pages,
 * and installs a new pager adapter. Each page gets its column's id, name and English name as
 * arguments, and each tab title follows the stored language setting. Tab titles are restyled
 * through onTabSelected and onTabUnSelected, and the status bar style is applied on creation and
 * whenever the fragment is shown again.
 */
package com.talleza.tong.mvp.views.news.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.tab.BaseTabFragment;
import com.talleza.tong.mvp.model.news.NewsColumnBean;
import com.talleza.tong.mvp.presenter.news.NewsColumnPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.megaStore.MegaStoreView;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends BaseTabFragment implements MegaStoreView {
    /**
     * Pages of the current load in tab order; created in initDataRx before the column request so
     * that showColumns can use it.
     */
    List<NewsListFragment> columnFragments;
    private MainActivity mainActivity;

    @Override
    protected void showInfo(Object info) {
        showColumns((List<NewsColumnBean>) info);
    }

    protected void showColumns(List<NewsColumnBean> list) {
        // No columns leaves the tabs and pages from an earlier load in place.
        if (list == null || list.size() == 0) {
            return;
        }
        // Tabs and pages are rebuilt from scratch on every load. The pages of an earlier load are
        // removed first: the pager finds its pages by position and would show them again.
        if (!columnFragments.isEmpty()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            for (NewsListFragment page : columnFragments) {
                transaction.remove(page);
            }
            transaction.commitNowAllowingStateLoss();
        }
        columnFragments.clear();
        List<String> titles = new ArrayList<>();
        // Keeps the remembered tab index within 0 to list.size() - 1 before the tabs are rebuilt.
        if (currentItem >= list.size()) {
            currentItem = list.size() - 1;
        }
        if (currentItem < 0) {
            currentItem = 0;
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            NewsColumnBean newsColumnBean = list.get(i);
            NewsListFragment newsListFragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            // NewsListFragment reads these keys in requestData and createAdapter.
            bundle.putString("columnId", String.valueOf(newsColumnBean.getId()));
            bundle.putString("columnName", String.valueOf(newsColumnBean.getName()));
            bundle.putString("columnNameEn", String.valueOf(newsColumnBean.getName_en()));
            newsListFragment.setArguments(bundle);
            columnFragments.add(newsListFragment);
            // 处理标题
            // 取语言
            String multiLanguage = new PreferenceHelper(mContext).getString("multi_language","zh");
            String name = newsColumnBean.getName();
            if (!TextUtils.isEmpty(multiLanguage) && !"zh".equals(multiLanguage)) {
                name = newsColumnBean.getName_en();
            }
            titles.add(name);
            // 设置标签样式
            View tabTitle = getLayoutInflater().inflate(R.layout.fragment_news_tab_tab_title, null);
            TextView tvTabTitle = tabTitle.findViewById(R.id.tv_tab_title);
            tvTabTitle.setText(name);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabTitle);

            // Only the tab at the clamped currentItem is added as selected, which picks the
            // initial tab.
            tabLayout.addTab(tab,i == currentItem);
        }
        // Each load gives the pager a new adapter over the rebuilt pages and titles.
        FragmentAdapter adapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), columnFragments, titles);
        viewpager.setAdapter(adapter);
        // Keeps up to six pages on each side of the current one alive, so switching to a nearby
        // column does not recreate it.
        viewpager.setOffscreenPageLimit(6);
    }

    @Override
    protected void showError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_tablayout_news_tab;
    }

    @Override
    public List<Fragment> getFragments() {
        // Returns a new empty list; the column pages come from showColumns instead.
        return new ArrayList<>();
    }


    @Override
    protected StorePresenter getPresenter() {
        return new NewsColumnPresenter(getActivity());
    }

    @Override
    protected View getTitleView() {
        return getLayoutInflater().inflate(R.layout.fragment_news_tab_title, null);
    }

    @Override
    public void initDataRx() {
        columnFragments = new ArrayList<>();
        ((NewsColumnPresenter) mPresenter).loadNewsColumns(true);
    }

    @Override
    public void initViewRx() {
        // getActivity is null when the fragment is detached, and the status bar style is then
        // skipped.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
        // Scrollable mode lets any number of column tabs be reached by scrolling instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the same status bar style each time the fragment is shown again.
        if (!hidden) {
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    @Override
    public void onTabSelected(View view) {
        // Selected titles become 20sp bold in color_2078F4, and onTabUnSelected restores 16sp
        // normal text in color_7B8591.
        TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
        tvTabTitle.setTextColor(getResources().getColor(R.color.color_2078F4));
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onTabUnSelected(View view) {
        TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
        tvTabTitle.setTextColor(getResources().getColor(R.color.color_7B8591));
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
