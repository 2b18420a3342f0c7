/*
 * Makes a span of text act as a link that opens the address edit screen, drawn in the link color
 * without an underline.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AddressLinkSpan extends ClickableSpan {

    private final MyAddressListActivity activity;

    AddressLinkSpan(MyAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // Passes null as the argument to startEditActivity.
        this.activity.startEditActivity(null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
