/*
 * Shows the home screen: shortcut tabs, a banner pager, a block of animated statistics, a
 * crowdfunding list and a paged two-column list of recommended goods. initViewRx finds the views
 * and initDataRx then builds the adapters and asks HomePresenter for home data, blocks and page 1
 * of the recommendations. The presenter answers through the HomeView callbacks, which fill the
 * shared lists tabItems, banners and recommendItems. Pull-to-refresh and load-more move the page
 * counter. Events from OperaController either load the task tip at once or set pendingRefresh,
 * which onResume uses up by reloading the home data.
 */
package com.talleza.tong.mvp.views.home.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.viewlib.NumberRunningTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowdListAdapter;
import com.talleza.tong.adapter.HomeTabAdapter;
import com.talleza.tong.adapter.RecommendGoodsAdapter;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.model.home.BannerBean;
import com.talleza.tong.mvp.model.home.HomeBlockBean;
import com.talleza.tong.mvp.model.home.HomeData;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.tong.mvp.presenter.stroes.impl.HomePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.crowd.CrowdTabActivity;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.tong.mvp.views.home.activitys.HomeTabEditActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomFragment;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.OperaController.OperaListener;
import com.talleza.tong.util.RouterUtil;
import com.talleza.tong.util.TaskTipUtil;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.talleza.utilslibrary.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for app bar scrolling, clicks, presenter results and OperaController
 * events, so each of those callbacks lands in one of the methods below.
 */
public class HomeFragment extends CustomFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, HomeView, OperaListener {
    // 小 标题
    private View toolbarSmall;
    // banner
    private BannerViewPager bannerPager;
    /**
     * Hidden and shown together with bannerPager, depending on whether the home data carries any
     * banners.
     */
    private TransIndicator bannerIndicator;
    // 设置我的TAB的JSON数据，为了方便编辑
    private String programJson;
    private HomeTabAdapter tabAdapter;
    /**
     * Server tabs plus moreTabItem. The adapter may show only a prefix of this list, so adapter
     * positions index straight into it.
     */
    private ArrayList<HomeTabItem> tabItems;
    private RecyclerView tabRecycler;
    /**
     * Sentinel tab, recognised by its id 9999 in onTabItemClicked.
     */
    private HomeTabItem moreTabItem;
    private SmartRefreshLayout refreshLayout;
    private MainActivity mainActivity;
    private NumberRunningTextView heightNumberText;
    private NumberRunningTextView confirmHeightNumberText;
    private NumberRunningTextView contributionNumberText;
    private NumberRunningTextView nodeNumberText;
    private NumberRunningTextView flowNumberText;
    private NumberRunningTextView dataNumberText;
    private NumberRunningTextView totalNumberText;
    private NumberRunningTextView marketNumberText;

    private TextView heightLabel;
    private TextView confirmHeightLabel;
    private TextView flowLabel;
    private TextView nodeLabel;
    private TextView contributionLabel;
    private TextView dataLabel;
    private TextView totalLabel;
    private TextView marketLabel;

    /**
     * Set by OperaController events and cleared in onResume, so several events before a resume
     * cause one reload.
     */
    private boolean pendingRefresh = false;

    // 推荐的商品数据
    private List<StoreRecommendNewBean> recommendItems;
    private RecyclerView recommendRecycler;
    private RecommendGoodsAdapter recommendAdapter;
    // 众筹列表数据
    private View dtoTitle;
    private View dtoMore;
    private RecyclerView dtoRecycler;
    // 推荐商品 无数据的View
    private View noMoreView;
    // 推荐的商品页数
    private int page = 1;


    /**
     * Attaches an empty Bundle, so getArguments() is never null for this fragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called by the banner pager for each page view. It loads the image with a placeholder and
     * routes clicks to onBannerClicked.
     */
    private void bindBannerItem(View root, BannerBean bean) {
        ImageView loopIcon = (ImageView) root.findViewById(R.id.loop_icon);
        ImageLoader.with(mainActivity).load(bean.getImg_src()).placeholder(R.mipmap.holder_bg_store_banner).into(loopIcon);
        loopIcon.setOnClickListener(v -> this.onBannerClicked(bean, v));
    }

