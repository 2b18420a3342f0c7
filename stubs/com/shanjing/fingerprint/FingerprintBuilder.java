/* Stand-in for the fingerprint helper library (com.shanjing.fingerprint.FingerprintBuilder): starts a fingerprint
 * check without a dialog of its own (the activity shows the prompt). */
package com.shanjing.fingerprint;

import android.app.Activity;

public class FingerprintBuilder {

    private final Activity activity;
    private FingerprintCallback callback;

    public FingerprintBuilder(Activity activity) {
        this.activity = activity;
    }

    public FingerprintBuilder setCallback(FingerprintCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the check; the returned helper cancels it. */
    public FingerprintHelper build() {
        FingerprintHelper helper = new FingerprintHelper(callback, null);
        helper.start(activity);
        return helper;
    }
}
