package com.talleza.tong.mvp.views.megaStore;

/**
 * Order number, pay time and status are pushed as separate strings.
 */
public interface OrderDetailView extends MegaStoreView {

    void showLoading();

    void showMessage(String msg);

    void hideLoading();

    void showOrderNo(String orderNo);

    void showPayTime(String payTime);

    void showOrderStatus(String status);
}
