/*
 * Checks the notifications that server pushes produce on this device. main() logs a user in and
 * waits until PushCloud reports the device bound to that user's id. A push is then either sent
 * directly with push() or caused by another user's request to the server, made with post() over
 * OkHttp using a fresh session token. The notification is read from the NotificationManager shadow
 * at id 0, and its title, text and target activity are checked, along with side effects such as
 * badges, balances and spoken text. carolSends is public and combines a wallet recovery, a
 * multi-pay transfer and the wait for its notification.
 */
package com.talleza.tong.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.PushCloud;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.NewFriendsMsgActivity;
import com.talleza.tong.mvp.views.mine.activitys.MsgCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.tts.TtsHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.tong.mvp.model.mine.AssetItemData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes from the app's server: the device bound to the user's account gets them in
 * MyMessageReceiver (as the push SDK delivers them), which posts a notification opening the
 * screen of its kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class PushTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Phone numbers as typed at login. The tests address ALICE, BOB, SAM and TINA as user ids 1,
     * 2, 19 and 20.
     */
    private static final String ALICE = "13800000001";
    private static final String BOB = "13800000002";
    private static final String SAM = "13800000019";
    private static final String TINA = "13800000020";

    /** Logs in and opens the main screen, which binds this device to the user's push account. */
    private static ActivityController<MainActivity> main(String phone, String id) {
        Intent login = TestDevice.login(phone, "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, login).setup();
        // Binding happens asynchronously after the screen is set up, so main() returns only once
        // the bound account matches.
        TestDevice.waitFor("the push account of " + phone, () -> id.equals(PushCloud.boundAccount()));
        return controller;
    }

    /** A push ({"id": kind, "body": {...}}) to the account, as a reviewer or an operator sends it; whether it reached this device. */
    private static boolean push(String account, String id, JsonObject body) {
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        content.add("body", body);
        // "Tong" is the push's title. The result tells whether PushCloud delivered it to this
        // device, which depends on the account currently bound.
        boolean delivered = PushCloud.pushMessage(RuntimeEnvironment.getApplication(), account, "Tong", content.toString());
        // Runs the work the delivered push posts, so the notification exists when the caller
        // checks.
        ShadowLooper.idleMainLooper();
        return delivered;
    }

    /** A request of the user's session (as the app on the user's phone sends it) to the server; the answer's data. */
    private static JsonElement post(String token, String path, RequestBody body) throws IOException {
        // The session is passed as a Bearer token, as with the app's own requests.
        Request request = new Request.Builder().url(StandInServer.baseUrl() + path).header("Authorization", "Bearer " + token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // The code is compared as a string, so both 200 and "200" pass. On failure, the
            // message is the whole answer.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("data");
        }
    }

    /**
     * Carol transfers the amount of TONG to the user's wallet from her phone (with the keys her
     * wallet gives it), and the server's push of it to the user shows on this device.
     */
    public static void carolSends(int userId, String amount) throws IOException {
        StandInState state = StandInServer.state();
        // A new session for user 3, Carol, separate from the one on this device.
        String token = state.newSession(state.userById(3));
        String mnemonic = state.table("wallets").get("3").get("mnemonic").getAsString();
        // Recovering with the pay password and mnemonic returns the wallet account's address and
        // seed, which sign the transfer.
        JsonObject keys = post(token, "/v1/wallet/recover-accounts", new FormBody.Builder().add("pay_pwd", "123456").add("mnemonic", mnemonic).build())
                .getAsJsonObject().getAsJsonObject("wallet_account");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("from_address", keys.get("address").getAsString());
        transfer.addProperty("from_seed", keys.get("seed").getAsString());
        transfer.addProperty("to_address", state.address(userId, "wallet"));
        // The amount is placed in the JSON as a string, e.g. "3" becomes
        // {"asset_code":"TONG","amount":"3"}.
        transfer.add("pay_list", new JsonParser().parse("[{\"asset_code\":\"TONG\",\"amount\":\"" + amount + "\"}]"));
        post(token, "/v2/wallet/multi-pay", RequestBody.create(MediaType.parse("application/json"), transfer.toString()));
        // Waits for notification 0 to carry this transfer's text, so a notification from an
        // earlier transfer does not satisfy the wait.
        TestDevice.waitFor("the push of " + amount + " TONG", () -> shadowOf(notifications()).getNotification(0) != null
                && ("Carol 转账 " + amount + " TONG").equals(text(posted(), Notification.EXTRA_TEXT)));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification showing (the app posts each with id 0), on a channel the app made. */
    private static Notification posted() {
        // The app posts every notification with id 0, so a newer one replaces the older one in
        // this slot.
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertNotNull("no notification", notification);
        // A null channel would mean the app posted on a channel it never created.
        assertNotNull("its channel was never made", notifications().getNotificationChannel(notification.getChannelId()));
        return notification;
    }

    /** The screen the notification opens when tapped. */
    private static String target(Notification notification) {
        // The saved intent is the one the pending intent would start, and its component names the
        // screen.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into "null", so the comparison fails instead of
        // throwing.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void theDeviceIsBoundToTheUsersAccountWhileTheMainScreenRuns() {
        ActivityController<MainActivity> controller = main(ALICE, "1");
        JsonObject notice = new JsonObject();
        assertTrue(push("1", "400001", notice));
        // Account "2" is not bound here, so its push is not delivered.
        assertFalse("another account's push reached this device", push("2", "400001", notice));

        controller.pause().stop().destroy();
        // Destroying the main screen unbinds the account, and pushes to "1" then stop arriving.
        assertNull(PushCloud.boundAccount());
        assertFalse(push("1", "400001", notice));
    }

    @Test
    public void aFriendRequestIsNotifiedAndMarksSocial() throws Exception {
        ActivityController<MainActivity> controller = main(TINA, "20");
        MainActivity home = controller.get();
        // Waits for chat login, so the friend request arrives on a session that is signed in.
        TestDevice.waitFor("chat login", () -> ("0086" + TINA).equals(EMClient.getInstance().getCurrentUser()));
        assertFalse(Ui.badgeShown(home, 2));
        // Sam asks Tina to be friends (from his phone), and the server tells Tina's
        String samToken = StandInServer.state().newSession(StandInServer.state().userByTel("0086" + SAM));
        // SAM applies to TINA from a new session of his own, and the server's push goes to TINA's
        // device.
        post(samToken, "/v1/chat/apply-friend", new FormBody.Builder().add("friend_tel", "0086" + TINA).add("message", "我是 Sam").build());
        TestDevice.waitFor("the server's push", () -> shadowOf(notifications()).getNotification(0) != null);

        Notification notification = posted();
        assertEquals(home.getString(R.string.friend_apply), text(notification, Notification.EXTRA_TITLE));
        // The text is the app's format string filled with the applicant's nick, "Sam".
        assertEquals(String.format(home.getString(R.string.apply_frome), "Sam"), text(notification, Notification.EXTRA_TEXT));
        assertEquals(NewFriendsMsgActivity.class.getName(), target(notification));
        // the server's count of requests waiting marks the Social tab
        TestDevice.waitFor("the red dot on Social", () -> Ui.badgeShown(home, 2));
    }

    @Test
    public void aRefusedFriendRequestIsNotifiedWithTheComment() throws Exception {
        MainActivity home = main(ALICE, "1").get();
        // Alice asked Bob (from her phone), and Bob refuses (from his): the server tells Alice's
        StandInState state = StandInServer.state();
        // apply-friend returns the application's id as its data, which deal-apply then refers to.
        String applyId = post(state.newSession(state.userById(1)), "/v1/chat/apply-friend",
                new FormBody.Builder().add("friend_tel", "0086" + BOB).add("message", "我是 Alice").build()).getAsString();
        // Status "2" with a comment is BOB's refusal, and the server pushes it to ALICE.
        post(state.newSession(state.userById(2)), "/v1/chat/deal-apply",
                new FormBody.Builder().add("id", applyId).add("status", "2").add("comment", "不认识").build());
        TestDevice.waitFor("the server's push", () -> shadowOf(notifications()).getNotification(0) != null);

        Notification notification = posted();
        assertEquals(home.getString(R.string.apply_deal), text(notification, Notification.EXTRA_TITLE));
        assertEquals("Bob 拒绝了你的好友申请：不认识", text(notification, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), target(notification));
    }

    @Test
    public void aPaymentReceivedRefreshesTheWalletAndIsReadAloudWhenVoiceIsOn() throws Exception {
        MainActivity home = main(SAM, "19").get();
        TestDevice.waitFor("the wallet", () -> WalletHelper.getInstance(home).getWalletAssetBean() != null);
        // the payment-voice setting is on
        new PreferenceHelper(home).putUserValue("19", "open_voice", true);
        // The expected balance is taken before the transfer: the current balance plus 3.
        BigDecimal received = StandInServer.state().balance(19, "wallet", "TONG").add(new BigDecimal("3"));
        carolSends(19, "3");

        Notification notification = posted();
        assertEquals(home.getString(R.string.receivables_notify), text(notification, Notification.EXTRA_TITLE));
        assertEquals("Carol 转账 3 TONG", text(notification, Notification.EXTRA_TEXT));
        assertEquals(MyWalletActivity.class.getName(), target(notification));
        // The engine is read by reflection, so the spoken text can be checked on its shadow.
        TextToSpeech tts = speech(home);
        assertEquals("收款 3 TONG", shadowOf(tts).getLastSpokenText());
        // compareTo ignores scale, so a refreshed balance written with more decimal places still
        // matches.
        TestDevice.waitFor("the wallet refreshed", () -> received.compareTo(balance(home, "TONG")) == 0);

        // with the voice off, nothing is read
        new PreferenceHelper(home).putUserValue("19", "open_voice", false);
        // Clearing first means a null after the next transfer shows nothing was spoken.
        shadowOf(tts).clearLastSpokenText();
        carolSends(19, "1");
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void aKycReviewRefreshesTheUserAndOpensTheUserCentre() {
        MainActivity home = main(TINA, "20").get();
        JsonObject tina = StandInServer.state().userByTel("0086" + TINA);
        // Set on the server before the push, so the refresh the push triggers reads the new value.
        tina.addProperty("authorized", 2); // the review passed
        JsonObject body = new JsonObject();
        body.addProperty("message", "您的实名认证已通过");
        // "500001" is the kind that triggers the user refresh and opens the user centre.
        assertTrue(push("20", "500001", body));

        Notification notification = posted();
        assertEquals(home.getString(R.string.kyc_authentication_notify), text(notification, Notification.EXTRA_TITLE));
        assertEquals("您的实名认证已通过", text(notification, Notification.EXTRA_TEXT));
        assertEquals(UserCenterActivity.class.getName(), target(notification));
        TestDevice.waitFor("the user refreshed", () -> UserInfoHelper.getInstance(home).getUserData().getAuthorized() == 2);
    }

    @Test
    public void aSystemNoticeOpensTheMessageCentre() {
        main(ALICE, "1");
        // "400001" with an empty body is sent as a system notice.
        assertTrue(push("1", "400001", new JsonObject()));

        Notification notification = posted();
        assertEquals("系统通知", text(notification, Notification.EXTRA_TITLE));
        assertEquals(MsgCenterActivity.class.getName(), target(notification));
        // tapped, it opens the message centre with its notices
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class, open).setup().get();
        RecyclerView list = center.findViewById(R.id.msg_center_recyclerView);
        // The message centre loads its notices from the server asynchronously, so the test waits
        // for at least one item.
        TestDevice.waitFor("the notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(center.getString(R.string.mine_bnt_msg_center), ((TextView) center.findViewById(R.id.top_normal_centerName)).getText().toString());
    }

    /** The engine the app speaks with (TtsHelper's). */
    private static TextToSpeech speech(Context context) throws ReflectiveOperationException {
        // Depends on the private field name "mTextToSpeech"; renaming the field breaks this lookup
        // at run time.
        java.lang.reflect.Field engine = TtsHelper.class.getDeclaredField("mTextToSpeech");
        engine.setAccessible(true);
        return (TextToSpeech) engine.get(TtsHelper.getInstance(context));
    }

    private static BigDecimal balance(MainActivity home, String code) {
        for (AssetItemData asset : WalletHelper.getInstance(home).getWalletAssetBean().getAssets()) {
            // Matches the asset by its code; the balance is kept as a string and parsed into
            // BigDecimal.
            if (code.equals(asset.getAsset_code())) {
                return new BigDecimal(asset.getBalance());
            }
        }
        // ZERO is returned when the code is absent, so a missing asset compares as a zero balance.
        return BigDecimal.ZERO;
    }

}
