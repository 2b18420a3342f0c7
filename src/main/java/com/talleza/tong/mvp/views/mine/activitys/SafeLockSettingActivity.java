/*
 * Settings screen with one switch that turns fingerprint login on or off for the current user,
 * stored per user as WALLET_LOGIN_TYPE (1 on, 0 off). onResume rebuilds the preference helper,
 * reads the user id and stored type, and sets the switch to match. A click first forces the switch
 * off. Turning it off then stores 0 at once. Turning it on needs a usable fingerprint setup and a
 * fingerprint dialog, whose callback stores 1 and re-checks the switch only on success. onPause
 * dismisses any dialog that was built.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.shanjing.fingerprint.FingerprintCallback;
import com.shanjing.fingerprint.FingerprintDialog;
import com.shanjing.fingerprint.FingerprintDialogBuilder;

public class SafeLockSettingActivity extends CustomActivity {

  /**
   * Shows on only after a successful fingerprint check or when onResume reads back 1.
   */
  Switch gestureSwitch;

  /**
   * Read in onResume from the "id" preference, defaulting to "0". It keys the per-user login type.
   */
  String userId;
  PreferenceHelper settingsStore;
  private int loginType;
  private FingerprintDialog fingerprintDialog;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_safe_lock;
  }

  @Override
  protected StorePresenter getPresenter() {
    return null;
  }

  @Override
  protected void initViewRx() {
    gestureSwitch = findViewById(R.id.switch_gesture);
    gestureSwitch.setOnClickListener(this::toggleFingerprintLock);
  }

  /**
   * A Switch flips itself before the click listener runs, so isChecked() is the state the user
   * asked for. Tapping an off switch arrives here as true and takes the enabling path.
   */
  private void toggleFingerprintLock(View v){
    if(gestureSwitch.isChecked()){
      gestureSwitch.setChecked(false);//开启则手动点击之后应该为关闭状态，检查状态之后再次进行设置。
      if (isFingerprintAvailable()) {
        startFingerprintVerify();
      } else {
        Toast.makeText(this, R.string.finger_unavailable, Toast.LENGTH_SHORT).show();
      }
    }else {
      gestureSwitch.setChecked(false);
      // Disabling needs no verification, so 0 is stored immediately.
      settingsStore.putUserValue(userId, "WALLET_LOGIN_TYPE", 0);
    }
  }

  @Override
  protected void showInfo(Object info) {

  }

  @Override
  protected void showError(Throwable t) {

  }

  @Override
  protected void initDataRx() {
    // The result is discarded. Availability is checked again on each click.
    isFingerprintAvailable();
  }

  /**
   * Returns true only with API 23 or above, fingerprint hardware present, a secure lock screen and
   * at least one enrolled fingerprint.
   */
  private boolean isFingerprintAvailable() {
    // Check API version
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return false;
    }

    FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
    KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
    if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
      // Fingerprint scanner not detected in Device
      return false;
    } else if (!keyguardManager.isKeyguardSecure()) {
      // Device is not secure
      return false;
    } else if (!fingerprintManager.hasEnrolledFingerprints()) {
      // There are no fingerprints registered
      return false;
    }
    return true;
  }


  //开始指纹识别
  private void startFingerprintVerify(){

    // Kept in a field so onPause can dismiss it.
    fingerprintDialog = new FingerprintDialogBuilder(this)
        .setCallback(fingerprintCallback)
        .build();
  }

  //指纹验证回调接口
  private FingerprintCallback fingerprintCallback = new FingerprintCallback() {

    @Override
    public void authenticationSucceeded() {
      // The only place in this class that stores 1.
      settingsStore.putUserValue(userId, "WALLET_LOGIN_TYPE", 1);
      gestureSwitch.setChecked(true);
    }

    @Override
    public void authenticationFailed() {
      // Failure and cancel leave the stored value untouched and only turn the switch off.
      gestureSwitch.setChecked(false);
    }

    @Override
    public void cancel() {
      gestureSwitch.setChecked(false);
    }
  };

  @Override
  protected void onPause() {
    super.onPause();
    // Null until the first verification attempt.
    if (fingerprintDialog != null) {
      fingerprintDialog.dismiss();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloaded on every resume, so settingsStore and userId exist before any click can reach
    // toggleFingerprintLock.
    settingsStore = new PreferenceHelper(getApplicationContext());
    userId = settingsStore.getString("id", "0");
    loginType = settingsStore.getUserInt(userId, "WALLET_LOGIN_TYPE", 0);
    gestureSwitch.setChecked(loginType==1);
  }
}
