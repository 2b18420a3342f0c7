package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView with a loading indicator and message callbacks.
 */
public interface ServiceDetailView extends MegaStoreView {

    void showLoading();

    void showMessage(String msg);
}
