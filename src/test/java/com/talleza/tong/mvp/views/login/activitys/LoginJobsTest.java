/*
 * Robolectric tests of the login screen's other ways in: an SMS code, another area code, WeChat,
 * Alipay, a forgotten password and the agreement link. Each test starts from loginScreen and
 * clicks views directly. It waits with TestDevice.waitFor for the asynchronous server replies and
 * builds each next activity from the intent the previous screen recorded on its shadow. Server
 * data is read straight from StandInServer.state(): the sms table, and users looked up by phone or
 * by the token saved in settings. Phones are keyed with the 0086 prefix followed by the number
 * typed. The password test restores Bob's password in a finally block, because other steps log in
 * with 123456.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.WeChat;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.mine.activitys.BindPhoneActivity;
import com.talleza.tong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's other ways in: an SMS code, another area code, WeChat and Alipay (with a
 * phone bound to the new account), a forgotten password, and the documents it links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class LoginJobsTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own TestDevice rule.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * The full forms of the numbers typed on screen (13800000001 and 13800000002 with the default
     * +86 area), as the server keys its sms table and users.
     */
    private static final String ALICE = "008613800000001";
    private static final String BOB = "008613800000002";

    /** The login screen once the user has agreed to the consent dialog and ticked the agreement. */
    private static LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume, so the consent dialog, if
        // any, is already shown.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog protocol = TestDevice.latestDialog();
        // instanceof is also false for null, so a missing dialog is passed over and only an
        // AlertDialog gets its positive button clicked.
        if (protocol instanceof AlertDialog) {
            ((AlertDialog) protocol).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the click's queued work so that the dialog has closed before the checkbox is
            // ticked.
            ShadowLooper.idleMainLooper();
        }
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        // The agreement box is ticked on every screen returned, since each login path below
        // expects it checked.
        return activity;
    }

    /**
     * Taps the SMS button and waits for the phone to get a new code and for the screen to have
     * the server's answer (its countdown running: the bind screen takes a code only after that).
     */
    private static String requestCode(View button, String phone) {
        // The live sms table is kept, not a copy of it, so the lambdas below see entries added
        // after the click.
        Map<String, JsonObject> inbox = StandInServer.state().table("sms");
        // An entry may already exist from an earlier request in the same test. A new SMS is told
        // apart by identity (!=), so a second code for the same phone is still detected.
        JsonObject before = inbox.get(phone);
        button.performClick();
        TestDevice.waitFor("an SMS to " + phone, () -> inbox.get(phone) != null && inbox.get(phone) != before);
        // Waiting for the disabled button ensures the app has handled the server's answer, not
        // just that the server stored the code.
        TestDevice.waitFor("the code's countdown", () -> !button.isEnabled());
        return Ui.smsCode(phone);
    }

    private static Intent next(ShadowActivity screen) {
        // getNextStartedActivity is handed to TestDevice.runUntil instead of being called once,
        // because the next screen is started only after an asynchronous reply.
        return TestDevice.runUntil(screen::getNextStartedActivity);
    }

    @Test
    public void smsCodeLoginChecksTheCodeTheServerSent() {
        LoginActivity activity = loginScreen();
        activity.findViewById(R.id.login_by_code).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper has run
        ((EditText) activity.findViewById(R.id.login_et_name)).setText("13800000001");
        // 13800000001 with the default area goes out as ALICE, so the code is read from Alice's
        // inbox.
        String code = requestCode(activity.findViewById(R.id.login_bt_getCode), ALICE);
        View login = activity.findViewById(R.id.login_bt_startLogin);

        ((EditText) activity.findViewById(R.id.login_et_code)).setText((char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        // The code typed just above differs from the real one only in its first digit, raised by
        // one modulo 10: 482913 becomes 582913 and 904113 becomes 004113, so the server must
        // refuse it.
        login.performClick();
        // The button stays disabled while the request runs; once it is enabled again, the refusal
        // toast has been shown.
        TestDevice.waitFor("the login button back", login::isEnabled);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.login_et_code)).setText(code);
        login.performClick();
        // The right code starts MainActivity.
        assertEquals(MainActivity.class.getName(), next(shadowOf(activity)).getComponent().getClassName());
        // The token saved in settings must belong to Alice's server user, not just be any token.
        assertEquals("Alice", StandInServer.state().userByToken(TestDevice.settings().getString("token", null)).get("nick").getAsString());
    }

    @Test
    public void theAreaCodePickerFindsByPinyinAndTheLoginUsesIt() {
        LoginActivity activity = loginScreen();
        activity.findViewById(R.id.login_bt_changeAreaCode).performClick();
        // The picker is started for a result, and Robolectric only records it, so the test builds
        // the picker from the recorded intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, pick.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText("xianggang");
        ListView results = picker.findViewById(R.id.lv_areaCode_search_result);
        TestDevice.waitFor("the search result", () -> results.getVisibility() == View.VISIBLE);
        // The pinyin search must narrow the list to a single entry, which is then clicked.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not route results back on its own, so the picker's result code and
        // intent are handed to the login screen by hand.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+852", ((TextView) activity.findViewById(R.id.register_area_code)).getText().toString());

        // Alice's number is registered in China (+86), not Hong Kong
        ((EditText) activity.findViewById(R.id.login_et_name)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.login_et_passWord)).setText("123456");
        View login = activity.findViewById(R.id.login_bt_startLogin);
        login.performClick();
        TestDevice.waitFor("the login button back", login::isEnabled);
        // With +852 chosen, the same number and password are refused as unregistered, which shows
        // the login sent the picked area code.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    /**
     * What WeChat does once its user allows the login: it answers the SendAuth request by
     * starting the app's WXEntryActivity with the response, the way its SDK sends a message.
     */
    private static Intent wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 marks a successful response in the WeChat SDK; the code and state are
        // what WXEntryActivity reads from it.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return WeChat.deliver(resp, ".wxapi.WXEntryActivity");
    }

    @Test
    public void aNewWechatAccountBindsANewPhoneAndThenLogsInStraightAway() {
        LoginActivity activity = loginScreen();
        // With no WeChat installed, only a toast follows, so the test plays WeChat's part below by
        // building WXEntryActivity itself.
        activity.findViewById(R.id.btn_login_wechat).performClick();
        // this device has no WeChat
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A random code each run gives a WeChat account the server has not seen, so the bind
        // screen is reached.
        String wechatCode = "wx" + StandInState.randomHex(12);
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers(wechatCode)).setup();
        // The bind intent is read from the login screen's shadow, not from WXEntryActivity's.
        Intent bind = next(shadowOf(activity));
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The type extra tells the bind screen which kind of account it binds.
        assertEquals("wx", bind.getStringExtra("type"));

        BindPhoneActivity bindScreen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // A random 8 digits after 139 gives an 11-digit phone number that changes from run to run.
        String phone = "139" + StandInState.randomDigits(8);
        ((EditText) bindScreen.findViewById(R.id.et_phone)).setText(phone);
        // The code is read from the 0086-prefixed key, the form the server stores.
        String code = requestCode(bindScreen.findViewById(R.id.tv_getCode), "0086" + phone);
        ((EditText) bindScreen.findViewById(R.id.et_code)).setText(code);
        bindScreen.findViewById(R.id.tv_bind).performClick();
        Intent main = next(shadowOf(bindScreen));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JsonObject user = StandInServer.state().userByTel("0086" + phone);
        // The id saved on the device must be the new server user's id.
        assertEquals(user.get("id").getAsString(), TestDevice.settings().getString("id", null));
        assertEquals(0, main.getIntExtra("accountStatus", -1)); // no login password yet
        TestDevice.gone(activity); // the bind closed the first login screen

        LoginActivity again = loginScreen();
        // The same WeChat code on a fresh login screen must now log straight in as the bound user,
        // with no bind screen.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers(wechatCode)).setup();
        assertEquals(MainActivity.class.getName(), next(shadowOf(again)).getComponent().getClassName());
        assertEquals(user, StandInServer.state().userByToken(TestDevice.settings().getString("token", null)));
    }

    @Test
    public void aNewAlipayAccountBoundToARegisteredPhoneNeedsThatAccountsPassword() {
        LoginActivity noAlipay = loginScreen();
        noAlipay.findViewById(R.id.btn_login_alipay).performClick();
        // Runs the queued work so the SDK's answer has been handled before the checks; the screen
        // must stay open and start nothing.
        ShadowLooper.idleMainLooper(); // the SDK reports that this device has no Alipay
        assertFalse(noAlipay.isFinishing());
        assertNull(shadowOf(noAlipay).getNextStartedActivity());

        LoginActivity activity = loginScreen();
        // on a device with Alipay: its answer once the user allows the login, through the app's callback
        Bundle result = new Bundle();
        result.putString("auth_code", "ali" + StandInState.randomHex(12));
        // The callback is called as Alipay would call it, with a random auth_code in the result
        // bundle; the 9000 code leads on to the bind screen.
        activity.alipayCallback.onResult(9000, "", result);
        Intent bind = next(shadowOf(activity));
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("alipay", bind.getStringExtra("type"));

        BindPhoneActivity bindScreen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindScreen.findViewById(R.id.et_phone)).setText("13800000002");
        // 13800000002 is Bob's registered number, so asking for a code brings up a dialog instead
        // of an SMS.
        bindScreen.findViewById(R.id.tv_getCode).performClick();
        TestDevice.waitFor("the registered-phone dialog", () -> TestDevice.latestDialog() != null
                && Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), "继续使用") != null);
        TestDevice.tap(Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), "继续使用")); // a filtered button
        ShadowLooper.idleMainLooper();

        // The first password dialog's decor view is kept, so a dialog shown again after the
        // refusal can be told apart from it.
        View passwordDialog = TestDevice.latestDialog().getWindow().getDecorView();
        ((EditText) passwordDialog.findViewById(R.id.et_login_pwd)).setText("wrong-pwd");
        passwordDialog.findViewById(R.id.tv_send).performClick();
        // A wrong password has to bring up a new password dialog, one with its own decor view that
        // still holds et_login_pwd.
        TestDevice.waitFor("the password dialog again", () -> TestDevice.latestDialog() != null
                && TestDevice.latestDialog().getWindow().getDecorView() != passwordDialog
                && TestDevice.latestDialog().findViewById(R.id.et_login_pwd) != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        View again = TestDevice.latestDialog().getWindow().getDecorView();
        ((EditText) again.findViewById(R.id.et_login_pwd)).setText("123456");
        Map<String, JsonObject> inbox = StandInServer.state().table("sms");
        // Bob's current entry is remembered, so the identity check below detects a fresh SMS.
        JsonObject before = inbox.get(BOB);
        again.findViewById(R.id.tv_send).performClick();
        TestDevice.waitFor("an SMS to Bob", () -> inbox.get(BOB) != before);
        View getCode = bindScreen.findViewById(R.id.tv_getCode);
        TestDevice.waitFor("the code's countdown", () -> !getCode.isEnabled()); // the answer is in
        ((EditText) bindScreen.findViewById(R.id.et_code)).setText(Ui.smsCode(BOB));
        bindScreen.findViewById(R.id.tv_bind).performClick();
        assertEquals(MainActivity.class.getName(), next(shadowOf(bindScreen)).getComponent().getClassName());
        // The saved id is Bob's, so the Alipay account was bound into Bob's existing account
        // rather than a new one.
        assertEquals("2", TestDevice.settings().getString("id", null));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity activity = loginScreen();
        activity.findViewById(R.id.login_bt_forger).performClick();
        // Forgot password opens RegisterActivity; the default of true makes a missing isRegister
        // extra fail the assertion.
        Intent find = shadowOf(activity).getNextStartedActivity();
        assertFalse(find.getBooleanExtra("isRegister", true));
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, find).setup().get();
        ((EditText) screen.findViewById(R.id.findBack_ed_phone)).setText("13800000002");
        // 13800000002 with the default area is sent as BOB.
        String code = requestCode(screen.findViewById(R.id.findBack_bt_getCode), BOB);
        ((EditText) screen.findViewById(R.id.findBack_ed_code)).setText(code);
        ((EditText) screen.findViewById(R.id.findBack_ed_PassWord1)).setText("bob-new-pwd");
        ((EditText) screen.findViewById(R.id.findBack_ed_PassWord2)).setText("bob-other");
        screen.findViewById(R.id.findBack_bt_startFind).performClick();
        // The two passwords differ, so the form refuses them and shows its own string resource.
        assertEquals(screen.getString(R.string.confriem_pwd_failed), ShadowToast.getTextOfLatestToast());

        // Bob is looked up before the try so the finally block can restore his password whatever
        // fails.
        JsonObject bob = StandInServer.state().userByTel(BOB);
        try {
            // a password of 19 characters is refused, as on registering (and the code still serves)
            ((EditText) screen.findViewById(R.id.findBack_ed_PassWord1)).setText("bob-new-password-19");
            ((EditText) screen.findViewById(R.id.findBack_ed_PassWord2)).setText("bob-new-password-19");
            screen.findViewById(R.id.findBack_bt_startFind).performClick();
            // The refusal comes from the server, so the test waits for its toast instead of
            // checking at once.
            TestDevice.waitFor("the server's refusal", () -> "密码长度为6-18位".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal Bob's password is still 123456.
            assertTrue(StandInServer.state().checkPassword(bob, "123456"));
            ((EditText) screen.findViewById(R.id.findBack_ed_PassWord1)).setText("bob-new-pwd");

            ((EditText) screen.findViewById(R.id.findBack_ed_PassWord2)).setText("bob-new-pwd");
            screen.findViewById(R.id.findBack_bt_startFind).performClick();
            // A successful reset starts LoginActivity and finishes the reset screen.
            assertEquals(LoginActivity.class.getName(), next(shadowOf(screen)).getComponent().getClassName());
            assertTrue(screen.isFinishing());

            LoginActivity old = TestDevice.typeLogin("13800000002", "123456");
            TestDevice.waitFor("the login button back", () -> old.findViewById(R.id.login_bt_startLogin).isEnabled());
            // The old password 123456 is now refused.
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
            // The new password is used for a real login.
            TestDevice.login("13800000002", "bob-new-pwd");
        } finally {
            // Puts back the password that other tests log in with.
            StandInServer.state().setPassword(bob, "123456");
        }
    }

    @Test
    public void theAgreementLinkOpensTheServersDocument() {
        LoginActivity activity = loginScreen();
        TextView agreement = activity.findViewById(R.id.tv_login_read_contact);
        Spanned text = (Spanned) agreement.getText();
        // The span's onClick is called directly rather than by touching the text; index 0 is the
        // first UserAgreementSpan in the text.
        text.getSpans(0, text.length(), UserAgreementSpan.class)[0].onClick(agreement);
        Intent open = shadowOf(activity).getNextStartedActivity();
        AgreementActivity document = Robolectric.buildActivity(AgreementActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) document.findViewById(R.id.agreement_webView));
        // The document arrives asynchronously and is loaded with loadDataWithBaseURL, so the test
        // waits for ShadowWebView to record that call.
        TestDevice.waitFor("the document", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Tong 用户协议"));
    }
}
