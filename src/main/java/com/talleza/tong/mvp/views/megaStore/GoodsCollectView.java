/*
 * List view that also reports plain and collect-specific messages and errors.
 */
package com.talleza.tong.mvp.views.megaStore;

public interface GoodsCollectView extends BaseListMvpView {

    void showMessage(String msg);

    void showError(Throwable t);

    void showCollectMessage(String msg);

    void showCollectError(Throwable t);
}
