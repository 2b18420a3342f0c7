/*
 * Toggles the stored "asset_hide" flag on each click, reading it (false when absent) from the
 * view's preferences and writing the inverse with apply.
 */
package com.talleza.tong.widget;

import android.view.View;

class AssetHideClickListener implements View.OnClickListener {
    final HideAessetTextView textView;

    AssetHideClickListener(HideAessetTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        boolean assertHide = textView.preferences.getBoolean("asset_hide", false);
        textView.editor.putBoolean("asset_hide", !assertHide).apply();
    }
}
