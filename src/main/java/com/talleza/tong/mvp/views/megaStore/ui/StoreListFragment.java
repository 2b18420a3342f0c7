/*
 * Shows a paged list of stores found by a keyword search, using GoodsStorePresenter. newInstance
 * stores the search arguments, and requestData builds the list and adapter, sets the keyword and
 * starts the first load. onDataLoaded appends each page, and search lets the host reload with a
 * new keyword. Scrolling and the to-top button are handled by separate listener classes that
 * receive this fragment.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.StoreListAdapter;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.presenter.stroes.impl.GoodsStorePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends ListFragment<List<GoodsStoreBean>> {


    protected List<GoodsStoreBean> goodsList;

    ImageView toTopView;
    int scrollY;
    NestedScrollView scrollView;

    /**
     * The three strings are only placed in the arguments bundle here; requestData reads them back.
     */
    public static StoreListFragment newInstance(String searchKey, String id, String isOwnShop) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putString("is_own_shop", isOwnShop);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PagedPresenter<List<GoodsStoreBean>> createPresenter() {
        return new GoodsStorePresenter(activity);
    }


    @Override
    protected void initChildViews() {
        toTopView = (ImageView) findView(R.id.iv_to_top);
        scrollView = (NestedScrollView) findView(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new StoreListScrollListener(this));
        toTopView.setOnClickListener(new StoreListClickListener(this));
    }

    public void search(String searchKey) {
        ((GoodsStorePresenter) presenter).setKeyword(searchKey);
        reload();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new StoreListAdapter(goodsList, new StoreListStoreClickListener(this));
    }

    @Override
    protected void onError(Throwable ex) {

    }


    @Override
    protected void onDataLoaded(List<GoodsStoreBean> goodsStoreBeans, int page) {
        // An empty result on a later page only shows the no-more state. On page 1 it clears any
        // old results and shows the search-empty hint.
        if (goodsStoreBeans == null || goodsStoreBeans.size()==0) {
            if (page != 1) {
                showNoMore();
            } else {
                if (goodsList != null) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                showEmpty(getString(R.string.search_empty_hint));
            }
            return;
        }
        if (page == 1) {
            goodsList.clear();
        }
        // pageIndex grows only for non-empty pages, so an empty reply does not skip a page number.
        pageIndex++;
        goodsList.addAll(goodsStoreBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        // Sets activity as a side effect, so it is filled whenever the layout is requested.
        activity = getActivity();
        return R.layout.fragment_list_goods;
    }

    @Override
    protected void requestData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = bundle.getString("searchKey");
            bundle.getString("id");
            bundle.getString("is_own_shop");
            ((GoodsStorePresenter) presenter).setKeyword(key);
        }
        // The list has to exist before createAdapter, which hands this same list object to
        // StoreListAdapter; onDataLoaded then changes it in place.
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        reload();
    }
}
