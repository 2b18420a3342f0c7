/*
 * Robolectric tests of resetting a forgotten pay password with an SMS code, for the user NINA.
 * resetScreen logs in, imports the wallet under 123456 and walks settings and security to the
 * reset screen in mode 3. smsCode requests a code and waits until a new SMS appears in the
 * server's sms table, and type fills the three fields. One test resets the password and re-imports
 * the wallet from the server's mnemonic under the new password. The other shows that a mismatched
 * confirmation or a wrong code leaves the password and the key pair as they were.
 */
package com.talleza.tong.mine;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.OutputCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.talleza.tong.mine.AccountSteps.NINA;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A forgotten pay password reset with an SMS code, then the wallet imported again with the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class PayPwdResetTest {

    private static final String NINA_TEL = "0086" + NINA;

    @Rule
    public final TestDevice device = new TestDevice();

    /** Settings, security, "reset the pay password", continue: the reset screen (mode 3). */
    private static ReSetPayPwdActivity resetScreen() {
        // The import gives Nina a local key pair under 123456, which a successful reset is
        // expected to remove.
        TestDevice.login(NINA, "123456");
        TestDevice.importWallet("123456");
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        tap(settings.findViewById(R.id.ly_safe_setting));
        AccountManageActivity security = MePage.next(settings, AccountManageActivity.class);
        tap(security.findViewById(R.id.account_manage_bnt_restPayPwd));
        String next = security.getString(R.string.rest_pay_pwd_text4);
        // The confirmation dialog's button is found by its rest_pay_pwd_text4 text and tapped to
        // go on.
        tap(Ui.find(AccountSteps.dialogShowing(next).getWindow().getDecorView(), next));
        Intent intent = MePage.nextIntent(security, ReSetPayPwdActivity.class);
        // The intent extra defaults to 0, so 3 here proves the security screen asked for the reset
        // mode.
        assertEquals(3, intent.getIntExtra("goReSetPayPwdActivity", 0));
        return Robolectric.buildActivity(ReSetPayPwdActivity.class, intent).setup().get();
    }

    /** Taps "get code" and returns the code the phone received. */
    private static String smsCode(ReSetPayPwdActivity screen) {
        // The entry already in the inbox is kept so the wait needs a different object; an SMS left
        // by an earlier step or test is never taken as this one.
        Map<String, JsonObject> inbox = StandInServer.state().table("sms");
        JsonObject before = inbox.get(NINA_TEL);
        tap(screen.findViewById(R.id.reset_tv_getCode));
        TestDevice.waitFor("an SMS to Nina", () -> inbox.get(NINA_TEL) != null && inbox.get(NINA_TEL) != before);
        assertEquals("3", inbox.get(NINA_TEL).get("type").getAsString());
        return Ui.smsCode(NINA_TEL);
    }

    /**
     * Only fills the fields; the caller taps submit.
     */
    private static void type(ReSetPayPwdActivity screen, String pwd, String confirm, String code) {
        ((EditText) screen.findViewById(R.id.reset_et_new_pwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.reset_etconfirm)).setText(confirm);
        ((EditText) screen.findViewById(R.id.reset_et_code)).setText(code);
    }

    @Test
    public void aForgottenPayPasswordIsResetBySmsAndTheWalletImportedWithTheNewOne() {
        JsonObject nina = StandInServer.state().userByTel(NINA_TEL);
        try {
            ReSetPayPwdActivity screen = resetScreen();
            // Java evaluates the arguments before type runs, so the code is requested and received
            // before any field is filled.
            type(screen, "654321", "654321", smsCode(screen));
            tap(screen.findViewById(R.id.reset_payPwd_submit));
            String importNow = screen.getString(R.string.import_manage_docs1);
            // Tapping the dialog's import-now button closes the reset screen and opens the import
            // screen.
            tap(Ui.find(AccountSteps.dialogShowing(importNow).getWindow().getDecorView(), importNow));
            assertTrue(StandInServer.state().checkPayPassword(nina, "654321"));
            // A successful reset removes the local key pair stored for user id 14.
            assertNull("the old key pair is gone", UserKeypairDao.getByUserId("14"));
            assertTrue(screen.isFinishing());

            ImportWalletActivity importScreen = MePage.next(screen, ImportWalletActivity.class);
            // The mnemonic comes from the server's wallets record for id 14 and is typed in with
            // the new pay password.
            String mnemonic = StandInServer.state().table("wallets").get("14").get("mnemonic").getAsString();
            ((EditText) importScreen.findViewById(R.id.import_wallet_editWord)).setText(mnemonic);
            ((EditText) importScreen.findViewById(R.id.import_wallet_editPay_pwd)).setText("654321");
            tap(importScreen.findViewById(R.id.import_wallet_bt_startImport));
            // Reaching OutputCardActivity marks a finished import, after which a key pair for id
            // 14 exists again.
            MePage.nextIntent(importScreen, OutputCardActivity.class);
            assertNotNull("the key pair again, under the new pay password", UserKeypairDao.getByUserId("14"));
        } finally {
            // Restores 123456 even when an assertion fails, since resetScreen and the other test
            // import with 123456.
            StandInServer.state().setPayPassword(nina, "123456");
        }
    }

    @Test
    public void aWrongCodeOrConfirmationChangesNothing() {
        JsonObject nina = StandInServer.state().userByTel(NINA_TEL);
        ReSetPayPwdActivity screen = resetScreen();
        // One code serves both failed attempts.
        String code = smsCode(screen);

        // The mismatch is caught on the screen, with the confirm_pwd toast.
        type(screen, "654321", "654320", code);
        tap(screen.findViewById(R.id.reset_payPwd_submit));
        assertEquals(screen.getString(R.string.confriem_pwd_failed), ShadowToast.getTextOfLatestToast());

        // Raises only the first digit by one, wrapping 9 to 0: a code of 4817 becomes 5817 and
        // 9817 becomes 0817, so the code always differs while keeping its length.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        type(screen, "654321", "654321", wrong);
        tap(screen.findViewById(R.id.reset_payPwd_submit));
        // Either the Chinese or the English wrong-code toast counts as the server's refusal.
        TestDevice.waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())
                || "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the server still accepts 123456, the key pair is kept and the screen
        // stays open.
        assertTrue(StandInServer.state().checkPayPassword(nina, "123456"));
        assertNotNull("the key pair stays", UserKeypairDao.getByUserId("14"));
        assertFalse(screen.isFinishing());
    }
}
