/*
 * A paged list of goods whose query is held by a RecommendPresenter. requestData reads the
 * arguments written by newInstance, sets the base query and starts the first load. loadGoods
 * replaces the whole query and loads again. Each result updates a load state (0 loaded, 1 empty
 * first page, 2 error) and posts it through OperaController as event 9001, keyed by this
 * fragment's tab index; GoodsListActivity uses it to show or hide its filter bar. changeLayout
 * switches the same list between one column and a two-column staggered grid.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.OnItemActionListener;
import com.talleza.tong.adapter.StoreRecommendAdapter;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.RecommendPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends ListFragment<List<StoreRecommendBean>> implements OnItemActionListener {

    protected List<StoreRecommendBean> items;
    /**
     * 0 after data or a later empty page, 1 after an empty first page, 2 after an error.
     */
    private int loadState;
    /**
     * Holds only this fragment's own entry, under the key of its tabIndex.
     */
    Map<String, Integer> tabLoadStates = new HashMap<>();
    int tabIndex;

    View toTopButton;
    NestedScrollView scrollView;

    int pageSize;

    /**
     * The argument keys here are read back in requestData; currentItem becomes tabIndex.
     */
    public static GoodsListFragment newInstance(String searhcKey, String currentCompanyId, String is_own_shop, int currentItem) {
        GoodsListFragment list = new GoodsListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searhcKey);
        bundle.putString("is_own_shop", is_own_shop);
        bundle.putString("id", currentCompanyId);
        bundle.putInt("currentItem", currentItem);
        list.setArguments(bundle);

        return list;
    }

    @Override
    protected PagedPresenter<List<StoreRecommendBean>> createPresenter() {
        return new RecommendPresenter(activity);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter goodsAdapter = new StoreRecommendAdapter(items, this, false);
        return goodsAdapter;
    }

    @Override
    public int getLayoutRes() {
        // activity is taken from getActivity() here, and createPresenter, the item clicks and
        // changeLayout use it.
        activity = getActivity();
        return R.layout.fragment_list_goods;
    }

    @Override
    protected void onError(Throwable err) {

    }

    @Override
    public void onExpandChanged(int index, boolean show) {
        // index is a position in items and must be within range.
        items.get(index).setShowSupport(show);
    }

    @Override
    public void onDetailClick(StoreRecommendBean bean) {
        if (bean != null) {
            //进入商品详情
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            // GoodsDetailActivity receives the tapped item's goods_id.
            intent.putExtra("goods_id", bean.getGoods_id());
            startActivity(intent);
        }
    }

    /**
     * setParams replaces every query field, and load more is switched back on before reload so the
     * new query can page again.
     */
    public void loadGoods(String brandIds, String asset_json, String min, String max, String key, String sort_field, String sort_value, String should_own_shop, String id) {
        ((RecommendPresenter) presenter).setParams(brandIds, asset_json, min, max, key, sort_field, sort_value, should_own_shop, id);
        refreshLayout.setEnableLoadMore(true);
        reload();
    }

    @Override
    protected void onDataLoaded(List<StoreRecommendBean> storeRecommendBeans, int pageNum) {
        // Starts as loaded; only an empty first page sets it to 1.
        loadState = 0;

        // 没有数据
        if (storeRecommendBeans == null || storeRecommendBeans.size() == 0) {
            // An empty first page clears the old rows and shows the empty hint. An empty later
            // page keeps the rows and only shows that there is no more.
            if (pageNum == 1) {
                // 如果第一页没更多，清空列表显示空白页
                if (items != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }

                showEmpty(getString(R.string.search_empty_hint));
                loadState = 1;
            } else {
                showNoMore();
            }
        } else {
            // 相同关键词下第一页
            if (pageNum == 1) {
                // Page 1 replaces the rows instead of adding to them. page then moves on, so the
                // next load asks for the following page.
                items.clear();
            }
            // 递增当前页码
            page++;
            // UI
            items.addAll(storeRecommendBeans);
            adapter.notifyDataSetChanged();
        }

        // Posted after every result, including empty ones, so the activity's filter bar follows
        // the latest state.
        tabLoadStates.put(String.valueOf(tabIndex), loadState);
        // 9001: 列表加载状态
        OperaController.getInstance().doPost(9001, tabLoadStates);
    }

    @Override
    public void onCollectChanged(int index, boolean collect) {

    }

    @Override
    protected void requestData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = bundle.getString("searchKey");
            String is_own_shop = bundle.getString("is_own_shop");
            String id = bundle.getString("id");
            tabIndex = bundle.getInt("currentItem");
            ((RecommendPresenter) presenter).setExtraParams(key, is_own_shop, id);
        }

        // Created before createAdapter, which is handed this same list; onDataLoaded and
        // showListError change it in place.
        items = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        ((StoreRecommendAdapter) adapter).setSpanMode(1);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so new loads come only from loadGoods or paging.
        refreshLayout.setEnableRefresh(false);

        reload();
    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public void showListError(Throwable e) {
        // Posts the error state and clears the rows before the base class shows the error.
        loadState = 2;
        tabLoadStates.put(String.valueOf(tabIndex), loadState);
        OperaController.getInstance().doPost(9001, tabLoadStates);
        if (items != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        super.showListError(e);
    }

    @Override
    protected void initChildViews() {
        toTopButton = findView(R.id.iv_to_top);
        scrollView = (NestedScrollView) findView(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        toTopButton.setOnClickListener(new ScrollToTopClickListener(this));
    }

    public void changeLayout(boolean isToggled) {
        // The adapter does not exist before requestData, so an earlier toggle does nothing.
        if (adapter == null) {
            return;
        }
        // 双列
        if (isToggled) {
            ((StoreRecommendAdapter) adapter).setSpanMode(0);
            // Two vertical columns, with span mode 0 to match.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            ((StoreRecommendAdapter) adapter).setSpanMode(1);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
        adapter.notifyDataSetChanged();
    }
}
