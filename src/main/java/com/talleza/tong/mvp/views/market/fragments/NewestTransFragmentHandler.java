/*
 * Handler that turns message 0 into a trades reload by calling the fragment's refreshData on the
 * thread of the looper it was created on.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class NewestTransFragmentHandler extends Handler {

    private WeakReference<NewestTransFragment> fragmentRef;

    public NewestTransFragmentHandler(NewestTransFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        NewestTransFragment fragment = fragmentRef.get();
        // Only a collected fragment is ignored here; hidden and paused states are checked by the
        // refresh task.
        if (fragment == null) {
            return;
        }
            switch (msg.what) {
                case 0:
                    fragment.refreshData();
            }
    }
}
