/*
 * Turns message 0 into a deal reload on the thread whose looper this handler was built on. It
 * calls the presenter's loadDeals with the fragment's current amount and price codes.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class DealFragmentHandler extends Handler {

    private WeakReference<DealFragment> fragmentRef;

    public DealFragmentHandler(DealFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        DealFragment fragment = fragmentRef.get();
        // If the fragment has been collected or is not visible, the message is dropped.
        if (fragment != null && fragment.isVisible()) {
            switch (msg.what) {
                case 0:
                    fragment.presenter.loadDeals(fragment.amountCode, fragment.priceCode);
            }
        }
    }
}
