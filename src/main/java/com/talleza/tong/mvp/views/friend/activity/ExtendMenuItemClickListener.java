/*
 * Dispatches taps on the chat's extend menu. The presenter gets the first chance at every item,
 * and only unhandled ids 1 to 3 go through the activity's permission prompt, whose success
 * callback then opens the camera, the image selector or the map. Each callback keeps a reference
 * to this listener to reach the activity and its presenter.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.Manifest;
import android.view.View;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;

/**
 * Handles extend-menu items. If onMenuItemClick returns true, the presenter has consumed
 * the click and nothing else runs.
 */
class ExtendMenuItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener{
    final ChatActivity activity;

    ExtendMenuItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int itemId, View view) {
        // A true return from the presenter skips the built-in ids below, so the presenter can take
        // over any of them.
        if(activity.messagePresenter.onMenuItemClick(itemId, view)) {
            return;
        }
        // Ids outside 1 to 4 fall through with no action.
        switch (itemId) {
            case 1:
                activity.applyPermission(activity.getString(R.string.kyc_cert_photo_hint_title), activity.getString(R.string.apply_permission_camera), new CameraPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case 2:
                activity.applyPermission(activity.getString(R.string.kyc_cert_photo_hint_title), activity.getString(R.string.apply_permission_storage_chat), new StoragePermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case 3:
                activity.applyPermission(activity.getString(R.string.kyc_cert_photo_hint_title), activity.getString(R.string.apply_permission_location_chat), new LocationPermissionCallback(this), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case 4:
                // Item 4 needs no permission and goes straight to the presenter.
                activity.messagePresenter.openRedEnvelopeCreate();
                break;
        }
    }
}
