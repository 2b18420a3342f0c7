/*
 * Runs after the storage permissions for extend-menu item 2 are granted and asks the chat
 * presenter to open the image selector.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.utilslibrary.mvp.view.PermissionCallback;

class StoragePermissionCallback implements PermissionCallback {
    final ExtendMenuItemClickListener parent;

    StoragePermissionCallback(ExtendMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnalyzeSuccess() {
        parent.activity.messagePresenter.openImageSelector();
    }
}
