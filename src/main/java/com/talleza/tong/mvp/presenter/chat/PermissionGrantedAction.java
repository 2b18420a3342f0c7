/*
 * Callback of the permission request: it ignores the list of permissions it is given and only
 * opens the presenter's image selector.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 存储权限已授予：打开相册选择图片或视频
 */
class PermissionGrantedAction implements Action {
    final ChatPresenter presenter;

    PermissionGrantedAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAction(List<String> permissions) {
        presenter.openImageSelector();
    }
}
