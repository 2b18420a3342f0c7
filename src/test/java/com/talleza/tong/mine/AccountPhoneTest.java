/*
 * Moves Rupert's account to a freshly drawn number through the change-phone screen and checks the
 * server's user records either way. The fill helper asks for codes for the old and the new number
 * and waits for each one to reach the server's sms table. It types them with the new number and a
 * pay password. With the right password the same user record answers to the new number, the app
 * goes back to login, and logging in with the new number stores Rupert's id. With a wrong password
 * the record keeps its old number and nothing answers to the new one.
 */
package com.talleza.tong.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPhoneActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.talleza.tong.mine.AccountSteps.RUPERT;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The account moved to a new phone (codes to the old and the new phone, the pay password). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class AccountPhoneTest {

    /**
     * The server keys users and messages by the number with the "0086" prefix, while the login
     * screen takes the bare number.
     */
    private static final String RUPERT_TEL = "0086" + RUPERT;

    @Rule
    public final TestDevice device = new TestDevice();

    /** Settings, security, "change the phone": the change screen. */
    private static ReSetPhoneActivity phoneScreen() {
        TestDevice.login(RUPERT, "123456");
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        tap(settings.findViewById(R.id.ly_safe_setting));
        AccountManageActivity security = MePage.next(settings, AccountManageActivity.class);
        tap(security.findViewById(R.id.account_manage_bnt_resetPhone));
        return MePage.next(security, ReSetPhoneActivity.class);
    }

    /** Taps the code button and returns the code the phone received. */
    private static String code(ReSetPhoneActivity screen, int button, String phone) {
        // The server's sms table maps a prefixed phone number to the latest message object sent to
        // it.
        Map<String, JsonObject> inbox = StandInServer.state().table("sms");
        // The entry from before the tap is kept because the wait compares by reference: it needs a
        // new message object, not merely one that is present. Otherwise a code left from an
        // earlier request to the same number would pass at once.
        JsonObject before = inbox.get(phone);
        tap(screen.findViewById(button));
        TestDevice.waitFor("an SMS to " + phone, () -> inbox.get(phone) != null && inbox.get(phone) != before);
        // Once a fresh message is in, Ui.smsCode reads the code for that number.
        return Ui.smsCode(phone);
    }

    /**
     * The new number goes into its field before the new-code button is tapped, and that code is
     * awaited under "0086" + newPhone.
     */
    private static void fill(ReSetPhoneActivity screen, String newPhone, String payPwd) {
        ((EditText) screen.findViewById(R.id.reset_tel_oldCodeEt)).setText(code(screen, R.id.reset_tel_bnt_getOldCode, RUPERT_TEL));
        ((EditText) screen.findViewById(R.id.reset_tel_newPhoneEt)).setText(newPhone);
        ((EditText) screen.findViewById(R.id.reset_tel_newCodeEt)).setText(code(screen, R.id.reset_tel_newCodeBnt, "0086" + newPhone));
        ((EditText) screen.findViewById(R.id.reset_tel_payPwd)).setText(payPwd);
    }

    @Test
    public void theAccountMovesToTheNewPhoneAndLogsInWithIt() {
        JsonObject rupert = StandInServer.state().userByTel(RUPERT_TEL);
        // "139" plus eight random digits gives an 11-digit number such as 13912345678, outside the
        // fixtures' 13800000xxx numbers.
        String newPhone = "139" + StandInState.randomDigits(8);
        // The finally block puts Rupert's old number back on the same server object, because this
        // test moves it and other tests log in as Rupert with the old number.
        try {
            ReSetPhoneActivity screen = phoneScreen();
            fill(screen, newPhone, "123456");
            tap(screen.findViewById(R.id.reset_tel_submit));
            MePage.nextIntent(screen, LoginActivity.class);
            assertEquals(screen.getString(R.string.reset_phone_suss), ShadowToast.getTextOfLatestToast());
            // assertSame shows that the very object found by the old number is now found by the
            // new one, so the record was changed in place.
            assertSame(rupert, StandInServer.state().userByTel("0086" + newPhone));
            assertNull(StandInServer.state().userByTel(RUPERT_TEL));

            TestDevice.login(newPhone, "123456");
            // "18" is the id that Rupert's account stores on login.
            assertEquals("18", TestDevice.settings().getString("id", null));
        } finally {
            rupert.addProperty("tel", RUPERT_TEL);
        }
    }

    @Test
    public void aWrongPayPasswordKeepsThePhone() {
        // The record is kept from before the attempt so that its tel can be checked afterwards.
        JsonObject rupert = StandInServer.state().userByTel(RUPERT_TEL);
        String newPhone = "139" + StandInState.randomDigits(8);
        ReSetPhoneActivity screen = phoneScreen();
        fill(screen, newPhone, "111111");
        tap(screen.findViewById(R.id.reset_tel_submit));
        // Either language's text of the refusal toast is accepted.
        TestDevice.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())
                || "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        // The record keeps its old number, and no user answers to the new one.
        assertEquals(RUPERT_TEL, rupert.get("tel").getAsString());
        assertNull(StandInServer.state().userByTel("0086" + newPhone));
    }
}
