/*
 * Handles the granted outcome of the microphone request from InputModeChangeListener; its callback
 * does nothing, while the denied branch switches input back.
 */
package com.talleza.tong.mvp.views.friend.activity;

import java.util.List;

class MicPermissionGrantedAction implements com.yanzhenjie.permission.Action {
    final InputModeChangeListener parent;

    MicPermissionGrantedAction(InputModeChangeListener parent) {
        this.parent = parent;
    }


    @Override
    public void onAction(List<String> permissions) {

    }
}
