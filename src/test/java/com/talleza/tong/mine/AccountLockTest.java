/*
 * Checks that fingerprint unlock is switched on only after the sensor reports a match, and that
 * the same switch turns it off. The lockSetting helper gives the phone a sensor with one enrolled
 * finger and a secure screen lock, then logs Rupert in and walks from settings through security to
 * the lock setting screen. Each test taps the switch and gives the sensor shadow a result, then
 * idles the main looper so the answer reaches the switch. It then checks the switch, the stored
 * lock type and whether a fresh main screen starts the finger gate.
 */
package com.talleza.tong.mine;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Switch;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.FingerLockActivity;
import com.talleza.tong.mvp.views.mine.activitys.SafeLockSettingActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import static com.talleza.tong.mine.AccountSteps.RUPERT;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fingerprint unlock turned on (after a fingerprint check) and off in the security settings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class AccountLockTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** A phone with a sensor, an enrolled finger and its screen lock; settings, security, the lock setting. */
    private static SafeLockSettingActivity lockSetting(ShadowFingerprintManager[] sensor) {
        // Extracting the shadow of the application's FingerprintManager lets the caller set up the
        // sensor here and fire authentication results later; slot 0 of the array carries it back,
        // because the method's return value is the activity.
        sensor[0] = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor[0].setIsHardwareDetected(true);
        // The sensor, the enrolled finger and (on the next line) the secure keyguard are all set
        // before any screen is built, so the settings screens see them from their first start.
        sensor[0].setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        Intent main = TestDevice.login(RUPERT, "123456");
        // Login has to land on the main screen, or the walk below would start logged out.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        // Each tap is followed by MePage.next with the screen class the tap should open, and the
        // activity it returns is where the next tap happens.
        tap(settings.findViewById(R.id.ly_safe_setting));
        AccountManageActivity security = MePage.next(settings, AccountManageActivity.class);
        tap(security.findViewById(R.id.tv_lock_method));
        return MePage.next(security, SafeLockSettingActivity.class);
    }

    private static int lockType() {
        // The lock type is read from per-user preferences under user id "18", which
        // AccountPhoneTest shows is the id Rupert's login stores, at key WALLET_LOGIN_TYPE with 0
        // when unset. The tests expect 1 with the lock on and 0 with it off.
        return new PreferenceHelper(RuntimeEnvironment.getApplication()).getUserInt("18", "WALLET_LOGIN_TYPE", 0);
    }

    /** The main screen as the app starts it later (not from the login): the gate it opens, or null. */
    private static Intent gateOnNextStart() {
        // A MainActivity built with no intent, unlike the one that follows the login, which is how
        // the app starts it on a later launch.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        // Drains the activities this main screen started and returns the first one aimed at
        // FingerLockActivity. Intents with no component are skipped, and the loop returns null
        // once the queue is empty.
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && FingerLockActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aRecognisedFingerTurnsTheLockOnAndTheSwitchTurnsItOff() {
        // A one-element array, so that lockSetting can hand back the sensor shadow as well as the
        // activity it returns.
        ShadowFingerprintManager[] sensor = new ShadowFingerprintManager[1];
        SafeLockSettingActivity setting = lockSetting(sensor);
        Switch lock = setting.findViewById(R.id.switch_gesture);
        assertFalse(lock.isChecked());

        tap(lock);
        // A tap alone must not check the switch; it stays off until the sensor reports a match.
        assertFalse("on only after the finger", lock.isChecked());
        sensor[0].authenticationSucceeds();
        // Idling delivers the queued authentication callback before the switch is read.
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isChecked());
        assertEquals(1, lockType());
        // gateOnNextStart returns null when no gate starts, so this line throws rather than fails
        // an assertion if the gate is missing.
        assertEquals(FingerLockActivity.class.getName(), gateOnNextStart().getComponent().getClassName());

        // Turning the lock off needs no finger: one tap unchecks the switch, stores 0 and stops
        // the gate on later starts.
        tap(lock);
        assertFalse(lock.isChecked());
        assertEquals(0, lockType());
        assertNull(gateOnNextStart());
    }

    @Test
    public void anUnknownFingerOrACancelLeavesTheLockOff() {
        ShadowFingerprintManager[] sensor = new ShadowFingerprintManager[1];
        SafeLockSettingActivity setting = lockSetting(sensor);
        Switch lock = setting.findViewById(R.id.switch_gesture);

        tap(lock);
        // An unrecognised finger leaves the switch off and the stored type at 0.
        sensor[0].authenticationFails();
        ShadowLooper.idleMainLooper();
        assertFalse(lock.isChecked());
        assertEquals(0, lockType());
        // Dismissing the latest dialog acts as the cancel. The looper runs again so any dismiss
        // handling finishes before the same two checks are repeated.
        TestDevice.latestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(lock.isChecked());
        assertEquals(0, lockType());
    }
}
