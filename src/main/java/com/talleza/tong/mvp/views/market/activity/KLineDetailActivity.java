/*
 * Shows one trading pair's candlestick chart with a price header, a collect toggle and three
 * tabbed fragments, asking the injected KLinePresenter for data and receiving results through
 * public callbacks such as handleKLineData, handleKLineUpdate, showMarketStatus and the collect
 * methods. initData reads the pair from the intent, requests the first batch of candles, builds
 * the tabs and loads collects and market status. A full reload in handleKLineData restarts a
 * 5-second polling timer, which onPause cancels and onResume restarts. klineData is the one list
 * the chart adapter draws from, and hasPendingEntity marks whether its last element is a live
 * candle pushed by polling rather than a settled one. Changing pair or period, here or through the
 * landscape screen's result, clears the selection and requests a fresh load for codePair and
 * selectedInterval.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.github.fujianlian.klinechart.formatter.DateFormatter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.adapter.KLinePopupAdapter;
import com.talleza.tong.adapter.OnKLinePopupSelectListener;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.model.market.KLineBean;
import com.talleza.tong.mvp.model.market.KSubLineBean;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.f.offer.KLinePresenter;
import com.talleza.tong.mvp.views.market.MarketCommentListView;
import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragment;
import com.talleza.tong.mvp.views.market.fragments.ResultCallback;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.market.MarketUtils;
import com.talleza.tong.widget.NoScrollViewPager;
import com.talleza.tong.widget.ScrollableLayout;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

/**
 * Serves as the presenter's view, as the listener for the period grid (onItemSelected) and as the
 * logo callback for the introduction tab (onResult).
 */
