/* Stand-in for the fingerprint helper library (com.shanjing.fingerprint.FingerprintDialogBuilder): starts a
 * fingerprint check shown in a FingerprintDialog. */
package com.shanjing.fingerprint;

import android.app.Activity;

public class FingerprintDialogBuilder {

    private final Activity activity;
    private FingerprintCallback callback;

    public FingerprintDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public FingerprintDialogBuilder setCallback(FingerprintCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the dialog and starts the check; dismissing the dialog cancels it. */
    public FingerprintDialog build() {
        FingerprintDialog dialog = new FingerprintDialog(activity, callback);
        dialog.start();
        return dialog;
    }
}
