package com.talleza.tong.mvp.views.megaStore;

/**
 * The applied request's number and apply errors are delivered as plain strings.
 */
public interface ServicePreviewView extends MegaStoreView {

    void onApplySuccess(String returnSn);

    void onApplyFailed(String error);
}
