/*
 * Receives message 0 on its looper's thread and reloads entrust data through the fragment's
 * presenter, passing the fragment's current amount and price codes.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class EntrustFragmentHandler extends Handler {

    private WeakReference<EntrustFragment> fragmentRef;

    public EntrustFragmentHandler(EntrustFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        EntrustFragment fragment = fragmentRef.get();
        // The weak reference lets the fragment be collected; if it is gone or not visible, the
        // message does nothing.
        if (fragment != null && fragment.isVisible()) {
            switch (msg.what) {
                case 0:
                    fragment.presenter.loadEntrust(fragment.amountCode, fragment.priceCode);
            }
        }
    }
}
