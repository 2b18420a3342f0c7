/*
 * Checks MainActivity after login against the server whose data the tests read and edit through
 * StandInServer.state(). Each test logs in with TestDevice, builds the screen through main(),
 * which drains the intents the screen starts on its own, and then waits for asynchronous results:
 * a dialog holding a given view, a started activity, a stored setting or a moved balance. Server
 * edits are undone in finally blocks, so a change made for one test does not outlast it.
 * Merchant-order tests share samsMainScreen(), which imports a wallet before the screen loads its
 * assets.
 */
package com.talleza.tong.app;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.PushCloud;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.IMCloud;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.home.activitys.ActivityRecomendActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: what it sets up for the session, the update check, the promotion
 * popup, the unread badges, a merchant order opened from a link, and leaving with back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class MainScreenTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Phone numbers as typed at login. The server keys users by the same number with "0086" in
     * front, and the tests address ALICE as user 1 and SAM as user 19.
     */
    private static final String ALICE = "13800000001";
    private static final String SAM = "13800000019";

    /** The main screen as the login screen opens it; what it started on its own is passed over. */
    private static ActivityController<MainActivity> main(Intent login) {
        // setup() takes the screen through create, start and resume, so its startup requests are
        // already under way.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, login).setup();
        // Empties the queue of started intents, so a test's later getNextStartedActivity calls see
        // only what that test triggered.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            continue; // the storage permission request
        }
        return controller;
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog dialogWith(int viewId) {
        Dialog dialog = TestDevice.latestDialog();
        // A dialog counts only if it holds the view, so callers wait for one particular dialog
        // rather than whichever showed last.
        return dialog != null && dialog.findViewById(viewId) != null ? dialog : null;
    }

    @Test
    public void afterLoginTheSessionIsSetUp() {
        StandInState state = StandInServer.state();
        JsonObject alice = state.userByTel("0086" + ALICE);
        // The login happens before the nick is changed, so a later "Alice Lin" can only come from
        // the main screen's own refresh.
        Intent login = TestDevice.login(ALICE, "123456");
        // changed on another device since
        String nick = alice.get("nick").getAsString();
        alice.addProperty("nick", "Alice Lin");
        try {
            MainActivity home = main(login).get();
            // The chat account is the phone number with "0086" in front.
            TestDevice.waitFor("chat login with the chat password", () -> ("0086" + ALICE).equals(EMClient.getInstance().getCurrentUser()));
            // Push account "1" is ALICE's user id.
            TestDevice.waitFor("the push account bound", () -> "1".equals(PushCloud.boundAccount()));
            TestDevice.waitFor("the user refreshed", () -> "Alice Lin".equals(UserInfoHelper.getInstance(home).getUserData().getNick()));
            TestDevice.waitFor("the wallet refreshed", () -> WalletHelper.getInstance(home).getWalletAssetBean() != null);
            // The wallet's address must match the address the server holds for user 1's wallet.
            assertEquals(state.address(1, "wallet"), WalletHelper.getInstance(home).getWalletAssetBean().getAddress());
            // The identity number is stored in settings under "photo_cert".
            TestDevice.waitFor("the identity details", () -> "110101199001010011".equals(TestDevice.settings().getString("photo_cert", "")));
            // the store's customer service, from the mall config
            TestDevice.waitFor("the customer-service account", () -> !TestDevice.settings().getString("consult_account", "").isEmpty());
            // The expected value is the customer-service account that comes from the mall config.
            assertEquals("008613800000010", TestDevice.settings().getString("consult_account", ""));
        } finally {
            alice.addProperty("nick", nick);
        }
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Map<String, JsonObject> versions = StandInServer.state().table("versions");
        JsonObject published = versions.get("android");
        // A deep copy keeps the published entry untouched, so the finally block can put it back.
        JsonObject newer = published.deepCopy();
        newer.addProperty("version", "1.1.0");
        newer.addProperty("remark", "修复问题");
        // The link is a path on the server, and the APK served there is read back below.
        newer.addProperty("link", "/static/app-1.1.0.apk");
        versions.put("android", newer);
        try {
            // The package manager reports that this app may request installs before the screen is
            // built.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            MainActivity home = main(TestDevice.login(ALICE, "123456")).get();
            // The update dialog is recognised by its version-size view, whose text must name
            // 1.1.0.
            Dialog update = TestDevice.runUntil(() -> dialogWith(R.id.update_dialog_version_size));
            assertNotNull("no update offered", update);
            assertTrue(((TextView) update.findViewById(R.id.update_dialog_version_size)).getText().toString().contains("1.1.0"));

            TestDevice.tap(update.findViewById(R.id.upData_dialog_progress));
            // Goes through every started intent and keeps the first with the APK MIME type,
            // skipping others such as the permission request.
            Intent install = TestDevice.runUntil(() -> {
                Intent started;
                while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                    if ("application/vnd.android.package-archive".equals(started.getType())) {
                        return started;
                    }
                }
                return null;
            });
            assertNotNull("nothing handed to the installer", install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The file name "wallet.apk" in the "upData" directory is where the download is
            // expected.
            File apk = new File(ImageSaveUtil.getDirPath(home, "upData") + "wallet.apk");
            try (ZipFile zip = new ZipFile(apk)) {
                // Reading Version-Name from the archive's manifest proves the file on disk is the
                // 1.1.0 package the server served, not just that an intent was sent.
                String manifest = new String(zip.getInputStream(zip.getEntry("META-INF/MANIFEST.MF")).readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(manifest.contains("Version-Name: 1.1.0"));
            }
            TestDevice.waitFor("the update dialog closed", () -> dialogWith(R.id.update_dialog_version_size) == null);
        } finally {
            versions.put("android", published);
        }
    }

    @Test
    public void aRunningPromotionPopsUpOnceADayAndOpensItsPage() {
        // Epoch seconds. The promotion began 60 seconds ago and ends in an hour, so it is running
        // now.
        long now = System.currentTimeMillis() / 1000;
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", 7);
        promotion.addProperty("title", "新春活动");
        promotion.addProperty("popups_pic", "/static/spring_750x1000.png");
        promotion.addProperty("link", "/h5/notice.html");
        promotion.addProperty("begin", now - 60);
        promotion.addProperty("end", now + 3600);
        Map<String, JsonObject> activities = StandInServer.state().table("activities");
        // Keyed "7" to match the promotion's id.
        activities.put("7", promotion);
        try {
            Intent login = TestDevice.login(ALICE, "123456");
            MainActivity home = main(login).get();
            Dialog popup = TestDevice.runUntil(() -> dialogWith(R.id.btn_check_detail));
            assertNotNull("no promotion", popup);
            // The popup records today as yyyyMMdd under "newest_activity_day_hint" for user "1"; a
            // matching day suppresses the next popup.
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            PreferenceHelper settings = new PreferenceHelper(home);
            assertEquals(today, settings.getUserString("1", "newest_activity_day_hint", ""));
            TestDevice.tap(popup.findViewById(R.id.btn_skip));
            ShadowLooper.idleMainLooper();
            // Skipping closes the popup once the looper has run.
            assertFalse(popup.isShowing());

            // the same day: no popup again
            ActivityController<MainActivity> again = main(login);
            long end = System.currentTimeMillis() + 3000;
            // Waits up to three seconds of wall-clock time: the lambda returns true once a popup
            // shows or the time has passed, and null until then.
            TestDevice.runUntil(() -> dialogWith(R.id.btn_check_detail) != null || System.currentTimeMillis() > end ? true : null);
            assertNull(dialogWith(R.id.btn_check_detail));
            // The second screen is taken through pause, stop and destroy before the third is
            // built.
            again.pause().stop().destroy();

            // the next day it shows again; its details open the campaign page
            settings.putUserValue("1", "newest_activity_day_hint", "20000101");
            // A stored day of "20000101" differs from today, so this screen shows the popup again.
            MainActivity nextDay = main(login).get();
            Dialog shown = TestDevice.runUntil(() -> dialogWith(R.id.btn_check_detail));
            assertNotNull("no promotion the next day", shown);
            TestDevice.tap(shown.findViewById(R.id.btn_check_detail));
            Intent page = TestDevice.runUntil(() -> shadowOf(nextDay).getNextStartedActivity());
            assertEquals(ActivityRecomendActivity.class.getName(), page.getComponent().getClassName());
            ActivityRecomendActivity campaign = Robolectric.buildActivity(ActivityRecomendActivity.class, page).setup().get();
            assertEquals("新春活动", ((TextView) campaign.findViewById(R.id.top_normal_centerName)).getText().toString());
            // The relative link is joined to the server's base URL to form the page the web view
            // loads.
            assertEquals(StandInServer.baseUrl() + "/h5/notice.html",
                    shadowOf((android.webkit.WebView) campaign.findViewById(R.id.frag_storeWebView)).getLastLoadedUrl());
            // Opening the details records the promotion's id 7 for user "1".
            assertEquals(7, settings.getUserInt("1", "newest_activity_id", -1));
        } finally {
            activities.remove("7");
        }
    }

    @Test
    public void badgesShowUnreadChatsAndUnreadNotices() throws Exception {
        // Bob wrote to Sam while Sam was away
        IMCloud.send("0086" + "13800000002", "0086" + SAM, "在吗？", Collections.emptyMap());
        // The unread chat is sent before SAM logs in, so it waits for his session.
        Intent login = TestDevice.login(SAM, "123456");
        // Sam last read the notices on 10 June 2019 (the message centre keeps the time); one came later
        long read = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2019-06-10 12:00").getTime() / 1000;
        // Kept per user under "19", as a string.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putUserValue("19", "NOTIFY_LATEST", String.valueOf(read));
        MainActivity home = main(login).get();
        // Tab 2 is Social, which the unread chat marks.
        TestDevice.waitFor("the red dot on Social", () -> Ui.badgeShown(home, 2));
        TestDevice.waitFor("the new notices counted", () -> home.getCurrentTab() == 1);
        // Tab 3 also shows a badge, while tab 0 shows none.
        assertTrue(Ui.badgeShown(home, 3));
        assertFalse(Ui.badgeShown(home, 0));
    }

    /** Sam's main screen, his wallet imported and its assets loaded. */
    private static ActivityController<MainActivity> samsMainScreen() {
        Intent login = TestDevice.login(SAM, "123456");
        // The wallet is imported after login and before the screen is built, so its first load
        // finds it.
        TestDevice.importWallet("123456");
        ActivityController<MainActivity> controller = main(login);
        // Waits until the asset bean is loaded, which the payment needs.
        TestDevice.waitFor("the wallet's assets", () -> WalletHelper.getInstance(controller.get()).getWalletAssetBean() != null);
        return controller;
    }

    /** What a shop's page hands the app: its order of 5 TONG as a link (its return address's own query encoded in it). */
    private static Intent merchantOrderLink() {
        // nanoTime makes each out_trade_no new. Uri.encode keeps "&from=app" inside return_url;
        // left unencoded, it would become a separate parameter of the order link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pay?partner_id=2019001&out_trade_no=dl"
                + System.nanoTime() + "&asset_code=TONG&total_amount=5&return_url=" + Uri.encode("https://shop.example/done?order=7&from=app")
                + "&subject=Tea&app_id=shop01"));
    }

    @Test
    public void aMerchantOrderLinkIsPaidWithThePayPassword() {
        StandInState state = StandInServer.state();
        ActivityController<MainActivity> controller = samsMainScreen();
        // Balances of SAM (user 19) and the merchant's user 4 are read before paying.
        BigDecimal sam = state.balance(19, "wallet", "TONG"), dave = state.balance(4, "wallet", "TONG");

        // newIntent hands the link to the running screen, as a link opened while the app is
        // showing.
        controller.newIntent(merchantOrderLink());
        TestDevice.enterPayPassword("123456");
        // compareTo ignores scale, so 5 and 5.00 count as equal, which BigDecimal.equals would
        // not.
        TestDevice.waitFor("the payment", () -> state.balance(19, "wallet", "TONG").compareTo(sam.subtract(new BigDecimal("5"))) == 0);
        // The merchant's user 4 gains exactly the amount SAM lost.
        assertEquals(0, dave.add(new BigDecimal("5")).compareTo(state.balance(4, "wallet", "TONG")));
    }

    @Test
    public void aMerchantOrderLinkWithAWrongPayPasswordPaysNothing() {
        StandInState state = StandInServer.state();
        ActivityController<MainActivity> controller = samsMainScreen();
        BigDecimal sam = state.balance(19, "wallet", "TONG");

        controller.newIntent(merchantOrderLink());
        TestDevice.enterPayPassword("654321");
        // The refusal is the server's own message, shown as a toast.
        TestDevice.waitFor("the server's refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is unchanged after the refusal.
        assertEquals(sam, state.balance(19, "wallet", "TONG"));
    }

    @Test
    public void anExpiredSessionLeadsBackToTheLoginScreen() {
        Intent login = TestDevice.login(ALICE, "123456");
        // Ends the stored token's session on the server before the screen is built, so its first
        // requests fail.
        StandInServer.state().endSession(TestDevice.settings().getString("token", null));
        // the main screen's first requests are answered 401
        MainActivity home = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        Intent next = TestDevice.runUntil(() -> {
            Intent started;
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                // Implicit intents have no component and are skipped by the null check.
                if (started.getComponent() != null && LoginActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        assertNotNull("the login screen did not open", next);
    }

    @Test
    public void backTwiceInQuickSuccessionLeavesTheApp() {
        MainActivity home = main(TestDevice.login(ALICE, "123456")).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.press_more_out), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // two seconds later the first press no longer counts
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Clears the earlier toast, so the next assertion can only see a toast shown by the next
        // press.
        ShadowToast.reset();
        // After two seconds the earlier press no longer counts, so this press is treated as a
        // first press again.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.press_more_out), ShadowToast.getTextOfLatestToast());

        // A second press within the window finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());

        // on the login screen back leaves at once
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theNoLoginPasswordTipClosesAfterTheUserHasLeft() {
        // accountStatus 0 in the login intent makes the screen show the no-login-password tip.
        ActivityController<MainActivity> controller = main(TestDevice.login(ALICE, "123456").putExtra("accountStatus", 0));
        Dialog tip = TestDevice.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The tip is found by its text among all shown dialogs, not only the latest one.
                if (dialog.isShowing() && Ui.find(dialog.getWindow().getDecorView(), "前往我的--我的设置--安全设置设置登陆密码") != null) {
                    return dialog;
                }
            }
            return null;
        });
        assertNotNull("no tip", tip);
        // the user leaves the app at once (home key); the tip's three seconds run out meanwhile
        controller.pause().stop().saveInstanceState(new Bundle());
        // The tip's three seconds pass while the activity is stopped.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Once the activity is back in the foreground, the tip must already be closed.
        controller.start().resume();
        assertFalse(tip.isShowing());
    }
}
