/*
 * Shows one store's filter areas as a single unpaged list: requestData gives the store id to
 * StoreMainFilterPresenter, builds the list and its adapter, and reloads once; onDataLoaded
 * replaces the whole list with each result.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fujianlian.klinechart.utils.ViewUtil;
import com.talleza.tong.adapter.StoreMainFilterAdapter;
import com.talleza.tong.mvp.model.store.StoreMainFilterBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreMainFilterPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Store main page - Filter area tab
 */
public class StoreMainFilterFragment extends ListFragment<List<StoreMainFilterBean>> {
    private ArrayList<StoreMainFilterBean> filterItems;

    /**
     * Stores the id under store_id, which requestData reads back.
     */
    public static StoreMainFilterFragment newInstance(int storeId) {
        StoreMainFilterFragment fragment = new StoreMainFilterFragment();
        Bundle data = new Bundle();
        data.putInt("store_id", storeId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected PagedPresenter<List<StoreMainFilterBean>> createPresenter() {
        return new StoreMainFilterPresenter(activity);
    }

    @Override
    protected void initChildViews() {

    }

    @Override
    protected void onError(Throwable throwable) {

    }

    /**
     * Each non-null result replaces the list, so an empty result empties it, while a null result
     * keeps the old items; the action value is not looked at.
     */
    @Override
    protected void onDataLoaded(List<StoreMainFilterBean> storeMainFilterBeens, int action) {
        if (storeMainFilterBeens != null) {
            filterItems.clear();
            filterItems.addAll(storeMainFilterBeens);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestData() {
        Bundle args = getArguments();
        if (args != null) {
            int storeId = args.getInt("store_id");
            ((StoreMainFilterPresenter) presenter).setFilterType(storeId);
        }
        // Created before createAdapter, which wraps this list.
        filterItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Both refresh and load-more are off, so the reload below is the only load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);


        // Replaces the refresh layout's params with full size and a 30 dp top margin, converted to
        // pixels for the screen density.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, ViewUtil.Dp2Px(activity, 30), 0, 0);
        refreshLayout.setLayoutParams(layoutParams);

        reload();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new StoreMainFilterAdapter(filterItems);
    }
}
