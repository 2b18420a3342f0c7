/* Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener): told when
 * the user pulls up, or scrolls to, the end of the content to load more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
