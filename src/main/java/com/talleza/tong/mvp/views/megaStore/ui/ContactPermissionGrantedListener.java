/*
 * Callback run by the permission library once contact access is granted; it goes straight to the
 * activity's pickContact and ignores the list of granted permissions.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

class ContactPermissionGrantedListener implements Action {

    private final MyAddressEditActivity activity;

    ContactPermissionGrantedListener(MyAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.activity.pickContact();
    }
}
