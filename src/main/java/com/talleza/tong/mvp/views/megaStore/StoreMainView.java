package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView. The follow status arrives as an int.
 */
public interface StoreMainView extends MegaStoreView {

    void onStatusChanged(int status);

    void onStatusChangeFailed(Throwable throwable);
}
