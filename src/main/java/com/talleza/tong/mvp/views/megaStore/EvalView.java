package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView with loading and message callbacks. It declares no hideLoading.
 */
public interface EvalView extends MegaStoreView {

    void showLoading();

    void showMessage(String msg);

}
