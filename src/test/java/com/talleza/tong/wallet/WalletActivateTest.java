/*
 * Covers paying on WXPayEntryActivity and activating wallets through a friend. start logs in,
 * builds MainActivity so the wallet settings load, imports the wallet, and waits for a positive
 * activation amount. payScreen opens the pay screen for a type and picks its first method. Pay
 * tests snapshot the pay_orders ids before submitting so lastOrder finds only the order made
 * afterwards. weChatPaid then plays both halves of a payment, the host's notify to the server and
 * the PayResp handed to the activity, before the test checks the next screen and the server state.
 */
package com.talleza.tong.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ActivateResultActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.TransferSucceedActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activation paid by WeChat Pay, recharge, asking a friend, activating a friend's wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class WalletActivateTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Logged in on the main screen (which loads the wallet's settings) with the wallet imported. */
    static void start(String tel) {
        // The intent login returns is handed to MainActivity; building that activity is what loads
        // the settings waited for below.
        Intent main = TestDevice.login(tel, "123456");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        TestDevice.importWallet("123456");
        // The settings count as loaded once the activation amount is above zero.
        TestDevice.waitFor("the wallet settings", () -> WalletHelper.getInstance(RuntimeEnvironment.getApplication()).getmChargeData().getActive_ssg_amt() > 0);
    }

    /** The pay screen (recharge or activation) with WeChat Pay chosen. */
    static WXPayEntryActivity payScreen(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra(WXPayEntryActivity.EXTRA_INTENT_TYPE, type);
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        ViewGroup methods = activity.findViewById(R.id.charge_groupChargeType);
        // Pay methods arrive asynchronously, so exactly three children are awaited before one is
        // picked.
        TestDevice.waitFor("the pay methods", () -> methods.getChildCount() == 3);
        methods.getChildAt(0).performClick();
        return activity;
    }

    /** The newest order the user placed with the payment host. */
    static JsonObject lastOrder(int userId, List<String> before) {
        // Orders of other users, and ids already in before, are skipped; the first remaining order
        // in the table's iteration order is returned, or null when none exists yet.
        for (JsonObject order : StandInServer.state().table("pay_orders").values()) {
            if (order.get("user_id").getAsInt() == userId && !before.contains(order.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }

    /** WeChat's answer: the host's server notifies ours, the app gets the pay result. */
    static void weChatPaid(WXPayEntryActivity activity, JsonObject order) throws Exception {
        // The server is told first, so the order is already paid when the activity handles the
        // response.
        NewUser.hostPaid(order.get("id").getAsString());
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code; prepayId carries the order's id.
        resp.errCode = 0;
        resp.prepayId = order.get("id").getAsString();
        activity.onResp(resp);
    }

    @Test
    public void activationPaidByWeChat() throws Exception {
        NewUser user = new NewUser().withWallet();
        // authorized is set on the user record before login; user 6, in
        // payingNeedsThePassedIdentityCheck, is stopped at a dialog instead.
        user.user.addProperty("authorized", 2);
        start(user.tel);
        // The key set is copied because keySet is a live view; without the copy, the new order
        // would also show up in before and never be found.
        List<String> before = new ArrayList<>(StandInServer.state().table("pay_orders").keySet());
        WXPayEntryActivity activity = payScreen(WXPayEntryActivity.INTENT_TYPE_ACTIVE);
        activity.findViewById(R.id.charge_bntSubmit).performClick();
        JsonObject order = TestDevice.runUntil(() -> lastOrder(user.id, before));
        // kind tells an activation order apart from a recharge.
        assertEquals("active", order.get("kind").getAsString());

        weChatPaid(activity, order);
        assertEquals(ActivateResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // wallet_status 1 on the user record marks the wallet as activated.
        assertEquals(1, user.user.get("wallet_status").getAsInt());
    }

    @Test
    public void rechargePaidByWeChatCreditsTheWallet() throws Exception {
        start("13800000005");
        // The balance is taken before paying so the check is relative: 100 SSG before must read
        // 188 after an 88 recharge.
        BigDecimal ssg = StandInServer.state().balance(5, "wallet", "SSG");
        List<String> before = new ArrayList<>(StandInServer.state().table("pay_orders").keySet());
        WXPayEntryActivity activity = payScreen(WXPayEntryActivity.INTENT_TYPE_TROPUP);
        ((EditText) activity.findViewById(R.id.charge_editSum)).setText("88");
        activity.findViewById(R.id.charge_bntSubmit).performClick();
        JsonObject order = TestDevice.runUntil(() -> lastOrder(5, before));

        weChatPaid(activity, order);
        Intent succeed = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferSucceedActivity.class.getName(), succeed.getComponent().getClassName());
        // The success screen receives the typed text "88" unchanged.
        assertEquals("88", succeed.getStringExtra("goTransferSucceedActivitySum"));
        assertEquals(0, ssg.add(new BigDecimal("88")).compareTo(StandInServer.state().balance(5, "wallet", "SSG")));
    }

    @Test
    public void rechargeOfALonePointIsNoAmount() {
        start("13800000005");
        WXPayEntryActivity activity = payScreen(WXPayEntryActivity.INTENT_TYPE_TROPUP);
        ((EditText) activity.findViewById(R.id.charge_editSum)).setText(".");
        activity.findViewById(R.id.charge_bntSubmit).performClick();
        // A lone "." is rejected on the spot with charge_error_num, so the toast is checked
        // without waiting and no order is placed.
        assertEquals(activity.getString(R.string.charge_error_num), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeByUnionPayOpensItsPage() {
        start("13800000005");
        // The intent carries no type extra, so the activity's default type applies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        ViewGroup methods = activity.findViewById(R.id.charge_groupChargeType);
        TestDevice.waitFor("the pay methods", () -> methods.getChildCount() == 3);
        // The third method, union pay by the test's name, is picked instead of WeChat.
        methods.getChildAt(2).performClick();
        ((EditText) activity.findViewById(R.id.charge_editSum)).setText("30");
        activity.findViewById(R.id.charge_bntSubmit).performClick();
        // Each getNextStartedActivity call consumes one recorded intent; intents without a url
        // extra are dropped, and polling goes on until one with a url appears.
        Intent page = TestDevice.runUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && started.getStringExtra("url") != null ? started : null;
        });
        String url = page.getStringExtra("url");
        assertTrue(url.startsWith(StandInServer.baseUrl() + "/pay-host/unionpay?order="));
        // The order id is the text after the first '=', e.g. "…/unionpay?order=42" gives "42".
        JsonObject order = StandInServer.state().table("pay_orders").get(url.substring(url.indexOf('=') + 1));
        assertEquals("30", order.get("amount").getAsString());
        assertEquals("chinapay", order.get("type").getAsString());
    }

    @Test
    public void payingNeedsThePassedIdentityCheck() {
        start("13800000006");
        List<String> before = new ArrayList<>(StandInServer.state().table("pay_orders").keySet());
        WXPayEntryActivity activity = payScreen(WXPayEntryActivity.INTENT_TYPE_TROPUP);
        ((EditText) activity.findViewById(R.id.charge_editSum)).setText("10");
        activity.findViewById(R.id.charge_bntSubmit).performClick();
        // For user 6, submitting brings up the identity check's dialog instead of creating an
        // order.
        TestDevice.waitFor("the identity check's dialog", () -> TestDevice.latestDialog() != null);
        // With the before snapshot, null here means no order was created for user 6.
        assertEquals(null, lastOrder(6, before));
    }

    @Test
    public void askAFriendToActivate() throws Exception {
        NewUser user = new NewUser().withWallet();
        start(user.tel);
        ApplyActivateActivaty activity = Robolectric.buildActivity(ApplyActivateActivaty.class).setup().get();
        activity.findViewById(R.id.activate_bnt_send).performClick();
        // With the phone field empty, a toast appears at once and nothing is sent.
        assertEquals(activity.getString(R.string.base_request_empty_phone), ShadowToast.getTextOfLatestToast());
        // Pending main-looper work runs before the second attempt.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.help_activate_tel)).setText("13800000006");
        activity.findViewById(R.id.activate_bnt_send).performClick();
        ((android.support.v7.app.AlertDialog) TestDevice.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success is read from the title bar's text, not from a toast.
        TestDevice.waitFor("the request", () -> activity.getString(R.string.title_send_successful)
                .contentEquals(((TextView) activity.findViewById(R.id.top_normal_centerName)).getText()));
        boolean asked = false;
        for (JsonObject apply : StandInServer.state().table("activate_applies").values()) {
            // The flags are OR-ed across all applies, so any one matching record passes and
            // duplicates do no harm.
            asked |= apply.get("user_id").getAsInt() == user.id && apply.get("helper_id").getAsInt() == 6;
        }
        assertTrue(asked);
    }

    @Test
    public void activateAFriendsWallet() throws Exception {
        NewUser friend = new NewUser().withWallet();
        start("13800000005");
        // WEC is read before activation; the check only requires it to drop, not by how much.
        BigDecimal wec = StandInServer.state().balance(5, "wallet", "WEC");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivateActivity.class)
                .putExtra(HelpActivateActivity.EXTRA_HELP_USER_ID, String.valueOf(friend.id));
        HelpActivateActivity activity = Robolectric.buildActivity(HelpActivateActivity.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.help_activate_address);
        // The shown address must equal the friend's wallet address held by the server, which shows
        // the friend's data has loaded.
        TestDevice.waitFor("the friend's wallet", () -> StandInServer.state().address(friend.id, "wallet").contentEquals(address.getText()));

        activity.findViewById(R.id.activate_bnt_help).performClick();
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the activation", () -> friend.user.get("wallet_status").getAsInt() == 1);
        assertTrue(wec.compareTo(StandInServer.state().balance(5, "wallet", "WEC")) > 0);
    }
}
