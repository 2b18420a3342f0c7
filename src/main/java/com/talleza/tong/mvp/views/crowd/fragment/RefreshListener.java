/*
 * Pull-to-refresh for CrowdFragment: reloadData empties the list, resets page to 1 and requests
 * the first page again.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
  final CrowdFragment fragment;

  RefreshListener(CrowdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.reloadData();
  }
}
