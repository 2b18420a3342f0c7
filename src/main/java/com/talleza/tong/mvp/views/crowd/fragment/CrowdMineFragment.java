/*
 * Lists the user's crowd assets on the shared ListFragment with a CrowdAssetLoader presenter.
 * requestData builds a fresh list and adapter, registers an item-click listener and reloads, and
 * each result replaces the list on page 1 or appends on later pages.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowdMineAdapter;
import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.tong.mvp.presenter.crowd.CrowdAssetLoader;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class CrowdMineFragment extends ListFragment<List<CrowdMineAssetBean>> {
    /**
     * This is the adapter's backing list, recreated in requestData before the adapter is built.
     */
    List<CrowdMineAssetBean> items;

    @Override
    protected PagedPresenter<List<CrowdMineAssetBean>> createPresenter () {
        return new CrowdAssetLoader(getActivity());
    }

    @Override
    protected void requestData () {
        items = new ArrayList<>();

        recyclerView.setAdapter(createAdapter());
        // The listener is set after createAdapter, because that call assigns the adapter field.
        adapter.setOnItemClickListener(new MineItemClickListener(this));

        // Unlike CrowdFragment2, no type argument is needed before loading.
        reload();
    }

    @Override
    protected void initChildViews () {
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_main));
    }

    @Override
    protected BaseQuickAdapter createAdapter () {
        adapter = new CrowdMineAdapter(items);
        return adapter;
    }

    @Override
    protected void onDataLoaded(List<CrowdMineAssetBean> data, int nextPage){
        // An empty page after the first only shows no-more. An empty first page clears the rows
        // and shows the empty message.
        if (data == null || data.size() == 0) {
            // Disallow load more.
            if (nextPage != 1) {
                showNoMore();
                // Reset the list.
            } else if (items != null) {
                items.clear();
                adapter.notifyDataSetChanged();
                showEmpty("还没有相关数据哦");
            }
        } else {
            // For example, a first page of 10 replaces the rows and moves page forward, so the
            // next load-more asks for the following page.
            if (nextPage == 1) {
                items.clear();
            }
            page++;
            items.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onError(Throwable t) {
        showErrorHint(t.getMessage());
    }
}
