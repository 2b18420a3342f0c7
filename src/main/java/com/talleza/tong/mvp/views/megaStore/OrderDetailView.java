package com.talleza.tong.mvp.views.megaStore;

/**
 * Results of the order actions: confirm receipt, cancel and pay, each with its error message.
 */
public interface OrderDetailView extends MegaStoreView {

    void showConfirmSuccess();

    void showConfirmError(String msg);

    void showCancelSuccess();

    void showCancelError(String msg);

    void showError(String msg);

    void showOrderResult(String param);
}
