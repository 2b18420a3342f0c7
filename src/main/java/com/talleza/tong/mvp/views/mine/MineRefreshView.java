package com.talleza.tong.mvp.views.mine;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Asset trust screen (AssetTrustActivity): reloads its list after a trust was added or removed.
 */
public interface MineRefreshView extends BaseView {

    void refresh();
}
