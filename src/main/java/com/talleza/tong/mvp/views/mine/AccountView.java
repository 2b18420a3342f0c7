package com.talleza.tong.mvp.views.mine;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Pay password screen (ReSetPayPwdActivity); ResetPayPwdPresenter reports through the BaseView
 * calls only.
 */
public interface AccountView extends BaseView {
}
