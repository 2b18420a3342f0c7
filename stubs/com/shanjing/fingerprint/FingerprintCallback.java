/* Stand-in for the fingerprint helper library (com.shanjing.fingerprint.FingerprintCallback): told how a
 * fingerprint check goes. The app implements it under older and newer names for the same events, so each event is
 * reported under each of its names; every method has an empty default. */
package com.shanjing.fingerprint;

public interface FingerprintCallback {

    /** The finger was recognised. */
    default void onSucceed() {
    }

    default void onSuccess() {
    }

    default void authenticationSucceeded() {
    }

    /** A finger was read but not recognised; the sensor keeps listening. dialog is null without a dialog. */
    default void onFailed(FingerprintDialog dialog) {
    }

    default void onFailed() {
    }

    default void authenticationFailed() {
    }

    /** The sensor gave up with an error other than a lockout or a cancel. */
    default void onError(FingerprintDialog dialog) {
    }

    /** Too many tries: the sensor is locked for a while. */
    default void onLockout() {
    }

    /** No fingerprint is enrolled on the device. */
    default void onNoneEnrolled() {
    }

    default void onNoEnrolledFingerprints() {
    }

    /** The device has no usable fingerprint sensor. */
    default void onHardwareUnavailable() {
    }

    /** The check was cancelled. */
    default void onCancel() {
    }

    default void cancel() {
    }

    default void onDialogCreated(FingerprintDialog dialog) {
    }

    default void onDialogDismissed(FingerprintDialog dialog) {
    }
}
