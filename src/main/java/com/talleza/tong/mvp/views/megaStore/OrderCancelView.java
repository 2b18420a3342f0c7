/*
 * List view told of a submitted order's parameter, clearing and checkout.
 */
package com.talleza.tong.mvp.views.megaStore;

public interface OrderCancelView extends BaseListMvpView {

    void showOrderSubmitted(String param);

    void showClearSuccess();

    void showCheckoutSuccess();
}
