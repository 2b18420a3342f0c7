/*
 * Receives the fingerprint dialog's outcomes for the safe-lock settings screen. Success turns the
 * activity's gesture switch on and stores 1 under "WALLET_LOGIN_TYPE" for the activity's userId,
 * while cancelling turns the switch back off. Missing hardware and missing enrolled fingerprints
 * each show a toast, and failure and dialog events change nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.util.ToastUtil;
import com.shanjing.fingerprint.FingerprintDialog;

class SafeLockFingerprintListener implements com.shanjing.fingerprint.FingerprintCallback {
    final SafeLockSettingActivity activity;

    SafeLockFingerprintListener(SafeLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The switch is set before the value is stored, so the switch shows the new state even if
        // storing fails.
        activity.gestureSwitch.setChecked(true);
        this.activity.settingsStore.putUserValue(this.activity.userId, "WALLET_LOGIN_TYPE", 1);
    }

    @Override
    public void onDialogCreated(FingerprintDialog dialog) {

    }

    @Override
    public void onFailed() {
    
    }

    @Override
    public void onDialogDismissed(FingerprintDialog dialog) {

    }

    @Override
    public void onHardwareUnavailable() {
        // The toast says the fingerprint module is unavailable and goes through the activity's own
        // showToast, while the no-enrolment case below uses ToastUtil directly.
        this.activity.showToast("指纹模块不可用");
    }

    @Override
    public void onNoEnrolledFingerprints() {
        ToastUtil.showShort(this.activity, "请先添加指纹");
    }

    @Override
    public void onCancel() {
        this.activity.gestureSwitch.setChecked(false);
    }
}
