package com.talleza.tong.mvp.views.mine;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Profile and settings screens (UserCenterActivity, SettingMainActivity); UserCenterPresenter
 * reports through the BaseView calls only.
 */
public interface OrderView extends BaseView {
}
