/*
 * Once storage permission is granted, posts an OutputCardDelayedRunnable that calls saveCard 500
 * ms later. new Handler() binds to the calling thread's Looper.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.os.Handler;

import java.util.List;

class OutputCardPermissionGranted implements com.yanzhenjie.permission.Action {
    final OutputCardActivity activity;

    OutputCardPermissionGranted(OutputCardActivity outputCardActivity) {
        this.activity = outputCardActivity;
    }

    @Override
    public void onAction(List<String> list) {
        new Handler().postDelayed(new OutputCardDelayedRunnable(OutputCardPermissionGranted.this), 500);
    }
}
