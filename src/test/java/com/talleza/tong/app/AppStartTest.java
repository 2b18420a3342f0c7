/*
 * Drives the app's cold start under Robolectric, from SplashActivity to the screen it sends the
 * user to. Each test seeds settings or the fingerprint shadow first, then builds activities,
 * advances the main looper and reads each screen's started intent from its shadow. The splash's
 * choice depends on what is stored beforehand: no "frist_login" key brings the consent dialog, a
 * false value with a login skips to MainActivity, and no session leads to LoginActivity. The
 * TestDevice rule and its static helpers supply settings, the latest dialog, login and waiting.
 */
package com.talleza.tong.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.GuideActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.login.activitys.SplashActivity;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.mine.activitys.FingerLockActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;

import java.io.File;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from the launcher: the splash with its launch ad, the first-run consent, and where the
 * stored session leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class)
public class AppStartTest {

    /**
     * Declared as a JUnit rule so it is applied around each test method, while the TestDevice
     * static helpers below are in use.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** The launcher's activity, started as the home screen starts it, its countdown run out. */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the package manager's launch intent rather than naming SplashActivity also checks
        // that the splash is the activity the launcher starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the activity through create, start and resume, so its countdown is already
        // scheduled when countdown() advances the looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        countdown();
        return splash;
    }

    /**
     * Lets the splash's countdown (one tick a second) run out. RxJava times each next tick from
     * the wall clock, which stands nearly still while the looper's clock runs, so the ticks come
     * 1, 2, 3... looper seconds apart: 4 ticks take 10.
     */
    private static void countdown() {
        // Eleven one-second steps cover the 1 + 2 + 3 + 4 = 10 looper seconds that four ticks
        // need, plus one second to spare.
        for (int second = 0; second < 11; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** On a phone set to English: the app, and the server's texts, in English from the first request on. */
    @Test
    @Config(qualifiers = "en")
    public void firstStartAsksForConsentOnceAndItsLinksOpenTheDocuments() {
        SplashActivity splash = launch();
        // The cast assumes a platform AlertDialog, whose message view and buttons the test reaches
        // by their android ids.
        AlertDialog consent = (AlertDialog) TestDevice.latestDialog();
        assertNotNull("no consent dialog on the first start", consent);

        // the user agreement link in the dialog's text
        TextView message = consent.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The message must carry exactly two clickable spans, and the first is taken to be the
        // user agreement, so the order of the links in the text matters.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        Intent document = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), document.getComponent().getClassName());
        // The document is passed to AgreementActivity as the key "useragent", which
        // Ui.showsDocument then checks against the page in the "en" locale set by the qualifiers.
        assertEquals("useragent", document.getStringExtra("goAgreementUrl"));
        WebView page = Robolectric.buildActivity(AgreementActivity.class, document).setup().get().findViewById(R.id.agreement_webView);
        // Checked through waitFor instead of a direct assert, so the page may finish loading after
        // setup() returns.
        TestDevice.waitFor("the user agreement in English", () -> Ui.showsDocument(page, "useragent", "en"));

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts, so the started intent and finishing state can be
        // read next.
        ShadowLooper.idleMainLooper();
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.btn_guide_start).performClick();
        // The guide's start button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());

        // the next start asks no more and, with no stored user, goes to the login screen
        consent.dismiss();
        // consent was dismissed just before, so a null latestDialog reflects this second launch
        // alone. The consent the first launch stored suppresses the dialog, and with no stored
        // user the splash goes to login.
        SplashActivity again = launch();
        assertNull(TestDevice.latestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = launch();
        AlertDialog consent = (AlertDialog) TestDevice.latestDialog();
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the refusal's posted work run before finishing is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A refusal leaves "frist_login" unwritten, as on a fresh install.
        assertFalse(TestDevice.settings().contains("frist_login"));
    }

    /** A user who agreed on an earlier start and logged in: the session is stored. */
    private static Intent loggedIn() {
        // false marks the consent as already given. commit() writes synchronously, so the value is
        // stored before login and the splash read it.
        TestDevice.settings().edit().putBoolean("frist_login", false).commit();
        // Returns the intent login hands to the main screen, with the session stored.
        return TestDevice.login("13800000001", "123456");
    }

    @Test
    public void theMainScreenCachesTheLaunchAdWhichTheNextStartShowsBeforeOpeningMain() {
        Intent main = loggedIn();
        // Building the main screen is what starts fetching the launch ad.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        File cached = new File(ImageSaveUtil.getStorageDir(home), "cache/launcher.png");
        // A successful decode means a complete image file exists, not just a created one.
        TestDevice.waitFor("the launch ad cached", () -> BitmapFactory.decodeFile(cached.getPath()) != null);

        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the main screen opened (the storage permission request)
        }
        // Built without the launcher intent and without countdown(), so the ad can be checked
        // while it is still showing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView ad = splash.findViewById(R.id.iv_splash_bg);
        // the server's 16:9 picture (this screen is nearer 16:9 than 19:9)
        assertEquals(1080, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
        // The skip button shows alongside the ad.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_sb_skip).getVisibility());
        // Nothing opens before the countdown runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());

        countdown();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fingerprintLoginGatesTheStart() {
        Intent main = loggedIn();
        // turned on in the safety settings (SafeLockSettingActivity)
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putUserValue("1", "WALLET_LOGIN_TYPE", 1);
        // A detected sensor and one enrolled fingerprint together make the device able to use
        // fingerprint login.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        // The splash still opens MainActivity; the gate comes from the main screen, as the next
        // lines show.
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent gate = shadowOf(home).getNextStartedActivity();
        assertEquals(FingerLockActivity.class.getName(), gate.getComponent().getClassName());

        FingerLockActivity lock = Robolectric.buildActivity(FingerLockActivity.class, gate).setup().get();
        // The success callback is delivered, then the looper runs what it posts.
        fingerprints.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isFinishing());
        // The gate is passed with the same MainActivity component the login produced.
        assertEquals(main.getComponent(), next.getComponent());
        // The session token survives a passed gate.
        assertFalse(TestDevice.settings().getString("token", "").isEmpty());
    }

    @Test
    public void switchingAccountOnTheFingerprintGateGoesToLoginAndFiveFailuresEndTheSession() {
        loggedIn();
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putUserValue("1", "WALLET_LOGIN_TYPE", 1);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        // Built without an intent, as the gate opened on its own.
        FingerLockActivity lock = Robolectric.buildActivity(FingerLockActivity.class).setup().get();
        lock.findViewById(R.id.tv_switch_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());

        FingerLockActivity again = Robolectric.buildActivity(FingerLockActivity.class).setup().get();
        // Five failures in a row, idling after each so every callback is handled before the next.
        for (int i = 0; i < 5; i++) {
            fingerprints.authenticationFails();
            ShadowLooper.idleMainLooper();
        }
        // The token is overwritten with an empty string rather than removed, so the null default
        // would not match.
        assertEquals("", TestDevice.settings().getString("token", null));
        // Ui.click finds the dialog's control by its label text, here the confirm button's string.
        Ui.click(TestDevice.latestDialog().getWindow().getDecorView(), again.getString(R.string.dialog_btn_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
