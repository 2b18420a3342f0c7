/*
 * Store view that gets payment results as JSON text, or error text.
 */
package com.talleza.tong.mvp.views.megaStore;

public interface PayResultListener extends MegaStoreView {

    void showPayResult(String json);

    void showPayError(String error);
}
