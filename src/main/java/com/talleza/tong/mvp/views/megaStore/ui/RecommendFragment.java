/*
 * Shows a two-column staggered grid of recommended goods that StoreRecommendPresenter fetches page
 * by page. requestData passes the "goods_id" argument to the presenter, builds the list, adapter
 * and layout manager, and then calls reload. Results arrive in onDataLoaded, which replaces the
 * list on page 1, appends on later pages and moves the page counter forward. The host drives
 * paging through loadPage or loadNextPage, since the refresh layout's own gestures are off. A
 * BooleanCallback set through setListener hears whether a load brought items.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.StoreRecommendAdapter;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreRecommendPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends ListFragment<List<StoreRecommendBean>> {
    /**
     * Backing list for the adapter, created in requestData before createAdapter runs and then only
     * changed in place.
     */
    private ArrayList<StoreRecommendBean> recommendList;
    /**
     * Told true when a page brings items or a load fails, and false when a page comes back empty.
     */
    private BooleanCallback listener;
    private NestedScrollView scrollView;

    @Override
    protected PagedPresenter<List<StoreRecommendBean>> createPresenter() {
        return new StoreRecommendPresenter(activity);
    }


    /**
     * The page is stored even while a request is running, so a later loadNextPage asks for it; a
     * new request starts only while loading is false.
     */
    public void loadPage(int page) {
        this.page = page;
        if (!loading) {


            loading = true;
            presenter.loadPage(page);
        }
    }

    public void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onError(Throwable e) {

    }


    @Override
    protected void onDataLoaded(List<StoreRecommendBean> data, int page) {
        // An empty later page shows no-more and leaves the list as it is; an empty page 1 clears
        // the list so the grid goes blank.
        if (data == null || data.size() == 0) {
            if (listener != null)
                listener.onResult(false);
            if (page != 1) {
                showNoMore();
                return;
            } else {
                if (recommendList == null)
                    return;
                else {
                    recommendList.clear();
                }
            }
        } else {
            if (listener != null)
                listener.onResult(true);
            if (page == 1) {
                recommendList.clear();
            }
            // The counter moves only on a non-empty result; e.g. after loadPage(1) returns items,
            // page becomes 2, which loadNextPage then requests.
            this.page++;
            int startIndex = recommendList.size();
            recommendList.addAll(data);

        }
        // Both the clear and the append change the list in place, so a single full notify redraws
        // the grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        Bundle bundle = getArguments();
        // The goods the recommendations are for: a String or an int, as the host put it.
        if (bundle != null && bundle.get("goods_id") != null) {
            ((StoreRecommendPresenter) presenter).setStoreId(String.valueOf(bundle.get("goods_id")));
        }
        recommendList = new ArrayList<>();
        // Two columns that stack vertically, each item keeping its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Runs last, so the list and the adapter exist before any page can arrive.
        reload();

    }


    @Override
    public void showListError(Throwable e) {
        // A failed load still reports true to the listener before the base class shows the error.
        if (listener != null)
            listener.onResult(true);
        super.showListError(e);
    }

    @Override
    protected void initChildViews() {
        scrollView = (NestedScrollView) findView(R.id.scrollView);

        // Both refresh and load-more gestures are off, so pages load only through loadPage and
        // loadNextPage.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter keeps recommendList itself. onDataLoaded changes that list in place and then
        // notifies; assigning a new list object would leave the adapter on the old one.
        return new StoreRecommendAdapter(recommendList, new RecommendItemListener(this), false);
    }

    /**
     * Requests the stored page, which onDataLoaded has already advanced past the last page that
     * came back with items.
     */
    public void loadNextPage() {
        if (!loading) {
            loading = true;
            presenter.loadPage(page);
        }
    }

    @Override
    public int getLayoutRes() {
        // Also stores the activity, which createPresenter hands to StoreRecommendPresenter.
        activity = getActivity();
        return R.layout.fragment_recommend;
    }
}
