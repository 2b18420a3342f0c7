/*
 * Runnable that calls saveCard on the OutputCardActivity held by the permission-granted action
 * that scheduled it.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

class OutputCardDelayedRunnable implements Runnable {
    final OutputCardPermissionGranted listener;

    OutputCardDelayedRunnable(OutputCardPermissionGranted outputCardPermissionGranted) {
        listener = outputCardPermissionGranted;
    }

    @Override
    public void run() {
        listener.activity.saveCard();
    }
}
