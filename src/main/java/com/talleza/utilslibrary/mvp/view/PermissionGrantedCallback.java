/*
 * AndPermission grant action: it ignores the granted list and calls the PermissionCallback passed
 * to applyPermission, doing nothing when that callback is null.
 */
package com.talleza.utilslibrary.mvp.view;

import com.yanzhenjie.permission.Action;

import java.util.List;

class PermissionGrantedCallback implements Action {
    final BaseActivity activity;
    final PermissionCallback callback;

    PermissionGrantedCallback(BaseActivity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAction(List<String> permissions) {
        if (callback != null) {
            callback.onAnalyzeSuccess();
        }
    }
}
