/*
 * Robolectric tests of registering from the login screen. registerForm accepts the login consent,
 * opens RegisterActivity with isRegister true and agrees to its own protocol dialog. Asking for a
 * code starts LockActivity1 for a result with request code 17, where slideUntilItFits drags the
 * slider. The captcha's result is then handed back to the form by hand, which triggers the SMS
 * request. The first test registers a random phone and then takes the wallet screen's two choices;
 * the second covers a registered phone and passwords that differ.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.PreviewCreateWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering from the login screen: the agreement, the slide captcha, the SMS code and the new
 * account, then the choice to create a wallet now or later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class RegisterTest {

    /**
     * A new TestDevice is applied around each test method, since JUnit creates a new instance per
     * method.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** The register form, opened from the login screen, its agreement accepted. */
    private static RegisterActivity registerForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog protocol = TestDevice.latestDialog();
        // Same consent handling as on the login screen: a null or non-AlertDialog is skipped.
        if (protocol instanceof AlertDialog) {
            ((AlertDialog) protocol).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.login_bt_goRegister).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        // The default of false makes a missing isRegister extra fail the assertion.
        assertTrue(open.getBooleanExtra("isRegister", false));
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        // The form creates protocolDialog asynchronously; the idle after it lets the dialog show
        // before its button is looked up.
        TestDevice.waitFor("the agreement", () -> form.protocolDialog != null);
        ShadowLooper.idleMainLooper();
        View agree = form.protocolDialog.getDialog().findViewById(R.id.dialog_protocol_bnt1);
        assertTrue(agree.isEnabled());
        agree.performClick();
        ShadowLooper.idleMainLooper();
        // agreedProtocol must be set by the agree click.
        assertTrue(form.agreedProtocol);
        return form;
    }

    /** Slides the puzzle piece as a user does, from the left a little further each time, until it fits the gap. */
    private static void slideUntilItFits(LockActivity1 captcha) {
        // Depth-first search for the first SeekBar in the captcha view.
        SeekBar slider = find(captcha.captcha, SeekBar.class);
        // The shadow exposes the listener the app set, so start and stop tracking can be called
        // around each setProgress as a real drag would.
        SeekBar.OnSeekBarChangeListener hand = ((ShadowSeekBar) Shadow.extract(slider)).getOnSeekBarChangeListener();
        // Steps by a fortieth of max; with a max of 200 the progress goes 0, 5, 10 up to 200. The
        // loop ends once the slider turns disabled or the progress passes max.
        for (int progress = 0; progress <= slider.getMax() && slider.isEnabled(); progress += slider.getMax() / 40) {
            hand.onStartTrackingTouch(slider);
            slider.setProgress(progress);
            hand.onStopTrackingTouch(slider);
        }
        // Whatever stopped the loop, the latest toast must be the success message.
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Preorder search: it checks the view itself first, then each child in index order, and
     * returns the first match, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewAccountPassesTheCaptchaAndTheSmsCodeThenChoosesToCreateItsWalletLater() {
        RegisterActivity form = registerForm();
        // A random 8-digit tail gives a phone number that changes from run to run.
        String phone = "137" + StandInState.randomDigits(8);
        type(form, R.id.et_register_name, "Zoe");
        type(form, R.id.et_register_phone, phone);
        form.findViewById(R.id.tv_register_getVerificationCode).performClick();
        // The code button starts the captcha for a result.
        ShadowActivity.IntentForResult check = shadowOf(form).getNextStartedActivityForResult();
        // The same intent also appears as a plain started activity, and its request code must be
        // 17.
        assertEquals(check.intent, shadowOf(form).getNextStartedActivity());
        assertEquals(17, check.requestCode);

        LockActivity1 captcha = Robolectric.buildActivity(LockActivity1.class, check.intent).setup().get();
        // The captcha waits for its puzzle from the server, so pointModel is null until it
        // arrives.
        TestDevice.waitFor("the captcha from the server", () -> captcha.pointModel != null);
        slideUntilItFits(captcha);
        // The captcha finishes only after the fitted slide is checked, and must then return
        // RESULT_OK.
        TestDevice.waitFor("the captcha's answer checked", captcha::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(captcha).getResultCode());

        Map<String, JsonObject> inbox = StandInServer.state().table("sms");
        // Handing the captcha's result to the form is what makes it ask the server for an SMS to
        // the 0086-prefixed number.
        shadowOf(form).receiveResult(check.intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        TestDevice.waitFor("an SMS to the new phone", () -> inbox.containsKey("0086" + phone));
        type(form, R.id.et_register_VerificationCode, Ui.smsCode("0086" + phone));
        type(form, R.id.et_register_pwd, "zoe-pwd-1");
        type(form, R.id.et_register_confirmPwd, "zoe-pwd-1");
        form.findViewById(R.id.tv_register_next).performClick();
        // Registering starts the next screen only after the server replies, hence runUntil.
        Intent preview = TestDevice.runUntil(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(PreviewCreateWalletActivity.class.getName(), preview.getComponent().getClassName());
        JsonObject zoe = StandInServer.state().userByTel("0086" + phone);
        assertEquals("Zoe", zoe.get("nick").getAsString());
        // The saved token must belong to the new user, so registering also logged the user in.
        assertEquals(zoe, StandInServer.state().userByToken(TestDevice.settings().getString("token", null)));

        PreviewCreateWalletActivity choice = Robolectric.buildActivity(PreviewCreateWalletActivity.class, preview).setup().get();
        // The right text button in the top bar chooses later and starts MainActivity.
        choice.findViewById(R.id.top_normal_rightTextBnt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());

        // A second screen built from the same intent tests the other choice.
        PreviewCreateWalletActivity again = Robolectric.buildActivity(PreviewCreateWalletActivity.class, preview).setup().get();
        again.findViewById(R.id.btn_create_wallet).performClick();
        Intent wallet = shadowOf(again).getNextStartedActivity();
        assertEquals(ReSetLoginPwdActivity.class.getName(), wallet.getComponent().getClassName());
        // Creating a wallet goes to ReSetLoginPwdActivity with setLoginPwd false (the default of
        // true makes a missing extra fail) and finishes the wallet screen.
        assertFalse(wallet.getBooleanExtra("setLoginPwd", true));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRegisteredPhoneGetsNoCodeAndTheFormChecksItsPasswords() {
        RegisterActivity form = registerForm();
        type(form, R.id.et_register_name, "Alice again");
        type(form, R.id.et_register_phone, "13800000001");
        // Next before any code is requested is refused at once with a toast.
        form.findViewById(R.id.tv_register_next).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_register_getVerificationCode).performClick();
        ShadowActivity.IntentForResult check = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(check.intent, shadowOf(form).getNextStartedActivity());
        LockActivity1 captcha = Robolectric.buildActivity(LockActivity1.class, check.intent).setup().get();
        TestDevice.waitFor("the captcha from the server", () -> captcha.pointModel != null);
        slideUntilItFits(captcha);
        TestDevice.waitFor("the captcha's answer checked", captcha::isFinishing);
        shadowOf(form).receiveResult(check.intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        // The captcha passes, but the server refuses a registered phone, so the test waits for
        // that toast instead of an SMS.
        TestDevice.waitFor("the server's answer", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.et_register_pwd, "abcdef");
        type(form, R.id.et_register_confirmPwd, "abcdeg");
        // Passwords that differ by a single letter are refused by the form itself, and no activity
        // starts.
        form.findViewById(R.id.tv_register_next).performClick();
        assertEquals(form.getString(R.string.register_unsame_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
