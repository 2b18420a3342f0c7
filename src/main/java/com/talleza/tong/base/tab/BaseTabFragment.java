/*
 * Base fragment that pairs a TabLayout with a ViewPager of child fragments supplied by the
 * subclass. initViews finds the layout's views and wires two-way syncing, so a swipe selects the
 * matching tab and a tab selection moves the pager. initData uses those views, so it needs
 * initViews to have run; it builds the pages and tabs starting at the clamped currentItem
 * argument, then hands off to initDataRx.
 */
package com.talleza.tong.base.tab;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomFragment;

import java.util.List;

/**
 * TabLayout + ViewPager
 *
 */

public abstract class BaseTabFragment<T> extends CustomFragment<T> implements TabLayout.OnTabSelectedListener {
	protected TabLayout tabLayout;
	protected ViewPager viewpager;
	protected FrameLayout fl_title;
	/**
	 * Index of the page shown; read from the "currentItem" argument, then kept in step with the
	 * selected tab.
	 */
	protected int currentItem;

	private FragmentAdapter fragmentAdapter;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_tablayout_base;
	}

	@Override
	protected StorePresenter getPresenter() {
		return null;
	}

	protected List<String> getTabTitles() {
		return null;
	}

	public abstract List<Fragment> getFragments();

	public List<View> getTabTitleView(int count) {
		return null;
	}

	protected View getTitleView() {
		return null;
	}


	@Override public void initData() {
		 // Without arguments, currentItem keeps whatever value it already holds.
		 if (getArguments()!=null)
			 currentItem = getArguments().getInt("currentItem",0);
		 List<Fragment> fragments = getFragments();
		 if (fragments !=null){
			 List<String> tabTitles = getTabTitles();
			 // Clamps the start index into the page range: with 3 fragments, 7 becomes 2 and -1
			 // becomes 0; an empty list goes 0 to -1 and back to 0.
			 if (currentItem >= fragments.size()){
				 currentItem = fragments.size() - 1;
			 }
			 if (currentItem < 0){
				 currentItem =0;
			 }
			 // The child fragment manager is used because the pages live inside this fragment.
			 fragmentAdapter = new FragmentAdapter<Fragment>(getChildFragmentManager(), fragments,tabTitles);
			 viewpager.setAdapter(fragmentAdapter);
			 List<View> tabTitleView = getTabTitleView(fragments.size());
			 for (int i=0; i<fragments.size();i++){
				 TabLayout.Tab tab = tabLayout.newTab();
				 // Titles and custom views are optional and may be shorter than the fragment list;
				 // later tabs simply get no text or no custom view.
				 if (tabTitles !=null && i<tabTitles.size()){
					 tab.setText(tabTitles.get(i));
				 }
				 if (tabTitleView!=null && i<tabTitleView.size()){
					 tab.setCustomView(tabTitleView.get(i));
				 }
				 // Adding with selected true fires onTabSelected, which moves the pager to
				 // currentItem; the adapter is set first so that jump has pages to go to.
				 tabLayout.addTab(tab,i ==currentItem);
			 }

		 }
		 initDataRx();
	}

    @Override
	public void initViews() {
    	fl_title = mFragmentView.findViewById(R.id.fl_title);
		tabLayout = mFragmentView.findViewById(R.id.tabLayout);
		viewpager = mFragmentView.findViewById(R.id.viewpager);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.setSelectedTabIndicator(null);//去掉底部指示线
		tabLayout.addOnTabSelectedListener(this);

		// 翻页时同步选中对应的 Tab
		viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Selecting the tab runs onTabSelected; on an already selected tab, select()
				// reports a reselect instead, which does nothing here.
				TabLayout.Tab tab = tabLayout.getTabAt(position);
				if (tab != null){
					tab.select();
				}
			}
		});


		// A subclass's title view goes into fl_title; by default there is none.
		View titleView = getTitleView();
		if (titleView !=null){
			fl_title.addView(titleView);
		}
		initViewRx();
	}

	@Override
	protected void showError(Throwable e) {

	}

	@Override
	protected void showInfo(T info) {

	}

	@Override
	public void showNetError() {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Records the position and smoothly scrolls the pager there; tabs with a custom view also
		// pass it to the View-based hook so subclasses can restyle it.
		currentItem = tab.getPosition();
		viewpager.setCurrentItem(currentItem,true);
		View view = tab.getCustomView();
		if (view !=null){
			onTabSelected(view);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		if (view !=null){
			onTabUnSelected(view);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * Hooks receiving a tab's custom view on selection changes; empty by default and called only
	 * for tabs that have one.
	 */
	public void onTabSelected(View tab) {
	}

	public void onTabUnSelected(View tab) {
	}


	//设置TabLayout高度
	public void setTabLayoutHeight(int height) {
		// tabLayout is null until initViews runs; the height is in pixels or a LayoutParams
		// constant such as WRAP_CONTENT.
		ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
		layoutParams.height = height;
		tabLayout.setLayoutParams(layoutParams);
	}
}
