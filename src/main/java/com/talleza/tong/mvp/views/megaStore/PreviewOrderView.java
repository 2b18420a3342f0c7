package com.talleza.tong.mvp.views.megaStore;

/**
 * Preview failures use showPreviewError, separate from the general showMessage.
 */
public interface PreviewOrderView extends MegaStoreView {

    void showMessage(String msg);

    void showPreviewError(String error);
}
