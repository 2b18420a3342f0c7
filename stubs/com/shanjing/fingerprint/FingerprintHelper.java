/* Stand-in for the fingerprint helper library (com.shanjing.fingerprint.FingerprintHelper): one fingerprint check
 * over the platform FingerprintManager, reported to a FingerprintCallback; cancel() stops it. */
package com.shanjing.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public class FingerprintHelper {

    private final FingerprintCallback callback;
    private final FingerprintDialog dialog;
    private final CancellationSignal cancellationSignal = new CancellationSignal();

    FingerprintHelper(FingerprintCallback callback, FingerprintDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    /** Starts listening, or reports at once that the device cannot check. Returns whether it listens. */
    @SuppressWarnings("deprecation")
    boolean start(Context context) {
        FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getSystemService(FingerprintManager.class) : null;
        try {
            if (manager == null || !manager.isHardwareDetected()) {
                callback.onHardwareUnavailable();
                return false;
            }
            if (!manager.hasEnrolledFingerprints()) {
                callback.onNoneEnrolled();
                callback.onNoEnrolledFingerprints();
                return false;
            }
            manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callback.onSucceed();
                    callback.onSuccess();
                    callback.authenticationSucceeded();
                }

                @Override
                public void onAuthenticationFailed() {
                    if (dialog != null) {
                        dialog.showRetry();
                    }
                    callback.onFailed(dialog);
                    callback.onFailed();
                    callback.authenticationFailed();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The sensor has stopped listening, so the dialog has nothing left to wait for.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                        callback.onCancel();
                        callback.cancel();
                    } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                        callback.onLockout();
                    } else {
                        callback.onError(dialog);
                    }
                }
            }, null);
            return true;
        } catch (SecurityException e) {
            // Without the fingerprint permission the sensor cannot be used.
            callback.onHardwareUnavailable();
            return false;
        }
    }

    public void cancel() {
        cancellationSignal.cancel();
    }
}
