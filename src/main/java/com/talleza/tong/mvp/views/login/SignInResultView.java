/*
 * Store view contract that also receives either a signing result or an error message.
 */
package com.talleza.tong.mvp.views.login;

import com.talleza.tong.mvp.views.megaStore.MegaStoreView;

public interface SignInResultView extends MegaStoreView {
    void onSignResult(String sign);
    void onSignError(String errorMsg);
}
