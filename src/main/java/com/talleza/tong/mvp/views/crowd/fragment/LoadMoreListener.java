/*
 * Loads the next page for CrowdFragment by advancing its page counter and calling the presenter
 * with the fragment's type and page size.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
  final CrowdFragment fragment;

  LoadMoreListener(CrowdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The increment comes first, so from page 1 the request asks for page 2.
    fragment.page++;
    fragment.presenter.loadList(fragment.fragmentType, String.valueOf(fragment.pageSize), String.valueOf(fragment.page));
  }
}
