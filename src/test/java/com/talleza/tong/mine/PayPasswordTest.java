package com.talleza.tong.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity;
import com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity;
import com.talleza.tong.util.AccountUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The first pay password (on the way to a wallet), changing it (the stored key pair opened by the new one). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class PayPasswordTest {

    /**
     * Bare phone numbers; the server's user records are looked up by the number with "0086" in
     * front, and PEGGY is also logged in by ProfileTest.
     */
    static final String OSCAR = "13800000015";
    static final String PEGGY = "13800000016";

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void aUserWithoutAWalletSetsAPayPasswordFirst() {
        MainActivity main = MePage.open(OSCAR);
        JsonObject oscar = StandInServer.state().userByTel("0086" + OSCAR);
        TestDevice.tap(main.findViewById(R.id.img_my_wallet));
        MyWalletActivity wallet = MePage.next(main, MyWalletActivity.class);
        // The settings key is the user id followed by "_wallet_status", read with 0 as the
        // default, so the wait cannot pass before the app has written -1 there.
        TestDevice.waitFor("no wallet known", () -> TestDevice.settings().getInt(oscar.get("id").getAsString() + "_wallet_status", 0) == -1);
        // Picks the attached fragment that has a view and an ARG_TYPE argument of 1; the lambda
        // yields null while no such fragment is present.
        Fragment account = TestDevice.runUntil(() -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("ARG_TYPE") == 1) {
                    return f;
                }
            }
            return null;
        });
        TestDevice.tap(account.getView().findViewById(R.id.tv_btn_account_disable));
        Intent intent = MePage.nextIntent(wallet, ReSetLoginPwdActivity.class);
        // The extra is read with true as the default, so a missing extra fails this check; false
        // puts the screen in pay-password mode, which the next assertion confirms through the
        // visible pay-password group.
        assertFalse(intent.getBooleanExtra("setLoginPwd", true));
        ReSetLoginPwdActivity set = Robolectric.buildActivity(ReSetLoginPwdActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, set.findViewById(R.id.reset_loginPwd_payPwdGroup).getVisibility());

        EditText pwd = set.findViewById(R.id.reset_loginPwd_payPwdEt);
        EditText confirm = set.findViewById(R.id.reset_loginPwd_payPwdConfirmEt);
        // Five digits, even when both fields agree, get the length hint toast first.
        pwd.setText("24680");
        confirm.setText("24680");
        TestDevice.tap(set.findViewById(R.id.reset_loginPwd_submit));
        assertEquals(set.getString(R.string.pay_pwd_length_hint), ShadowToast.getTextOfLatestToast());
        // Six digits that differ get the mismatch toast, and the server's has_pay_pwd flag is
        // still false after both refusals.
        pwd.setText("246802");
        confirm.setText("246803");
        TestDevice.tap(set.findViewById(R.id.reset_loginPwd_submit));
        assertEquals(set.getString(R.string.confriem_pwd_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(oscar.get("has_pay_pwd").getAsBoolean());

        // With a matching pair the password and the create flag travel on to the mnemonic language
        // screen, and the server accepts 246802.
        confirm.setText("246802");
        TestDevice.tap(set.findViewById(R.id.reset_loginPwd_submit));
        Intent words = MePage.nextIntent(set, MnenmonicLanguageActivity.class);
        assertEquals("246802", words.getStringExtra("extra_pay_pwd"));
        assertTrue(words.getBooleanExtra("extra_is_create", false));
        assertTrue(StandInServer.state().checkPayPassword(oscar, "246802"));
    }

    /** What the wallet's create screen asked the server for Peggy earlier (a new session of hers). */
    static void peggyCreatedAWallet(JsonObject peggy) throws Exception {
        // Returns early when the wallets table already has this user id, so repeated runs do not
        // create a second wallet.
        if (StandInServer.state().table("wallets").containsKey(peggy.get("id").getAsString())) {
            return;
        }
        // A form POST to create-accounts, authorised by the bearer token of a new session for
        // Peggy.
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/v1/wallet/create-accounts").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + StandInServer.state().newSession(peggy));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("user_id=" + peggy.get("id").getAsString() + "&language=en").getBytes(StandardCharsets.UTF_8));
        }
        // Anything but 200 fails the calling test, and the response stream is closed once the code
        // is known.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    /**
     * True only when decrySeed returns a non-empty seed for this password; any exception counts as
     * false, so a test can assert both that a password opens the key pair and that it does not.
     */
    static boolean opens(String userId, String payPwd) {
        try {
            return !AccountUtils.decrySeed(userId, payPwd, 1).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theChangedPayPasswordOpensTheStoredKeyPair() throws Exception {
        JsonObject peggy = StandInServer.state().userByTel("0086" + PEGGY);
        String id = peggy.get("id").getAsString();
        // Runs before login and import, so the server already holds the wallet the import needs.
        peggyCreatedAWallet(peggy);
        Intent login = TestDevice.login(PEGGY, "123456");
        // (Peggy's pay password is the one an earlier run of this test left)
        String old = StandInServer.state().checkPayPassword(peggy, "123456") ? "123456" : "135790";
        // The new password is whichever of the two the old one is not: if the server accepts
        // 123456, then old is 123456 and next is 135790; otherwise old is 135790 and next is
        // 123456. Each run therefore swaps them back.
        String next = "123456".equals(old) ? "135790" : "123456";
        // Importing under the old password leaves a local key pair, and the assertion confirms the
        // old password opens it.
        TestDevice.importWallet(old);
        assertTrue(opens(id, old));
        MainActivity main = MePage.meTab(Robolectric.buildActivity(MainActivity.class, login).setup().get());
        AccountManageActivity safe = PasswordTest.safeSettings(main);
        TestDevice.tap(safe.findViewById(R.id.account_manage_bnt_payPwd));
        ReSetPayPwdActivity change = MePage.next(safe, ReSetPayPwdActivity.class);

        ((EditText) change.findViewById(R.id.reset_etOld)).setText("000000");
        ((EditText) change.findViewById(R.id.reset_et_new_pwd)).setText(next);
        ((EditText) change.findViewById(R.id.reset_etconfirm)).setText(next);
        // The code is requested with the fields already filled, and the wait below accepts only an
        // SMS record of type "3".
        TestDevice.tap(change.findViewById(R.id.reset_tv_getCode));
        TestDevice.waitFor("the SMS", () -> StandInServer.state().table("sms").get("0086" + PEGGY) != null
                && "3".equals(StandInServer.state().table("sms").get("0086" + PEGGY).get("type").getAsString()));
        ((EditText) change.findViewById(R.id.reset_et_code)).setText(Ui.smsCode("0086" + PEGGY));
        // The old password typed is 000000, which the server refuses with its wrong-pay-password
        // toast; the local key pair still opens with the old password.
        TestDevice.tap(change.findViewById(R.id.reset_payPwd_submit));
        TestDevice.waitFor("the server's answer", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opens(id, old));

        ((EditText) change.findViewById(R.id.reset_etOld)).setText(old);
        // The second submit carries the real old password and reuses the same SMS code.
        TestDevice.tap(change.findViewById(R.id.reset_payPwd_submit));
        // Success is the dialog showing the change_pay_pwd_dialog1 text.
        TestDevice.waitFor("the result", () -> TestDevice.latestDialog() != null
                && Ui.findShown(TestDevice.latestDialog().getWindow().getDecorView(), change.getString(R.string.change_pay_pwd_dialog1)) != null);
        // Afterwards the server accepts next, and the local seed opens with next but no longer
        // with old.
        assertTrue(StandInServer.state().checkPayPassword(peggy, next));
        assertTrue(opens(id, next));
        assertFalse(opens(id, old));
    }
}