    /**
     * 进入商品详情
     */
    private void openGoodsDetail(BaseQuickAdapter holder, View view, int position) {
        // The position comes from the adapter that wraps recommendItems itself, so it indexes this
        // list directly.
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goods_id", recommendItems.get(position).getGoods_id());
        mContext.startActivity(intent);
    }

    /**
     * Banner click listener.
     */
    private void onBannerClicked(BannerBean bean, View view) {
        // 跳转到其他界面
        HomeTabItem item = new HomeTabItem();
        item.setName(bean.getTitle());
        item.setJump_val(bean.getJump_url());
        RouterUtil.jump(mContext, bean.getJump_type(), bean.getJump_url(), item, bean.getAuthorized());
    }


    /**
     * The subclass keeps the generic type ArrayList<HomeTabItem> at runtime, so Gson can rebuild
     * typed items from programJson.
     */
    class HomeTabListTypeToken extends TypeToken<ArrayList<HomeTabItem>> {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.frag_home;
    }

    /**
     * Left empty; the screen is filled through the HomeView callbacks instead.
     */
    protected void onHomeDataLoaded(HomeData retInfo) {
    }

    @Override
    protected void showError(Throwable error) {
    }

    @Override
    protected void showInfo(Object retInfo) {
        // Casts without checking, so anything other than a HomeData here throws
        // ClassCastException.
        onHomeDataLoaded((HomeData) retInfo);
    }

    @Override
    protected StorePresenter<HomeData> getPresenter() {
        // Later calls cast mPresenter back to HomePresenter, so this must keep returning that
        // type.
        return new HomePresenter(getActivity());
    }

    @Override
    protected void initDataRx() {
        // Balanced by the unregister call in onDestroy.
        OperaController.getInstance().registerOperaListener(this);
        // 更多 TAB
        moreTabItem = new HomeTabItem();
        // The id 9999 is what onTabItemClicked tests to open the tab editor instead of routing.
        moreTabItem.setId(9999);
        moreTabItem.setLogo("");
        moreTabItem.setName(mainActivity.getString(R.string.more));
        moreTabItem.setEn_name(mainActivity.getString(R.string.more));
        // TAB
        tabItems = new ArrayList<>();
        // 推荐商品
        recommendItems = new ArrayList<>();
        // The adapters are created before any load is started, so presenter callbacks find
        // tabAdapter and recommendAdapter ready.
        setupTabAdapter();
        setupRecommendAdapter();
        // 加载banner和首页商品
        ((HomePresenter) mPresenter).loadHomeData(true);
        ((HomePresenter) mPresenter).loadHomeBlocks();
        ((HomePresenter) mPresenter).loadRecommend(page);
        // This runs last, so the refresh and load-more listeners are attached only after the first
        // loads have started.
        setupRefreshLayout();
    }


