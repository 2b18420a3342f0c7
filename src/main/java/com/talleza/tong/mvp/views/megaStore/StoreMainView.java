package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView. Page selection arrives as an int type.
 */
public interface StoreMainView extends MegaStoreView {

    void showPage(int type);

    void showError(Throwable throwable);
}
