/*
 * Shows one crowd list on the shared ListFragment, whose paging presenter is a CrowdListLoader set
 * to the page type from the "crowdFragmentType" argument. Each result either replaces the list on
 * page 1 or appends to it on later pages, and empty results show a no-more or empty state.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowdListAdapter;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.presenter.crowd.CrowdListLoader;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class CrowdFragment2 extends ListFragment<List<CrowdListItemBean>> {
    /**
     * This is the adapter's backing list; requestData replaces it before building a new adapter
     * around it.
     */
    List<CrowdListItemBean> items;

    @Override
    protected PagedPresenter<List<CrowdListItemBean>> createPresenter () {
        return new CrowdListLoader(getActivity());
    }

    @Override
    protected void requestData () {
        // The list must exist before createAdapter, which wraps it.
        items = new ArrayList<>();

        recyclerView.setAdapter(createAdapter());

        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments, no type is set and reload is not called, so the list stays empty.
            int mine_type = args.getInt("crowdFragmentType", -1);
            ((CrowdListLoader)presenter).setPageType(mine_type);
            reload();
        }
    }

    @Override
    protected void initChildViews () {
        recyclerView.setPadding(0, (int) activity.getResources().getDimension(R.dimen.x20), 0, 0);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_main));
    }

    @Override
    protected BaseQuickAdapter createAdapter () {
        adapter = new CrowdListAdapter(items);
        return adapter;
    }

    @Override
    protected void onDataLoaded(List<CrowdListItemBean> data, int nextPage){
        // An empty later page only stops load-more. An empty first page clears any old rows and
        // shows the empty message.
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
            // The first page replaces the rows. Each non-empty page advances page, so after page 1
            // loads, page becomes 2 for the next request.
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
        // Load errors show their message through the base class's error hint.
        showErrorHint(t.getMessage());
    }
}
