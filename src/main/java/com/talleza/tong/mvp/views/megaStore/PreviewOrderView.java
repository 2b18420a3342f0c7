package com.talleza.tong.mvp.views.megaStore;

/**
 * The submitted order's pay parameter, or the submit error, arrive as strings.
 */
public interface PreviewOrderView extends MegaStoreView {

    void showOrderSubmitted(String param);

    void showError(String error);
}
