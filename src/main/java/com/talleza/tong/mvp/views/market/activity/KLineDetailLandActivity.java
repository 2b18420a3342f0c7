/*
 * Shows a landscape candlestick chart for one trading pair, with the last market figures in text
 * views and a grid for choosing the bar period. initData reads the pair and the period index from
 * the launching intent, asks the presenter for bars, and builds the popup and chart. The
 * presenter's replies come back through onKLineLoaded, which merges fetched bars into dataList,
 * and onSubLineLoaded, which keeps a live bar at the tail of that list. A Timer started after the
 * first load polls every five seconds; onPause stops it and onResume restarts it. back() returns
 * the chosen period to the caller under the same key initData reads.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.github.fujianlian.klinechart.formatter.DateFormatter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.KLinePopupAdapter;
import com.talleza.tong.adapter.OnKLinePopupSelectListener;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.KLineBean;
import com.talleza.tong.mvp.model.market.KSubLineBean;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.f.offer.KLineDetailPresenter;
import com.talleza.tong.mvp.views.market.MarketCommentListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

/**
 * K线详情横屏
 */

public class KLineDetailLandActivity extends BaseAppActivity implements OnKLinePopupSelectListener, MarketCommentListView {

    /**
     * 每隔5秒刷新一次K线数据
     */
    private static final int REFRESH_PERIOD = 1000 * 5;
    /**
     * Injected by initDagger and bound in initPresenter; every data request and MA calculation
     * goes through it.
     */
    @Inject
    KLineDetailPresenter presenter;

    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    @BindView(R.id.ll_default)
    LinearLayout ll_default;

    @BindView(R.id.ll_select)
    LinearLayout ll_select;

