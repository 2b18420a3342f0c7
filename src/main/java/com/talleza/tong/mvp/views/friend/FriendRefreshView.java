/*
 * Adds toggling a network-error state and rerunning the list load to the list callbacks.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface FriendRefreshView extends ListDataView {
    /**
     * 是否显示网络异常
     * @param visible 状态
     */
    void setNetworkError(boolean visible);

    /**
     * 列表重新刷新
     */
    void onRetry();
}
