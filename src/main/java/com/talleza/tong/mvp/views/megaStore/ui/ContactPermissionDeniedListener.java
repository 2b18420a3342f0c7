/*
 * Callback run by the permission library when contact access is refused; it shows a toast with the
 * without_contact_permission string from the activity's resources instead of opening the contact
 * picker.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

class ContactPermissionDeniedListener implements Action {

    private final MyAddressEditActivity activity;

    ContactPermissionDeniedListener(MyAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.activity.showToast(this.activity.getString(R.string.without_contact_permission));
    }
}
