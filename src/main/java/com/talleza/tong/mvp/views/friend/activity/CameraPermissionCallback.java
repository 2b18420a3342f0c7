/*
 * Runs after the camera and storage permissions requested by ExtendMenuItemClickListener for menu
 * item 1 are granted, and asks the chat presenter to open the camera.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.utilslibrary.mvp.view.PermissionCallback;

class CameraPermissionCallback implements PermissionCallback{
    final ExtendMenuItemClickListener parent;

    CameraPermissionCallback(ExtendMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnalyzeSuccess() {
        parent.activity.messagePresenter.openCamera();
    }
}
