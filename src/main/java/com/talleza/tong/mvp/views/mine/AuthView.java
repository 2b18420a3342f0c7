package com.talleza.tong.mvp.views.mine;

import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Third-party account binding screen (AccountManageActivity).
 */
public interface AuthView extends BaseView {

    /**
     * A WeChat or Alipay account was bound; authType is the type the request was made for.
     */
    void showAuthResult(OtherAuthBean authBean, String authType);

    /**
     * Binding the account of authType failed.
     */
    void showAuthError(String authType);
}