    @BindView(R.id.kLineChartView)
    KLineChartView kLineChartView;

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

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_price_ssg)
    TextView tv_price_ssg;

    @BindView(R.id.tv_deal_num)
    TextView tv_deal_num;

    @BindView(R.id.tv_height_1)
    TextView tv_height_1;

    @BindView(R.id.tv_low_1)
    TextView tv_low_1;

    /**
     * 交易对代码
     */
    private String pairCode;

    /**
     * 支持的K线时间周期，分别代表：
     * 周期_一分钟，周期_15分钟，周期_1小时，周期_1天，周期_1周
     */
    final long[] periods = new long[]{1000 * 60, 1000 * 60 * 15, 1000 * 60 * 60, 1000 * 60 * 60 * 24
            , 1000 * 60 * 60 * 24 * 7};

    /**
     * 默认为1天的kline
     */
    int selectedPeriod = 3;

    /**
     * 刷新图表
     */
    KLineLandHandler refreshTask;

    /**
     * 数据源
     */
    List<KLineEntity> dataList;

    /**
     * 轮询的Task，5秒刷新一次K线
     */
    private Timer timer;

    /**
     * 价格格式化器
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.#######");

    /**
     * 切换后台回来的标记
     */
    boolean paused;

    /**
     * KLineAdapter，数据源
     */
    private KLineChartAdapter chartAdapter;

    /**
     * 弹窗菜单
     */
    private String[] popupItems;

    /**
     * True while the last two entries of dataList are the same live bar added by onSubLineLoaded;
     * onKLineLoaded drops those two entries and resets this flag.
     */
    private boolean hasSubLine;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kline_detail_land);
    }

    @Override
    public void initViewsAndListener() {

    }

    /**
     * Both the pair code and the period index come from the intent; the "selectItem" key is the
     * one back() writes.
     */
    @Override
    protected void initData() {
        //是否横竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mImmersionBar.barColor(R.color.n_color_market_bg_gray)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false).init();
        Intent intent = getIntent();
        // The "EXTRA_CODE_PAIRE" extra must be present, since the replace() call below
        // dereferences it.
        pairCode = intent.getStringExtra("EXTRA_CODE_PAIRE");
        presenter.setSymbol(pairCode);
        selectedPeriod = intent.getIntExtra("selectItem", 3);
        // A code such as "AAA-BBB" is shown as "AAA/BBB".
        tv_title.setText(pairCode.replace("-", "/"));
        //展示LoadingProgressBar
        kLineChartView.justShowLoading();
        //请求K线
        presenter.requestKLine(periods[selectedPeriod], 0, 0, true, true, true);
        initPopup();
        initChart();
    }

    @Override
    public void loadData(int taskId, Object data) {

    }

    @Override
    public void loadNoData(int taskId) {

    }

    @Override
    public void loadMoreData(int taskId, Object data) {

    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.bindView(this);
    }


    /**
     * Attaches an adapter that holds an empty dataList, then registers the load-more and selection
     * listeners.
     */
    private void initChart() {
        //初始化Chart适配器
        chartAdapter = new KLineChartAdapter();
        kLineChartView.setAdapter(chartAdapter);
        //一分钟周期显示分时线
        kLineChartView.setMainDrawLine(selectedPeriod == 0);

        kLineChartView.setDateTimeFormatter(new DateFormatter());
        dataList = new ArrayList<>();
        chartAdapter.addFooterData(dataList);
        chartAdapter.notifyDataSetChanged();

        kLineChartView.hideSelectData();
        kLineChartView.changeMainDrawType(Status.NONE);
        kLineChartView.startAnimation();
        kLineChartView.changeMainDrawType(Status.MA);
        kLineChartView.setRefreshListener(new KLineLandLoadMoreListener(this));
        kLineChartView.setOnSelectedChangedListener(new KLineLandSelectionListener(this));
    }

    /**
     * The adapter reports the chosen position to onItemSelected, which uses it directly as an
     * index into periods, so the item order in the string array must follow the order of periods.
     */
    private void initPopup() {
        popupItems = getResources().getStringArray(R.array.kline_popup_items);
        KLinePopupAdapter adapter = new KLinePopupAdapter(this, popupItems, selectedPeriod, this);
        gv_popu.setAdapter(adapter);
    }


    /**
     * Cancels any running timer before scheduling a new one, so only one polling task runs at a
     * time. The first run has no delay, and later runs come every REFRESH_PERIOD.
     */
    private void startTimer() {
        refreshTask = new KLineLandHandler(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new KLineTimerTask(this), 0, REFRESH_PERIOD);
    }


    final void requestLatest() {
        presenter.loadHistory();
    }


    /**
     * The timer is stopped here as well, since the first load may have started it after onPause.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        presenter.detachView();
        super.onDestroy();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The null check covers calls made after the view fields have been cleared by unbind().
     */
    private void clearSelection() {
        if (kLineChartView != null) {
            kLineChartView.onSelectedDisappearNow();
            kLineChartView.hideSelectData();
        }
    }

    public void loadKLine() {
        presenter.subscribeKLine(periods[selectedPeriod], 0, 0);
    }

    /**
     * 点击弹窗回调
     */
    @Override
    public void onItemSelected(int position) {
        // Switching periods resets the chart's end-of-history state and shows the loader until the
        // new bars arrive.
        clearSelection();
        selectedPeriod = position;
        kLineChartView.resetLoadMoreEnd();
        kLineChartView.justShowLoading();
        kLineChartView.setMainDrawLine(position == 0);
        //选中某一项频率，加载对应的数据
        presenter.requestKLine(periods[selectedPeriod], 0, 0, true, true, false);
    }

    /**
     * 加载完毕普通Kline数据
     */
    public void onKLineLoaded(KLineBean result, boolean firstRequest, boolean isRefresh, boolean loadMore) {
        if (!isFinishing()) {
            ArrayList<KLineEntity> data = result.getData();

            // Bars are reversed before they are merged, so the list keeps the order the chart
            // draws in.
            Collections.reverse(data);
            // A total under 200 ends further loading; otherwise loading more is enabled again.
            if (result.getTotal() < 200) {
                kLineChartView.refreshEnd();
            } else {
                kLineChartView.resetLoadMoreEnd();
            }
            // The first reply replaces everything and starts polling. The timer therefore begins
            // only once bars exist.
            if (firstRequest) {
                //清空现有数据
                chartAdapter.clearData();
                dataList.clear();
                startTimer();
            }

            if (isRefresh) {
                kLineChartView.refreshComplete();
            }
            //如果有订阅数据，清除订阅数据
            if (hasSubLine) {
                if (dataList.size() > 0) {
                    dataList.remove(dataList.size() - 1);
                    dataList.remove(dataList.size() - 1);
                }
                hasSubLine = false;
            }
            //追加到末尾，或者插入到最前面
            if (!loadMore) {
                dataList.addAll(data);
            } else {
                dataList.addAll(0, data);
            }

            //计算Ma
            presenter.calculateMaPrices(dataList);

            //计算Ma
            presenter.calculateMaVolumes(dataList);

            clearSelection();
            chartAdapter.addFooterData(dataList);
            chartAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 轮询更新K线数据
     * 比对本地数据中最后一条普通K线的时间和订阅数据的H_last，
     * 如果一样则用订阅数据替换之前添加的订阅数据，
     * 如果不一样则先重新请求普通K线数据
     * 订阅数据会被添加两次，末尾一条作为占位
     * <p>
     * 每次加载普通K线数据后hasSubLine都会被重置
     */
    public void onSubLineLoaded(KSubLineBean result, long start, long end) {
        if (!isFinishing()) {
            KLineEntity data = result.getData();
            if (null == data) return;
            //获取到最新的一条交易信息数据
            if (dataList.size() > 0) {
                // The code looks for the last regular bar. With the live pair present, [A, B, S,
                // S] gives sub = 1, so it checks B.
                int sub = dataList.size() - 1;
                if (hasSubLine) {
                    if (dataList.size() > 2) {
                        sub = dataList.size() - 3;
                    }
                }
                KLineEntity entity = dataList.get(sub);
                //当前存储的最后一条数据的时间和和普通合并的订阅数据时间不匹配
                long h_last = result.getH_last();
                // If the subscription's h_last does not match that bar's time, regular bars are
                // missing. The code requests them from that time and returns without changing the
                // list. The flag is cleared when they arrive.
                if (entity.getT() != h_last) {
                    //表面没有获取到对应本地k线最后一根bar的历史k线数据，需要立即重新加载历史k线数据
                    //请求普通kline
                    presenter.requestKLine(periods[selectedPeriod], entity.getT(), 0, false, false, true);
                    return;
                }

                // Drops the placeholder: [A, B, S, S] becomes [A, B, S].
                if (hasSubLine) {
                    dataList.remove(dataList.size() - 1);
                }
            }
            //先移除之前添加的最新一条数据，再添加当前的
            if (!hasSubLine) {
                dataList.add(data);
                dataList.add(data);//再添加一次作为占位
            } else {
                //添加一条新的订阅数据
                dataList.set(dataList.size() - 1, data);
                dataList.add(data);
            }
            //计算Ma
            presenter.calculateMaPrices(dataList);

            //计算Ma
            presenter.calculateMaVolumes(dataList);

            chartAdapter.addFooterData(dataList);
            chartAdapter.notifyDataSetChanged();
            hasSubLine = true;
        }
    }

    /**
     * A null bean leaves the previous figures on screen.
     */
    public void showMarketStatus(MarketStatusBean bean) {
        if (bean != null) {
            tv_price.setText(String.valueOf(bean.getPrice()));
            tv_price_ssg.setText(String.valueOf("\u2248 " + bean.getSsg() + " SSG"));
            tv_deal_num.setText(String.valueOf(bean.getBaseVolume()));
            tv_height_1.setText(String.valueOf(bean.getHigh()));
            tv_low_1.setText(String.valueOf(bean.getLow()));
        }
    }

    public void showError(Throwable message) {
        showToast(message.getMessage());
    }

    /**
     * The chart's refresh indicator is finished only for a first request; other failures just show
     * the message.
     */
    public void showErrorAndStopRefresh(Throwable message, boolean isFirstRequest) {
        showToast(message.getMessage());
        if (isFirstRequest) {
            kLineChartView.refreshComplete();
        }

    }

    public void onIgnoredError(Throwable t) {

    }


    /**
     * On the first resume, paused is false, so no timer starts here; polling begins with the first
     * load. After a pause, the timer is restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clearSelection();
        if (paused) {
            //刚回来
            stopTimer();
            startTimer();
            paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        //切换到后台
        paused = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through back() so the chosen period is returned as the result; returning
        // false means the key is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back(View v) {

        // Reuses the launching intent, so the caller gets its own extras back along with
        // "selectItem".
        Intent intent = getIntent();
        intent.putExtra("selectItem", selectedPeriod);
        setResult(RESULT_OK, intent);
        super.back(v);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


}
