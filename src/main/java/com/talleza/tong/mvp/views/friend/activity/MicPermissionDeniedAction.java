/*
 * Handles a refused microphone request from InputModeChangeListener by switching the input menu
 * back out of voice mode with taggleInportType(false) and showing the microphone-permission toast.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.R;

import java.util.List;

class MicPermissionDeniedAction implements com.yanzhenjie.permission.Action {
    final InputModeChangeListener parent;

    MicPermissionDeniedAction(InputModeChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(List<String> info) {

        parent.activity.inputMenu.taggleInportType(false);
        parent.activity.showToast(parent.activity.getString(R.string.toast_micro_permission));
    }
}
