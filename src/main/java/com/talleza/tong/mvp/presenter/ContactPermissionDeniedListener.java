/*
 * Runs when contact permission is denied and shows a toast with the without_contact_permission
 * string; it ignores the list of denied permissions.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 获取通讯录权限被拒绝的监听器
 */
class ContactPermissionDeniedListener implements Action {

    final MainPresenter presenter;

    ContactPermissionDeniedListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAction(List<String> list) {
        presenter.view.showToast(presenter.activity.getString(R.string.without_contact_permission));
    }
}
