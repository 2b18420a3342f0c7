/*
 * Runs when contact permission is granted and starts the contact import through
 * MainPresenter.importContacts; it does not inspect the granted list.
 */
package com.talleza.tong.mvp.presenter;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 获取通讯录权限被允许的监听器
 */
class PermissionGrantedListener implements Action {

    final MainPresenter presenter;

    PermissionGrantedListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAction(List<String> list) {
        presenter.importContacts();
    }

}
