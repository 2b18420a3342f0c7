/*
 * AndPermission denial action: whatever permissions were refused, it shows BaseActivity's tip
 * dialog with the title and message given to applyPermission, so the user can open settings or
 * close.
 */
package com.talleza.utilslibrary.mvp.view;

import com.yanzhenjie.permission.Action;

import java.util.List;

class NoPermissionCallback implements Action {

    final BaseActivity activity;
    final String title;
    final String message;

    NoPermissionCallback(BaseActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.showNoPermissionTip(title, message);
    }
}
