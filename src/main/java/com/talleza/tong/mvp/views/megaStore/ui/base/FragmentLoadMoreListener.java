/*
 * Bridges the refresh layout's load-more gesture to a ListFragment. It asks the fragment's
 * presenter for the fragment's current page unless a load is already running, and sets the loading
 * flag first so overlapping requests are blocked.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class FragmentLoadMoreListener implements OnLoadMoreListener {
    final ListFragment fragment;

    FragmentLoadMoreListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.presenter.loadPage(fragment.page);
        }
    }
}
