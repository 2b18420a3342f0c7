/*
 * Hosts a trading screen for one currency pair. A two-page pager holds an ExchangeFragment, used
 * by both the buy and sell tabs, and a NewestTransFragment for the newest-trades tab. The pair
 * arrives as an intent extra and is split into base and quote codes, which feed the title, the
 * fragments and the presenter's order-book requests. A Timer task runs every 5 seconds while the
 * screen is in the foreground, and order books passed to showOrderBooks go to both fragments.
 * Picking a new pair in SwitchCodeActivity comes back through onActivityResult, which re-derives
 * the codes, restarts the timer and retargets both fragments.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.presenter.f.offer.OrderBookPresenter;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.tong.mvp.views.market.fragments.NewestTransFragment;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.widget.NoScrollViewPager;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ExchangeActivaty extends BaseAppActivity implements BaseView {

	@BindView(R.id.top_normal_centerName)
	TextView topCenterName;
	@BindView(R.id.top_normal_center_img)
	ImageView topCenterImg;
	@BindView(R.id.top_normal_rightTextBnt)
	TextView topRightTv;
	@BindView(R.id.change_tab_buy)
	TextView buyBtn;
	@BindView(R.id.change_tab_sell)
	TextView sellBtn;
	@BindView(R.id.change_tab_newest)
	TextView newestBtn;
	@BindView(R.id.exchange_viewpager)
	NoScrollViewPager exchangeViewPager;

	/**
	 * Set from the launch intent or a pair-switch result. baseCode and quoteCode come from
	 * splitting pairCode on '-', and they keep their old values when it has no dash.
	 */
	private String pairCode, baseCode, quoteCode;// 切换的币对
	private Timer refreshTimer;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private int currentTab = 0;// 0-买，1-卖,2-最新成交
	private ExchangeFragment exchangeFragment = null;
	private NewestTransFragment newestTransFragment = null;
	OrderBookPresenter presenter;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_exchange_activaty);
	}

	@Override
	public void initDagger() {
		mActivityComponent.inject(this);
	}

	/**
	 * These keys are used by start(), by initViewsAndListener and by onActivityResult, so the
	 * pair-switch result must carry the same keys.
	 */
	public static String EXTRA_CODE_PAIR = "EXTRA_CODE_PAIR";
	public static String EXTRA_PRICE = "EXTRA_PRICE";
	public static String EXTRA_OPERATE_TYPE = "EXTRA_OPERATE_TYPE";

	/**
	 * operateType values above 1 are clamped to 1, so a caller passing 2 lands on the sell tab
	 * rather than on newest trades; 0 and 1 pass through unchanged.
	 */
	public static void start(Activity activity, int operateType, String codePair, double price) {
		Intent intent = new Intent(activity, ExchangeActivaty.class);
		intent.putExtra(EXTRA_CODE_PAIR, codePair);
		intent.putExtra(EXTRA_PRICE, price);
		intent.putExtra(EXTRA_OPERATE_TYPE, operateType > 1 ? 1 : operateType);
		activity.startActivity(intent);
	}

	@Override
	protected void initData() {
		// onActivityResult calls this again, so polling restarts with the newly chosen pair.
		startRefreshTimer();
	}

	@Override
	public void initPresenter() {
		presenter.attachView(this);
	}

	@Override
	public void initViewsAndListener() {
		mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(false).fitsSystemWindows(true).init();
		fragmentManager = getSupportFragmentManager();

		// Defaults to 1 (sell) when the extra is absent. It must be read before initFragments,
		// which passes it to ExchangeFragment.
		currentTab = getIntent().getIntExtra(EXTRA_OPERATE_TYPE, 1);
		updateTabColors(currentTab);

		// 初始化标题栏
		pairCode = getIntent().getStringExtra(EXTRA_CODE_PAIR);
		// Runs before initFragments because the fragments are built from the baseCode and
		// quoteCode set here.
		updateTitle();

		topCenterImg.setImageResource(R.mipmap.market_icon_menu);
		topCenterImg.setVisibility(View.VISIBLE);
		topRightTv.setText(R.string.market_account);
		topRightTv.setVisibility(View.VISIBLE);

		initFragments();
	}

	@Override
	public void loadData(int requestType, Object data) {
	}

	@Override
	public void loadMoreData(int requestType, Object data) {
	}

	@Override
	public void loadNoData(int requestType) {
	}

	/**
	 * Example: "AAA-BBB" gives baseCode AAA, quoteCode BBB and the title "AAA/BBB", and any parts
	 * after a second dash are ignored. An empty or dash-free code leaves both fields unchanged, so
	 * the title repeats their previous values.
	 */
	private void updateTitle() {
		// 初始化标题栏
		if (!TextUtils.isEmpty(pairCode)) {
			String[] codes = pairCode.split("-");
			if (codes.length > 1) {
				baseCode = codes[0];
				quoteCode = codes[1];
			}
		}
		topCenterName.setText(String.format("%s/%s", baseCode, quoteCode));
	}

	@OnClick({R.id.iv_top_back, R.id.top_normal_center_layout, R.id.change_tab_buy, R.id.change_tab_sell,
			R.id.change_tab_newest, R.id.top_normal_rightTextBnt})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_top_back: {
				AppManager.getInstance().finishCurrentActivity();
			}
			break;
			case R.id.top_normal_center_layout: {//切换币对
				Intent intent = new Intent(this, SwitchCodeActivity.class);
				intent.putExtra(SwitchCodeActivity.extraCodePair, pairCode);
				intent.putExtra(SwitchCodeActivity.extraFrom, 2);
				// Request code 18 must match the check in onActivityResult for the chosen pair to
				// be applied.
				startActivityForResult(intent, 18);
				overridePendingTransition(R.anim.search_into_anim, R.anim.default_anim);
			}
			break;
			case R.id.change_tab_buy: {
				updateTabColors(0);
				// Buy and sell share page 0 and differ only in the fragment's operate type, so
				// exchangeFragment must already exist from initFragments.
				if (exchangeViewPager.getCurrentItem() != 0) {
					exchangeViewPager.setCurrentItem(0);
				}
				exchangeFragment.setOperateType(0);
			}
			break;
			case R.id.change_tab_sell: {
				updateTabColors(1);
				if (exchangeViewPager.getCurrentItem() != 0) {
					exchangeViewPager.setCurrentItem(0);
				}
				exchangeFragment.setOperateType(1);
			}
			break;
			case R.id.change_tab_newest: {
				updateTabColors(2);
				// Page 1 is the newest-trades fragment.
				exchangeViewPager.setCurrentItem(1);
			}
			break;
			case R.id.top_normal_rightTextBnt: {
				Intent intent=new Intent(this, MyWalletActivity.class);
				intent.putExtra("extra_intent_pager", 1);
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * tab uses the same 0/1/2 codes as currentTab. Only the matching button gets white text on its
	 * selected shape; the others get black text on their normal shape.
	 */
	private void updateTabColors(int tab) {
		buyBtn.setTextColor(getResources().getColor(tab == 0 ? R.color.white : R.color.black));
		sellBtn.setTextColor(getResources().getColor(tab == 1 ? R.color.white : R.color.black));
		newestBtn.setTextColor(getResources().getColor(tab == 2 ? R.color.white : R.color.black));
		buyBtn.setBackground(getResources().getDrawable(tab == 0 ? R.drawable.shape_change_tab_buy_selected : R.drawable.shape_change_tab_buy));
		sellBtn.setBackground(getResources().getDrawable(tab == 1 ? R.drawable.shape_change_tab_sell_selected : R.drawable.shape_change_tab_sell));
		newestBtn.setBackground(getResources().getDrawable(tab == 2 ? R.drawable.shape_change_tab_newest_selected : R.drawable.shape_change_tab_newest));
	}

	/**
	 * Page order matters: index 0 is exchangeFragment and index 1 is newestTransFragment, which
	 * the setCurrentItem calls in onViewClicked rely on. price defaults to 0 when the extra is
	 * absent.
	 */
	private void initFragments() {
		fragments = new ArrayList<>();
		double price=getIntent().getDoubleExtra(EXTRA_PRICE,0);
		exchangeFragment = ExchangeFragment.newInstance(currentTab, baseCode, quoteCode,price);
		newestTransFragment = NewestTransFragment.newInstance(pairCode);
		fragments.add(exchangeFragment);
		fragments.add(newestTransFragment);
		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.buy_tab));
		titles.add(getString(R.string.sell_tab));
		titles.add(getString(R.string.newest_trans_tab));
		// The limit equals the page count (2), so both fragments stay alive and showOrderBooks can
		// update the hidden one too.
		exchangeViewPager.setOffscreenPageLimit(fragments.size());
		FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments, titles);
		exchangeViewPager.setAdapter(adapter);
	}

	/**
	 * Cancels any running timer before creating a new one, so repeated calls leave one schedule.
	 * The task runs at once (delay 0) and then every 5000 ms on the Timer's background thread.
	 */
	private void startRefreshTimer() {
		refreshTask = new ExchangeActivityHandler(this);
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		refreshTimer = new Timer();
		refreshTimer.schedule(new ExchangeRefreshTask(this), 0, 5000);
	}

	/**
	 * Reads the current base and quote codes at call time, so a request made after a pair switch
	 * targets the new pair.
	 */
	final void requestOrderBooks() {
		presenter.loadOrderBooks(baseCode, quoteCode);
	}

	/**
	 * A cancelled Timer cannot be scheduled again, which is why the field is nulled and
	 * startRefreshTimer builds a fresh one.
	 */
	private void stopRefreshTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	ExchangeActivityHandler refreshTask;

	/**
	 * Passes one order-book snapshot to both fragments. The null checks cover calls made before
	 * initFragments has created them.
	 */
	public void showOrderBooks(OrderBooksBean booksBean) {
		if (exchangeFragment != null) {
			exchangeFragment.updateDepth(booksBean);
		}
		if (newestTransFragment != null) {
			newestTransFragment.onOrderBooksUpdated(booksBean);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Order matters: updateTitle refreshes baseCode and quoteCode before the timer restarts
		// and before the fragments receive the new pair. price defaults to 0 if the result omits
		// it.
		if (requestCode == 18 && resultCode == RESULT_OK) {// 切换币对成功
			pairCode = data.getStringExtra(EXTRA_CODE_PAIR);
			double price=data.getDoubleExtra(EXTRA_PRICE,0);
			updateTitle();
			initData();
			if (exchangeFragment != null) {
				exchangeFragment.setTradeInfo(baseCode, quoteCode, price);
			}
			if (newestTransFragment != null) {
				newestTransFragment.changePair(baseCode, quoteCode);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the attachView call in initPresenter.
		presenter.detachView();
	}

	/**
	 * Set in onPause, so onResume restarts polling only after a real pause; on first launch
	 * initData has already started the timer.
	 */
	boolean paused;

	@Override
	protected void onPause() {
		super.onPause();
		// Polling stops whenever the screen leaves the foreground.
		stopRefreshTimer();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		//刷新数据
		if (paused) {
			stopRefreshTimer();
			startRefreshTimer();
			paused = false;
		}
	}

}
