package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView told when the service request is done, and of messages.
 */
public interface ServiceDetailView extends MegaStoreView {

    void showServiceDone();

    void showMessage(String msg);
}
