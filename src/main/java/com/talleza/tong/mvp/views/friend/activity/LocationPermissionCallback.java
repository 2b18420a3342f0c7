/*
 * Runs once the location permissions requested by ExtendMenuItemClickListener for item 3 are
 * granted, starting EaseBaiduMapActivity for a result that returns to ChatActivity under request
 * code 1.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;

import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

class LocationPermissionCallback implements PermissionCallback{
    final ExtendMenuItemClickListener parent;

    LocationPermissionCallback(ExtendMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnalyzeSuccess() {
        parent.activity.startActivityForResult(new Intent(parent.activity, EaseBaiduMapActivity.class), 1);
    }
}
