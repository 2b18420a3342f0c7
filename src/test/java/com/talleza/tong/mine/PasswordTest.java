/*
 * Changes and first sets the login password through the app's own screens. newUser adds an account
 * to the server state under a fresh 139 number with the 0086 prefix, then the account is opened on
 * the Me tab. safeSettings and changeLoginPassword walk settings, safety and the password screen,
 * and type fills the three fields and submits. Results are checked through toasts, the started
 * LoginActivity, StandInState.checkPassword and later logins. loginWithCode logs in by SMS code
 * for an account created without a password.
 */
package com.talleza.tong.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.SetLoginPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the login password, setting one on an account made by a third-party login. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class PasswordTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** A user registered just now (phone 139..., without the area code), with this login password. */
    static JsonObject newUser(String tel, String pwd) {
        // A null password creates an account with no login password, as the third-party test does.
        // That test later reads is_set_pwd from the returned object.
        return StandInServer.state().addUser("0086" + tel, "Newbie", pwd);
    }

    static String newPhone() {
        // 139 followed by 8 random digits gives an 11-digit number, new on each call; the 0086
        // prefix is added only where the server is addressed.
        return "139" + StandInState.randomDigits(8);
    }

    /** From the Me tab to the safe settings (settings, then safety). */
    static AccountManageActivity safeSettings(MainActivity main) {
        TestDevice.tap(main.findViewById(R.id.iv_mine_setting));
        SettingMainActivity settings = MePage.next(main, SettingMainActivity.class);
        TestDevice.tap(settings.findViewById(R.id.ly_safe_setting));
        return MePage.next(settings, AccountManageActivity.class);
    }

    static ReSetLoginPwdActivity changeLoginPassword(MainActivity main) {
        AccountManageActivity safe = safeSettings(main);
        TestDevice.tap(safe.findViewById(R.id.account_manage_bnt_loginPwd));
        return MePage.next(safe, ReSetLoginPwdActivity.class);
    }

    static void type(ReSetLoginPwdActivity screen, String old, String pwd, String confirm) {
        ((EditText) screen.findViewById(R.id.reset_loginPwd_etOld)).setText(old);
        ((EditText) screen.findViewById(R.id.reset_loginPwd_etNew)).setText(pwd);
        ((EditText) screen.findViewById(R.id.reset_loginPwd_etConfirm)).setText(confirm);
        // Submitting reads all three fields at once. A mismatch between new and confirm is
        // reported immediately, while a wrong old password is reported only after the server
        // answers, as the waits in the tests show.
        TestDevice.tap(screen.findViewById(R.id.reset_loginPwd_submit));
    }

    @Test
    public void theChangedLoginPasswordLogsIn() {
        String tel = newPhone();
        JsonObject user = newUser(tel, "123456");
        ReSetLoginPwdActivity screen = changeLoginPassword(MePage.open(tel));
        type(screen, "123456", "abc7890", "abc7890");
        // On success the screen starts LoginActivity. The server now accepts abc7890, and logging
        // in with the old 123456 gets an error toast and starts no screen.
        Intent login = MePage.nextIntent(screen, LoginActivity.class);
        assertEquals(screen.getString(R.string.reset_login_pwd_toast5), ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.state().checkPassword(user, "abc7890"));

        LoginActivity old = TestDevice.typeLogin(tel, "123456");
        TestDevice.waitFor("the server's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
        TestDevice.login(tel, "abc7890");
    }

    @Test
    public void aWrongCurrentPasswordOrAMismatchChangesNothing() {
        String tel = newPhone();
        JsonObject user = newUser(tel, "123456");
        ReSetLoginPwdActivity screen = changeLoginPassword(MePage.open(tel));
        // The mismatch is rejected locally, so the toast is asserted without waiting. The wrong
        // current password needs a server round trip. Afterwards the screen stays open and the
        // stored password is still 123456.
        type(screen, "123456", "abc7890", "abc7891");
        assertEquals(screen.getString(R.string.reset_login_pwd_toast4), ShadowToast.getTextOfLatestToast());
        type(screen, "654321", "abc7890", "abc7890");
        TestDevice.waitFor("the server's answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(StandInServer.state().checkPassword(user, "123456"));
    }

    /** Logs in with an SMS code on the login screen; the intent of the main screen it opens. */
    static Intent loginWithCode(String tel) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen may open with a protocol dialog; if it is an AlertDialog, its positive
        // button is clicked and the looper idled so the screen underneath can be used.
        Dialog protocol = TestDevice.latestDialog();
        if (protocol instanceof AlertDialog) {
            ((AlertDialog) protocol).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        // Switches the screen to code login and idles the looper so that view is shown before the
        // phone number is typed.
        activity.findViewById(R.id.login_by_code).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.login_et_name)).setText(tel);
        activity.findViewById(R.id.login_bt_getCode).performClick();
        // The code request is awaited until the server's sms table holds an entry for the prefixed
        // number; the code is then read from there and typed in.
        TestDevice.waitFor("the SMS", () -> StandInServer.state().table("sms").get("0086" + tel) != null);
        ((EditText) activity.findViewById(R.id.login_et_code)).setText(Ui.smsCode("0086" + tel));
        activity.findViewById(R.id.login_bt_startLogin).performClick();
        return MePage.nextIntent(activity, MainActivity.class);
    }

    @Test
    public void aThirdPartyAccountSetsItsLoginPassword() {
        // an account a WeChat login made, which has no login password
        String tel = newPhone();
        JsonObject user = newUser(tel, null);
        Intent intent = loginWithCode(tel);
        MainActivity main = MePage.meTab(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        AccountManageActivity safe = safeSettings(main);
        // For an account without a password, the change-password button is hidden; the password is
        // set through ly_set_login_pwd instead.
        assertEquals(android.view.View.GONE, safe.findViewById(R.id.account_manage_bnt_loginPwd).getVisibility());
        TestDevice.tap(safe.findViewById(R.id.ly_set_login_pwd));
        SetLoginPwdActivity set = MePage.next(safe, SetLoginPwdActivity.class);

        // (8 characters: the server and the change screen take 6 to 18; 19 are refused)
        ((EditText) set.findViewById(R.id.et_login_pwd)).setText("pw12345678901234567");
        ((EditText) set.findViewById(R.id.et_confirm)).setText("pw12345678901234567");
        // The 19-character password is refused by the server, so the refusal is awaited and the
        // screen stays open. The mismatch after it is caught locally and asserted at once.
        TestDevice.tap(set.findViewById(R.id.tv_confirm));
        TestDevice.waitFor("the server's refusal", () -> "密码长度为6-18位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, set.isFinishing());
        ((EditText) set.findViewById(R.id.et_login_pwd)).setText("pw123456");
        ((EditText) set.findViewById(R.id.et_confirm)).setText("pw123457");
        TestDevice.tap(set.findViewById(R.id.tv_confirm));
        assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_confirm)).setText("pw123456");
        TestDevice.tap(set.findViewById(R.id.tv_confirm));
        // The screen finishes after the server accepts, and the account's is_set_pwd becomes 1.
        // The new password then works for a normal login.
        TestDevice.waitFor("the password set", set::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.get("is_set_pwd").getAsInt());

        TestDevice.login(tel, "pw123456");
    }
}
