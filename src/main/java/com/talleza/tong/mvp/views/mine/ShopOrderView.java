package com.talleza.tong.mvp.views.mine;

import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

/**
 * Bind-phone screen (BindPhoneActivity), told by RegisterPresenter how the phone check went.
 */
public interface ShopOrderView extends MegaStoreView {

    /**
     * The code was sent: start the countdown.
     */
    void showLoading();

    /**
     * The phone is already registered.
     */
    void showResult(String phoneCode, String phoneNumber, String inviteCode);

    /**
     * The phone is free: ask for the code.
     */
    void showMessage(String phoneCode, String phoneNumber, String inviteCode);

    /**
     * Sending the code failed.
     */
    void showFailure(String phoneCode, String phoneNumber, String inviteCode, Throwable t);
}
