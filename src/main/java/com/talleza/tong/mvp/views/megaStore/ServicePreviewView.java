package com.talleza.tong.mvp.views.megaStore;

/**
 * Both preview info and preview errors are delivered as plain strings.
 */
public interface ServicePreviewView extends MegaStoreView {

    void showPreviewInfo(String info);

    void showPreviewError(String error);
}
