/*
 * Builds the store home screen: a looping banner pager, a five-column category grid, and a
 * two-column staggered list of recommended goods under a SmartRefreshLayout. initViewRx finds the
 * views and wires the click and refresh listeners. initDataRx creates the banner list and
 * recommend adapter, then asks StoreMainPresenter for the store main data, the categories and the
 * first recommend page. Results come back through the StoreView callbacks, which refill the shared
 * lists and adapters. Banner taps route by jump type to an activity or to RouterUtil.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.RecommendGoodsAdapter;
import com.talleza.tong.adapter.StoreBannerAdapter;
import com.talleza.tong.adapter.StoreBannerListener;
import com.talleza.tong.adapter.StoreNavigationAdapter;
import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreMainPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.StoreView;
import com.talleza.tong.mvp.views.megaStore.dialog.DrawerDialog;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomFragment;
import com.talleza.tong.mvp.views.webview.WebViewActivity;
import com.talleza.tong.util.RouterUtil;
import com.talleza.tong.widget.CycleGalleryViewPager;
import com.talleza.tong.wxapi.ShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends CustomFragment implements View.OnClickListener, StoreBannerListener, StoreView {

    Activity activity;
    private CycleGalleryViewPager bannerPager;
    private RecyclerView recommendRecycler;
    private RecyclerView navRecycler;
    /**
     * Created in initDataRx, not in the constructor, so showBanners relies on initDataRx having
     * run first.
     */
    private List<StoreBannerBean> banners;
    List<CategoryBean> categories;
    List<StoreRecommendNewBean> recommendList;
    /**
     * Starts at 1, and initDataRx passes this value to loadRecommendGoods for the first request.
     */
    int pageIndex =1;
    private SmartRefreshLayout refreshLayout;
    private View noMoreView;
    private RecommendGoodsAdapter recommendAdapter;


    /**
     * The categories and recommend lists exist from construction, so the show callbacks can clear
     * them without a null check.
     */
    public StoreFragment() {
        categories = new ArrayList<>();
        recommendList = new ArrayList<>();
    }


    private void initRefresh() {
        // Both listeners are given this fragment rather than anonymous classes.
        refreshLayout.setOnRefreshListener(new StoreRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new StoreLoadMoreListener(this));
    }

    private void initRecommend() {
        recommendList = new ArrayList<>();
        // Two columns laid out vertically, so cards of different heights pack without fixed rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecycler.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendGoodsAdapter(recommendList);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new StoreRecommendItemClickListener(this));
    }

    @Override
    public void onBannerClick(StoreBannerBean bannerBean) {

        // Jump type 99 does nothing. Types 0, 1 and 2 open the web view, goods detail or store
        // main screen. Types 50 and 51 go through RouterUtil; only 51 passes a goods id. Any other
        // type is ignored.
        if(bannerBean.getJumpType()==99)
            return;
        Intent intent = new Intent();
        if (bannerBean.getJumpType() == 0) {
            intent.setClass(activity, WebViewActivity.class);
        } else if (bannerBean.getJumpType() == 1) {
            intent.setClass(activity, GoodsDetailActivity.class);
        } else if (bannerBean.getJumpType() == 2) {
            intent.setClass(activity, StoreMainActivity.class);
        }else if (bannerBean.getJumpType() == 50) {
            RouterUtil.jump(getActivity(), String.valueOf(bannerBean.getJumpType()), "", null, 0);
            return;
        }else if (bannerBean.getJumpType() == 51) {
            RouterUtil.jump(getActivity(), String.valueOf(bannerBean.getJumpType()), String.valueOf(bannerBean.getParam().getGoods_id()), null, 0);
            return;
        }else {
            return;
        }
        // The three activity targets all receive the same extras from the banner's param. Each
        // target reads whichever keys it needs.
        StoreBannerBean.ParamBean param = bannerBean.getParam();
        intent.putExtra("store_id", param.getStore_id());
        intent.putExtra("url", param.getUrl());
        intent.putExtra("goods_id", param.getGoods_id());
        intent.putExtra("order_id", param.getGoods_id());
        startActivity(intent);

    }

    @Override
    public void showMessage(String msg) {
        // The message text is not shown; this call only ends a running pull-to-refresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showBanners(List<StoreBannerBean> banner) {
        // The existing list object is refilled, so the adapter built below sees the new banners; a
        // null or empty input leaves it empty.
        banners.clear();
        if (banner != null && banner.size() != 0) {
            banners.addAll(banner);
        }

        bannerPager.setNarrowFactor(0.88f);
        StoreBannerAdapter adapter = new StoreBannerAdapter(activity, banners, this);
        bannerPager.setAdapter(adapter);
        // The start index is LOOP_COUNT / 2 (integer division) times the banner count, so it is a
        // multiple of that count in the middle of the repeated range. This leaves room to swipe
        // either way.
        bannerPager.setCurrentItem(StoreBannerAdapter.LOOP_COUNT / 2 * banners.size());
        bannerPager.setPlayDelay(3000);
    }

    @Override
    public void showRecommends(List<StoreRecommendNewBean> recommendBeans, int pageIndex) {

        // A null result changes nothing. A page number of 1 resets the list and re-enables paging
        // before any items are added.
        if (recommendBeans == null ) {
            return;
        }
        if(pageIndex ==1){
            refreshLayout.setEnableLoadMore(true);
            noMoreView.setVisibility(View.GONE);
            recommendList.clear();
        }
        // An empty page turns off load-more and shows the no-more footer. On page 1 the list has
        // already been cleared, so the adapter still needs the notify.
        if(recommendBeans.size()==0){
            refreshLayout.setEnableLoadMore(false);
            noMoreView.setVisibility(View.VISIBLE);
            recommendAdapter.notifyDataSetChanged();
            return;
        }
        recommendList.addAll(recommendBeans);
        recommendAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCategories(List<CategoryBean> categoryL) {
        if (categoryL == null ) {
            return;
        }
        // The list is rebuilt each time, and a fixed "更多" entry with an empty id is added after
        // the server's categories.
        categories.clear();
        categories.addAll(categoryL);

        CategoryBean category = new CategoryBean();
        category.setName("更多");
        category.setId("");
        categories.add(category);

        StoreNavigationAdapter adapter = new StoreNavigationAdapter(categories);
        // Five columns per row, so six categories plus the extra entry wrap onto a second row.
        navRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        navRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new StoreCategoryClickListener(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.store_main;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new StoreMainPresenter(getActivity());
    }

    @Override
    protected void initDataRx() {
        // The banner list and recommend adapter must exist before the presenter calls below,
        // because their results are written into them.
        banners = new ArrayList<>();
        initRecommend();
        ((StoreMainPresenter) mPresenter).loadStoreMain(true);
        ((StoreMainPresenter) mPresenter).loadCategories();
        ((StoreMainPresenter) mPresenter).loadRecommendGoods(pageIndex);
    }

    @Override
    protected void initViewRx() {

        bannerPager = (CycleGalleryViewPager) findViewById(R.id.main_gllery);

        recommendRecycler = (RecyclerView) findViewById(R.id.rv_recommend);
        navRecycler = (RecyclerView) findViewById(R.id.rv_navigation);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        noMoreView =  findViewById(R.id.ll_no_more);


        View searchView = findViewById(R.id.iv_search);
        View menuView = findViewById(R.id.iv_menu);
        View inviteView = findViewById(R.id.rl_invite);
        View cartView = findViewById(R.id.iv_store_cart);
        View backView = findViewById(R.id.ic_back);

        searchView.setOnClickListener(this);
        menuView.setOnClickListener(this);
        inviteView.setOnClickListener(this);
        cartView.setOnClickListener(this);
        backView.setOnClickListener(this);

        // Kept in a field for onBannerClick, onClick and showBanners.
        activity = getActivity();
        initRefresh();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                activity.finish();
                break;

            case R.id.iv_menu:
                Dialog menuDialog;
                menuDialog = new DrawerDialog(activity);
                // Showing a dialog on a finishing activity can fail with a bad window token, so
                // the drawer is skipped in that case.
                if (!activity.isFinishing())
                    menuDialog.show();
                break;
            case R.id.iv_store_cart:
                intent = new Intent(getActivity(), CartListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_invite:
                intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_search:
                intent = new Intent();
                intent.setClass(activity, GoodsSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable e) {
        // Errors from the presenter are shown as a toast of the exception's message.
        showToast(e.getMessage());
    }

}