    @Override
    protected void initViewRx() {
        // The null check guards only the status bar setup. initDataRx and onHiddenChanged use
        // mainActivity without a check.
        mainActivity = (MainActivity) getActivity();
        if (null != mainActivity)
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        toolbarSmall = findViewById(R.id.toolbar_tab_small);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.home_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
        bannerPager = (BannerViewPager) findViewById(R.id.home_banner);
        bannerIndicator = (TransIndicator) findViewById(R.id.home_banner_indicator);
        tabRecycler = (RecyclerView) findViewById(R.id.rv_tab);
        // Four columns, so the at most eight tabs from showHomeData fill two rows.
        tabRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recommendRecycler = (RecyclerView) findViewById(R.id.rv_recommend);
        noMoreView = findViewById(R.id.ll_no_more);
        dtoRecycler = (RecyclerView) findViewById(R.id.rv_dto);
        dtoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        dtoTitle = findViewById(R.id.tv_dto_title);
        dtoMore = findViewById(R.id.tv_dto_more);
        dtoMore.setOnClickListener(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        findViewById(R.id.tv_scan).setOnClickListener(this);
        findViewById(R.id.iv_scan_small).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.iv_recharge_small).setOnClickListener(this);
        findViewById(R.id.tv_receiver).setOnClickListener(this);
        findViewById(R.id.iv_receiver_small).setOnClickListener(this);
        findViewById(R.id.tv_transfer).setOnClickListener(this);
        findViewById(R.id.iv_transfer_small).setOnClickListener(this);
        heightNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_height);
        confirmHeightNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_confirm_height);
        flowNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_flow);
        nodeNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_node);
        contributionNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_contribution);
        dataNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_data);
        totalNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_total);
        marketNumberText = (NumberRunningTextView) findViewById(R.id.nRtv_market);
        heightLabel = (TextView) findViewById(R.id.tv_home_height);
        confirmHeightLabel = (TextView) findViewById(R.id.tv_home_confirm_height);
        flowLabel = (TextView) findViewById(R.id.tv_home_flow);
        nodeLabel = (TextView) findViewById(R.id.tv_home_node);
        contributionLabel = (TextView) findViewById(R.id.tv_home_contribution);
        dataLabel = (TextView) findViewById(R.id.tv_home_data);
        totalLabel = (TextView) findViewById(R.id.tv_home_total);
        marketLabel = (TextView) findViewById(R.id.tv_home_market);
    }


    @Override
    public void onClick(View v) {
        // Scan, recharge and transfer open only when AccountUtils.isAssetsAble passes. The small
        // toolbar icons share each case with the large buttons.
        switch (v.getId()) {
            case R.id.tv_dto_more:
                startActivity(new Intent(getActivity(), CrowdTabActivity.class));
                break;
            case R.id.tv_scan:
            case R.id.iv_scan_small:
                if (AccountUtils.isAssetsAble(getActivity(), true)) {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                }
                break;
            case R.id.tv_recharge:
            case R.id.iv_recharge_small:
                if (AccountUtils.isAssetsAble(getActivity(), true)) {
                    startActivity(new Intent(getActivity(), WXPayEntryActivity.class));
                }
                break;
            case R.id.tv_receiver:
            case R.id.iv_receiver_small:
                if (AccountUtils.isAssetsAble(getActivity(), true )){
                    // Receiving also needs the user to be authorized. The return here ends onClick
                    // the same way the break would.
                    if (!AccountUtils.isUserAuthorized(getContext(), true)) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SetReceiptActivity.class));
                }
                break;
            case R.id.tv_transfer:
            case R.id.iv_transfer_small:
                if (AccountUtils.isAssetsAble(getActivity(), true)) {
                    startActivity(new Intent(getActivity(), TransferAccountActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onDestroyView, matching the registration in
        // initDataRx.
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing again switches the status bar to dark font, while initViewRx sets light
            // font.
            mainActivity.mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showHomeBlock(HomeBlockBean data) {
        // 先显示文字
        heightLabel.setText(data.getHeight_text());
        confirmHeightLabel.setText(data.getConfirm_height_text());
        flowLabel.setText(data.getFlow_text());
        nodeLabel.setText(data.getNode_text());
        contributionLabel.setText(data.getContribution_text());
        dataLabel.setText(data.getData_text());
        totalLabel.setText(data.getTotal_text());
        marketLabel.setText(data.getMarket_text());
        // 然后加载数字
        heightNumberText.setContent(String.valueOf(data.getHeight()));
        confirmHeightNumberText.setContent(String.valueOf(data.getConfirm_height()));
        contributionNumberText.setContent(String.valueOf(data.getContribution()));
        nodeNumberText.setContent(String.valueOf(data.getNode()));
        flowNumberText.setContent(String.valueOf(data.getFlow()));
        // Data is shown with four decimals, for example 12.3456789 becomes "12.3457". The default
        // locale decides the decimal separator. Market is rounded to a whole number, for example
        // 1234.5 becomes "1235".
        dataNumberText.setContent(String.format("%.4f", data.getData()));
        totalNumberText.setContent(String.valueOf(data.getTotal()));
        marketNumberText.setContent(String.valueOf(Math.round(data.getMarket())));
    }

    @Override
    public void showHomeData(HomeData data) {
        // Ends the refresh spinner even when data is null.
        refreshLayout.finishRefresh();
        if (null != data) {
            // 设置首页TAB中,我的首页是一开始就显示的那几个Tab
            List<HomeTabItem> tabs = data.getProgram();
            // Serialised before the sentinel is appended. When tabs is null, Gson writes "null",
            // which later parses back to null.
            programJson = new Gson().toJson(tabs);
            tabItems.clear();
            if (null != tabs) {
                tabItems.addAll(tabs);
            }
            // 如果数量大于7，显示前7个 ，加 “更多” TAB  否则全部显示，后面加 “更多” TAB
            if (tabItems.size() > 7) {
                tabItems.add(7, moreTabItem);
                tabAdapter.setNewData(tabItems.subList(0, 8));
            } else {
                tabItems.add(moreTabItem);
                tabAdapter.setNewData(tabItems);
            }
            // 设置banner
            List<BannerBean> banner = data.getBanner();
            if (null == banner || banner.size() == 0) {
                bannerPager.setVisibility(View.GONE);
                bannerIndicator.setVisibility(View.GONE);
            } else {
                // A new list is built on each load, and setupBanner hands it to the pager again.
                banners = new ArrayList<>();
                banners.clear();
                banners.addAll(banner);
            setupBanner();
            bannerPager.setVisibility(View.VISIBLE);
            bannerIndicator.setVisibility(View.VISIBLE);
            }
            // 众筹数据
            List<CrowdListItemBean> dto = data.getDto();
            if (null == dto || dto.size() == 0) {
                dtoTitle.setVisibility(View.GONE);
                dtoMore.setVisibility(View.GONE);
            } else {
                // Each load installs a new adapter over a copy of the crowdfunding list.
                List<CrowdListItemBean> crowdList = new ArrayList<>();
                crowdList.addAll(dto);
                CrowdListAdapter crowdAdapter = new CrowdListAdapter(crowdList);
                dtoRecycler.setAdapter(crowdAdapter);
                dtoTitle.setVisibility(View.VISIBLE);
                dtoMore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTipTask(TipTaskBean data, String msg) {
        TaskTipUtil.showHint(mContext, data);
    }

    @Override
    public void showRecommendStores(List<StoreRecommendNewBean> data, int page) {
        // A null result only steps a failed load-more page back, even on page 1. The old list, the load-more state and
        // the "no more" view all stay as they were.
        if (null != data) {
            // Page 1 starts over: it clears the old items and makes load-more possible again after
            // an earlier empty page.
            if ( 1 == page ) {
                refreshLayout.setEnableLoadMore(true);
                noMoreView.setVisibility(View.GONE);
                recommendItems.clear();
            }
            // An empty page ends paging: load-more is disabled and the "no more" view is shown.
            if (0 != data.size()) {
                recommendItems.addAll(data);
                recommendAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.setEnableLoadMore(false);
                noMoreView.setVisibility(View.VISIBLE);
            }
        } else if (page > 1 && page == this.page) {
            this.page--;
        }
    }


    private void setupTabAdapter() {
        tabAdapter = new HomeTabAdapter(tabItems);
        // Child clicks are used, and onTabItemClicked ignores any view but ll_content.
        tabAdapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> this.onTabItemClicked(adapter, view, position));
        tabRecycler.setAdapter(tabAdapter);
    }

    /**
     * 初始化推荐商品Adapter
     */
    private void setupRecommendAdapter() {
        // Recommend
        StaggeredGridLayoutManager recommendLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecycler.setLayoutManager(recommendLayoutManager);
        recommendAdapter = new RecommendGoodsAdapter(recommendItems);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> this.openGoodsDetail(adapter, view, position));
    }


    private void onTabItemClicked(BaseQuickAdapter holder, View clickView, int position) {
        // Only the tab's content view triggers navigation.
        if (clickView.getId() != R.id.ll_content) return;
        if (tabItems == null) return;
        // The position maps directly into tabItems because the adapter shows either the whole list
        // or its first 8 items.
        HomeTabItem item = tabItems.get(position);
        Intent intent = new Intent();
        if (9999 == item.getId()) {    // 更多 TAB
            intent.setClass(mContext, HomeTabEditActivity.class);
            // The editor gets a list rebuilt from programJson, so it has neither the sentinel nor
            // a shared reference to tabItems.
            intent.putExtra("MY_TAB", (ArrayList<HomeTabItem>) new Gson().fromJson(programJson, new HomeFragment.HomeTabListTypeToken().getType()));
            startActivity(intent);
        } else { // 跳转到其他界面
            RouterUtil.jump(mContext, item.getJump_type(), item.getJump_val(), item, item.getAuthorized());
        }
    }

    /**
     * 设置刷新监听
     */
    private void setupRefreshLayout() {
        // Load-more is turned off and on again around the listener setup, so it ends up enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
    }

    /**
     * Reloads the statistics and home data without the first-load flag, then restarts the
     * recommendations at page 1. showRecommendStores sees page 1 and clears the old list.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        ((HomePresenter) mPresenter).loadHomeBlocks();
        ((HomePresenter) mPresenter).loadHomeData(false);
        // Closes the spinner after 500 ms whether or not the requests have returned. showHomeData
        // also calls finishRefresh.
        refreshLayout.finishRefresh(500);
        page = 1;
        ((HomePresenter) mPresenter).loadRecommend(page);
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        // Raised before the request. A null result for this page lowers it again in
        // showRecommendStores.
        page++;
        ((HomePresenter) mPresenter).loadRecommend(page);
        refreshLayout.finishLoadMore(500);
    }

    /**
     * 布局banner数据
     */
    private List<BannerBean> banners;

    private void setupBanner() {


        // Clears the indicator's child views before the PageBean builder attaches it again for the
        // new banner list.
        bannerIndicator.removeAllViews();
        PageBean mPageBean = new PageBean.Builder<BannerBean>()
                // banner 数据
                .data(banners)
                // 指示器
                .indicator(bannerIndicator)
                .builder();
        bannerPager.setPageListener(mPageBean, R.layout.home_banner_item,
                (PageHelperListener<BannerBean>) (view, data) -> bindBannerItem(view, data));
    }

    /**
     * 小 标题的渐变
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The small toolbar stays hidden for the first half of the scroll range and then fades in.
        // With a range of 400, an offset of 200 keeps it hidden, 300 gives alpha 1 - 100/200 = 0.5
        // and 400 gives 1. A range of 0 always takes the hidden branch, so no division by zero
        // happens.
        int offset = Math.abs(verticalOffset);
        int totalRange = appBarLayout.getTotalScrollRange();
        if (offset <= totalRange / 2) {
            toolbarSmall.setVisibility(View.GONE);
        } else {
            toolbarSmall.setVisibility(View.VISIBLE);
            float alpha = 1 - (totalRange - offset) / (totalRange / 2f);
            toolbarSmall.setAlpha(alpha);
        }
    }

    @Override
    public void onReceiveData(int tag, Object data) {
        // These tags only mark the home data as stale, and it is reloaded on the next resume. Tag
        // 20005 loads the task tip at once.
        switch (tag) {
            case 1001:
            case 20004:
            case 20006:
            case 20007:
            case 20009:
                pendingRefresh = true;
                break;
            case 20005:
                ((HomePresenter) mPresenter).loadTipTask();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one resume triggers exactly one home data
        // load.
        if (pendingRefresh) {
            pendingRefresh = false;
            ((HomePresenter) mPresenter).loadHomeData(false);
        }
    }
}