public class KLineDetailActivity extends BaseAppActivity implements OnKLinePopupSelectListener, ResultCallback, MarketCommentListView {
    @Inject
    KLinePresenter presenter;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_highest)
    TextView tvHighest;
    @BindView(R.id.tv_minimum)
    TextView tvMinimum;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.scrolllayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.kLineChartView)
    KLineChartView kLineChartView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.gv_popu)
    GridView gv_popu;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_limit_time)
    TextView tvTrandTime;
    @BindView(R.id.ly_limit_time)
    View lyTrandTime;

    private EntrustFragment entrustFragment;
    private DealFragment dealFragment;
    private IntroductionFragment introductionFragment;
    /**
     * Titles are in the same order as the fragments added in initViewPager: entrust, deal,
     * introduction.
     */
    private final List<String> tabTitles = Arrays.asList("委托", "成交", "简介");
    private KLineChartAdapter klineAdapter;
    private String codePair;
    /**
     * Created once in initKLineChart and never reassigned: it is changed in place and handed to
     * the adapter again after each change, so the adapter and this field always refer to the same
     * list.
     */
    List<KLineEntity> klineData;
    // 各K线周期的时长（毫秒）
    final long[] intervals = {DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS * 15, DateUtils.HOUR_IN_MILLIS,
            DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS * 7};
    private String[] popupItems;
    private KLinePopupAdapter popupAdapter;
    /**
     * Filled only by initViewPager; index 0 is the entrust page that the scroll helper uses first.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Sent to SwitchCodeActivity as an extra, and replaced by onCollectListLoaded only when the
     * loaded list is non-empty.
     */
    ArrayList<CollectBean> collectList;
    /**
     * Index into intervals: 0 is one minute, 1 fifteen minutes, 2 one hour, 3 one day and 4 seven
     * days, so the default 3 shows daily candles.
     */
    int selectedInterval = 3;
    /**
     * Starts false, so the first onResume does not start polling; the first timer comes from the
     * initial full load in handleKLineData.
     */
    boolean isPaused;
    /**
     * True while the last element of klineData is the live candle from the latest push. The next
     * push replaces it, and a prepend in handleKLineData removes it.
     */
    private boolean hasPendingEntity;
    /**
     * Stays false until the first market status arrives, so buy and sell are refused until then.
     */
    private boolean inTradeTime;

    /**
     * Builds all three pages for the current codePair. Setting the offscreen limit to the fragment
     * count (3) keeps every page alive while another page is shown.
     */
    private void initViewPager() {
        entrustFragment = EntrustFragment.newInstance(codePair);
        dealFragment = DealFragment.newInstance(codePair);
        fragments.add(entrustFragment);
        fragments.add(dealFragment);
        introductionFragment = IntroductionFragment.newInstance(codePair);
        fragments.add(introductionFragment);
        introductionFragment.setLogoListener(this);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(fragments.size());
        scrollableLayout.getHelper().setViewProvider((EntrustFragment) fragments.get(0));
        scrollableLayout.setOnScrollListener(new KLineDetailTabBgListener(this));
        viewPager.addOnPageChangeListener(new KLineDetailPageChangeListener(this));
    }

    /**
     * Asks the presenter to reload the market status for the symbol it was last given.
     */
    void refreshMarket(boolean refreshPair) {
        presenter.loadMarketStatus();
    }

    /**
     * Sets up the chart for the moving-average main view with an empty list, and attaches this
     * activity's touch, load-more and selection listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initKLineChart() {
        klineAdapter = new KLineChartAdapter();
        kLineChartView.setAdapter(klineAdapter);
        kLineChartView.setMainDrawLine(false);
        kLineChartView.setDateTimeFormatter(new DateFormatter());
        klineData = new ArrayList<>();
        // Hands the still-empty klineData to the adapter so later updates can fill that list and
        // just re-notify.
        klineAdapter.addFooterData(klineData);
        klineAdapter.notifyDataSetChanged();
        kLineChartView.hideSelectData();
        kLineChartView.startAnimation();
        kLineChartView.changeMainDrawType(Status.MA);
        kLineChartView.setOnTouchListener(new KLineDetailScrollTouchListener(this));
        kLineChartView.setRefreshListener(new KLineDetailLoadMoreListener(this));
        kLineChartView.setOnSelectedChangedListener(new KLineDetailSelectListener(this));

    }

    private void initPopupMenu() {
        popupItems = getResources().getStringArray(R.array.kline_popup_items);
        popupAdapter = new KLinePopupAdapter(this, popupItems, selectedInterval, this);
        gv_popu.setAdapter(popupAdapter);
    }

    /**
     * Guarded because the view binding's unbind sets kLineChartView to null.
     */
    private void hideChartSelection() {
        if (kLineChartView != null) {
            kLineChartView.onSelectedDisappearNow();
            kLineChartView.hideSelectData();
        }
    }

    KLineDetailHandler pollHandler;
    private Timer pollTimer;

    /**
     * Cancels any running timer before creating a new one, so only one refresh task is scheduled
     * at a time. The task runs at once and then every 5000 ms. A new handler is also made on each
     * call.
     */
    private void startPolling() {
        pollHandler = new KLineDetailHandler(this);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        pollTimer = new Timer();
        pollTimer.schedule(new KLineDetailRefreshTask(this), 0, 5000);
    }

    /**
     * Resets to not-collected and then looks for an entry whose baseCode and counterCode joined by
     * "-" equal codePair. For example, baseCode "AAA" and counterCode "BBB" match the pair
     * "AAA-BBB". Entries missing either code are skipped, and an empty list leaves the icon
     * not-collected.
     */
    private void updateCollectState() {
        setCollected(false);
        ivCollect.setVisibility(View.VISIBLE);
        if (collectList == null || collectList.size() == 0) {
            return;
        }
        for (CollectBean collectBean : collectList) {
            String baseCode = collectBean.getBaseCode();
            String counterCode = collectBean.getCounterCode();
            if (!TextUtils.isEmpty(baseCode) && !TextUtils.isEmpty(counterCode)) {
                String codePair = baseCode + "-" + counterCode;
                if (codePair.equals(this.codePair)) {
                    setCollected(true);
                    return;
                }
            }
        }
    }

    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Requests a sub-line load for the current period through loadSubLine, with zero for both
     * numeric arguments.
     */
    public void loadKLine() {
        presenter.loadSubLine(intervals[selectedInterval], 0, 0);
    }

    @Override
    public void onItemSelected(int position) {
        hideChartSelection();
        this.selectedInterval = position;
        kLineChartView.resetLoadMoreEnd();
        kLineChartView.justShowLoading();
        kLineChartView.setMainDrawLine(position == 0);
        presenter.loadKLine(intervals[selectedInterval], 0, 0, true,true,false);
    }

    /**
     * Merges a batch of candles into klineData. isNewData discards everything and restarts
     * polling, isRefresh ends the chart's refresh state, and isRef prepends the batch instead of
     * appending it. The call is ignored while the activity is finishing.
     */
    public void handleKLineData(KLineBean kLineBean, boolean isNewData, boolean isRefresh, boolean isRef) {
        if (this.isFinishing()) {
            return;
        }
        ArrayList<KLineEntity> data = kLineBean.getData();
        // Reverses the bean's own list in place before it is merged.
        Collections.reverse(data);

        // A total under 200 tells the chart there is no more history to load (150 calls
        // refreshEnd); 200 or more turns load-more back on.
        if (kLineBean.getTotal() < 200) {
            kLineChartView.refreshEnd();

        } else {
            kLineChartView.resetLoadMoreEnd();
        }
        if (isNewData) {
            hasPendingEntity = false;
            klineAdapter.clearData();
            klineData.clear();
            startPolling();
        }
        if (isRefresh) {
            kLineChartView.refreshComplete();
        }
        if (!isRef) {
            klineData.addAll(data);
        } else {
            // Before prepending, a pending live candle is dropped from the end and the flag is
            // cleared, so the next push appends afresh.
            if (hasPendingEntity && klineData.size() > 0) {
                klineData.remove(klineData.size() - 1);
                hasPendingEntity = false;
            }
            klineData.addAll(0, data);
        }
        // Moving averages are recomputed over the whole list, because both appending and
        // prepending change the windows.
        presenter.computePriceMa(klineData);
        presenter.computeVolumeMa(klineData);
        hideChartSelection();
        klineAdapter.addFooterData(klineData);
        klineAdapter.notifyDataSetChanged();
    }

    /**
     * Applies one polled candle. It first checks that the last settled candle in klineData matches
     * the push's previous time (getH_last); if they differ, it requests the missing range and
     * ignores this push. Otherwise, the push becomes or replaces the pending last element.
     */
    public void handleKLineUpdate(KSubLineBean kSubLineBean, long lastTime, long systemTime) {
        if (this.isFinishing()) {
            return;
        }
        KLineEntity data = kSubLineBean.getData();
        if (data == null) {
            return;
        }
        if (klineData.size() > 0) {
            int lastIndex = klineData.size() - 1;
            //是否有挂起的k线记录
            KLineEntity lastEntity = klineData.get(lastIndex);
            // With a pending candle present, the settled candle is the one before it. With a
            // single element, that element is compared even if it is pending.
            if (hasPendingEntity && klineData.size() > 1) {
                lastEntity = klineData.get(lastIndex - 1);
            }
            //前一组k线集合里末后一条k线数据时间和推送的最后一条k线时间不相同
            if (lastEntity.getT() != kSubLineBean.getH_last()) {
                // Asks for candles starting at the last settled time, with isNewData and isRefresh
                // false and isRef true, and returns without recording this push.
                presenter.loadKLine(intervals[selectedInterval], lastEntity.getT(), 0, false,false,true);
                return;
            }
        }
        //如果挂起没数据，则把服务器推送的数据放到挂起地方
        if (!hasPendingEntity) {
            klineData.add(data);
            hasPendingEntity = true;
        } else {
            //否则服务器推送的数据平覆盖挂起数据
            klineData.add(klineData.size() - 1, data);
            klineData.remove(klineData.size() - 1);
        }
        presenter.computePriceMa(klineData);
        presenter.computeVolumeMa(klineData);
        klineAdapter.addFooterData(klineData);
        klineAdapter.notifyDataSetChanged();
    }


    /**
     * A null status is ignored, so the header keeps its previous values. Prices and volumes are
     * formatted with 12 as the FormatUtils argument.
     */
    public void showMarketStatus(MarketStatusBean marketStatusBean) {
        if (marketStatusBean != null) {
            text1.setText(FormatUtils.formatNumber(marketStatusBean.getPrice(),12));
            double rate = marketStatusBean.getRate();
            // A negative rate shows red as is (-2.0 gives "-2.0%"). Zero or above gets a "+" and
            // shows green (1.5 gives "+1.5%", 0 gives "+0.0%").
            if (rate < 0) {
                text2.setText(String.valueOf(rate + "%"));
                text2.setTextColor(getResources().getColor(R.color.red_market_down));
            } else {
                text2.setText(String.valueOf("+" + rate + "%"));
                text2.setTextColor(getResources().getColor(R.color.green_market_up));
            }
            text3.setText(String.valueOf("≈ " + FormatUtils.formatNumber(marketStatusBean.getSsg(),12) + " SSG"));
            tvVolume.setText(FormatUtils.formatNumber(marketStatusBean.getBaseVolume(),12));
            tvHighest.setText(FormatUtils.formatNumber(marketStatusBean.getHigh(),12));
            tvMinimum.setText(FormatUtils.formatNumber(marketStatusBean.getLow(),12));

            // The trading-window row is shown only for pairs with a time limit, as "begin - end"
            // from the status.
            if(marketStatusBean.getTradeTimeLimit()){
                lyTrandTime.setVisibility(View.VISIBLE);
                tvTrandTime.setText(String.format("北京时间 %s - %s",FormatUtils.formatTime(marketStatusBean.getTradeTimeBegin()),FormatUtils.formatTime(marketStatusBean.getTradeTimeEnd())));
            }else{
                lyTrandTime.setVisibility(View.GONE);
            }

            // Controls whether the buy and sell buttons open the exchange screen.
            inTradeTime = MarketUtils.checkTrandTime(marketStatusBean);
        }
    }

    @Override
    public void onResult(String url) {
        if(!this.isFinishing()) {
            ImageLoader.with(this).load(url).into(iv_logo);
        }
    }

    public void showError(Throwable error) {
        showToast(error.getMessage());
    }

    /**
     * Also ends the chart's pull-refresh state when the failed request was a refresh, so the
     * spinner does not stay visible.
     */
    public void showErrorAndRefresh(Throwable error, boolean isRefresh) {
        showToast(error.getMessage());
        if (isRefresh) {
            kLineChartView.refreshComplete();
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kline_detail);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        mImmersionBar.barColor(R.color.n_color_market_bg_gray).statusBarDarkFont(false).fitsSystemWindows(false).init();
        // The pair arrives as "AAA-BBB" and is shown as "AAA/BBB". The code expects the extra to
        // be present.
        codePair = getIntent().getStringExtra("EXTRA_CODE_PAIRE");
        tvTitleCenter.setText(codePair.replace("-", "/"));
        presenter.setSymbol(codePair);
        kLineChartView.justShowLoading();
        // The first load uses the daily period (index 3) with all three flags true.
        presenter.loadKLine(intervals[selectedInterval], 0, 0, true,true,true);
        initViewPager();
        initPopupMenu();
        // Created before loadCollects is requested, so onCollectListLoaded always has a list to
        // fill.
        collectList = new ArrayList<>();
        presenter.loadCollects();
        refreshMarket(true);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        initKLineChart();
        ivCollect.setImageResource(R.mipmap.market_icon_collecte);
    }

    @Override
    public void loadData(int flag, Object data) {

    }

    @Override
    public void loadMoreData(int flag, Object data) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    @OnClick({R.id.btn_purchase, R.id.btn_sell_out, R.id.iv_to_land, R.id.top_normal_center_layout, R.id.tv_title_left, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase:
            case R.id.btn_sell_out:
                // Buy and sell are refused with a toast outside the trading window, and before any
                // market status has arrived.
                if(!inTradeTime){
                    showToast("当前不在交易时段内");
                    break;
                }
                // The order price is parsed back from the header price text, or stays 0 when that
                // text is empty. Mode 0 means purchase and 1 means sell.
                double price = 0;
                if(!TextUtils.isEmpty(text1.getText().toString())){
                    price = Double.valueOf(text1.getText().toString());
                }
                ExchangeActivaty.start(this, view.getId() == R.id.btn_purchase ? 0 : 1, codePair, price);
                break;
            case R.id.iv_collect:
                // The tag holds 1 or 0 as last written by setCollected, which tells the presenter
                // the current state to toggle.
                presenter.toggleCollect((Integer) ivCollect.getTag());
                break;
            case R.id.iv_to_land:
                // Opens the landscape chart with the current period. Its result comes back under
                // request code 99.
                Intent intent = new Intent(this, KLineDetailLandActivity.class);
                intent.putExtra("EXTRA_CODE_PAIRE", codePair);
                intent.putExtra("selectItem", selectedInterval);
                startActivityForResult(intent, 99);
                break;
            case R.id.top_normal_center_layout:
                intent = new Intent(this, SwitchCodeActivity.class);
                intent.putExtra(SwitchCodeActivity.extraCodePair, codePair);
                intent.putExtra(SwitchCodeActivity.extraFrom, 1);
                intent.putExtra("CollectList", collectList);
                // Request code 18 is for switching the pair; it returns the new pair under
                // extraCodePair.
                startActivityForResult(intent, 18);
                overridePendingTransition(R.anim.search_into_anim, R.anim.default_anim);
                break;
            case R.id.tv_title_left:
                // Closes this screen through AppManager rather than finish().
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a pair switch, the title, presenter symbol and all three fragments are pointed at
        // the new pair before collects, status and candles are reloaded.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            codePair = data.getStringExtra(SwitchCodeActivity.extraCodePair);
            tvTitleCenter.setText(codePair.replace("-", "/"));
            kLineChartView.setScaleEnable(true);
            kLineChartView.setScrollEnable(true);
            kLineChartView.justShowLoading();
            presenter.setSymbol(codePair);
            introductionFragment.setPairKey(codePair);
            dealFragment.setPair(codePair);
            entrustFragment.setPair(codePair);
            presenter.loadCollects();
            refreshMarket(true);
            presenter.loadKLine(intervals[selectedInterval], 0, 0, true,true,false);

        }
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Falls back to the daily period (3) when the landscape screen returns no selection,
            // then keeps the popup grid's highlight in step.
            selectedInterval = data.getIntExtra("selectItem", 3);
            popupAdapter.setSelectedIndex(selectedInterval);
            hideChartSelection();
            kLineChartView.resetLoadMoreEnd();
            kLineChartView.justShowLoading();
            // Same rule as onItemSelected: only the one-minute period draws a line.
            kLineChartView.setMainDrawLine(selectedInterval == 0 ? true : false);
            presenter.loadKLine(intervals[selectedInterval], 0, 0,true,true,false);
            popupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer as well, so no refresh task keeps running after the activity is
        // destroyed.
        presenter.detachView();
        isPaused = true;
        stopPolling();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPolling();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideChartSelection();
        if (isPaused) {
            stopPolling();
            startPolling();
            isPaused = false;
        }
    }

    /**
     * A null or empty result keeps the previous list. The icon state is then recomputed either
     * way.
     */
    public void onCollectListLoaded(List<CollectBean> list) {
        if (list != null && list.size() != 0) {
            collectList.clear();
            collectList.addAll(list);
        }
        updateCollectState();
        ivCollect.setVisibility(View.VISIBLE);
    }

    /**
     * Both the image and the tag change together, so the tag always matches the image. Guarded
     * because unbind sets ivCollect to null.
     */
    public void setCollected(boolean isCollected) {
        if (ivCollect != null) {
            ivCollect.setImageResource(isCollected ? R.mipmap.market_icon_collected : R.mipmap.market_icon_collecte);
            ivCollect.setTag(isCollected ? 1 : 0);
        }
    }

    public void onCollectResult(int collectType) {
        // Posts event 20008 with no payload, then sets the icon: collectType 1 means collected,
        // and any other value means not collected.
        OperaController.getInstance().doPost(20008, null);
        boolean isCollected = collectType == 1 ? true : false;
        setCollected(isCollected);
    }

    public void onCollectFailed(Throwable throwable) {
    }

    /**
     * INVISIBLE hides the icon but keeps its layout space until updateCollectState shows it again.
     */
    public void showCollectError(Throwable throwable) {
        showToast(throwable.getMessage());
        ivCollect.setVisibility(View.INVISIBLE);
    }

}
