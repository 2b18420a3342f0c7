package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

/**
 * Opens the editor for whatever address is selected when the click happens, not when the listener
 * is built.
 */
class AddressListClickListener implements View.OnClickListener {
    final MyAddressListActivity activity;

    AddressListClickListener(MyAddressListActivity act) {
        activity = act;
    }

    // Repeated clicks are filtered by ClickFilterHook, woven in at compile time.
    @Override
    public void onClick(View v) {
        activity.startEditActivity(activity.selectedAddress);
    }
}
