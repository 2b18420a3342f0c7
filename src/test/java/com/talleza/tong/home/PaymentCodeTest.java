/*
 * Drives the payment-code screens under Robolectric and checks the results against the server-side
 * state from StandInServer.state(). codeShown signs in account 13800000003 and opens Receive. It
 * then switches the code on with the pay password and returns the receipt screen, while an
 * OperaController listener copies each code it is sent into shownCode. The first test renews the
 * code from the menu and by a Home key broadcast, sets a TONG limit of 50, and charges through
 * HomeApi.collect both inside and above that limit. The second test confirms a charge of 80 from
 * the card in the payee's chat.
 */
package com.talleza.tong.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.talleza.standin.HomeApi;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.home.activitys.FKSuccessActivity;
import com.talleza.tong.mvp.views.home.activitys.QrCodeActivity;
import com.talleza.tong.mvp.views.home.activitys.QrPayActivity;
import com.talleza.tong.mvp.views.home.activitys.QuotaSettingActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.util.OperaController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The dynamic payment code, its password-free limits, and a charge above the limit confirmed from its chat card. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class PaymentCodeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Holds the latest code caught by the listener. The tests reset it to null before each
     * expected renewal, so the following waitFor passes only on a new value.
     */
    private final AtomicReference<String> shownCode = new AtomicReference<>();

    /** Carol on the home's Receive, the pay tab, the code switched on with her pay password; the code it shows. */
    private SetReceiptActivity codeShown() {
        MainActivity home = TestDevice.homeWithWallet("13800000003", "123456", "123456");
        TestDevice.tap(home.findViewById(R.id.tv_receiver));
        SetReceiptActivity receipt = Robolectric.buildActivity(SetReceiptActivity.class, Taps.nextScreen(home)).setup().get();
        // Registered before the code is switched on, so the first code is caught. Only tag 20011
        // with non-null data is stored.
        OperaController.getInstance().registerOperaListener((tag, data) -> {
            if (tag == 20011 && data != null) {
                shownCode.set((String) data);
            }
        });
        TestDevice.tap(receipt.findViewById(R.id.tv_fk));
        TestDevice.tap(receipt.findViewById(R.id.tv_open));
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the payment code", () -> shownCode.get() != null);
        // view_lock must be GONE once the code is on.
        assertEquals(View.GONE, receipt.findViewById(R.id.view_lock).getVisibility());
        return receipt;
    }

    /**
     * Taps an option, by view id, in the dialog that the more button opens, after waiting for that
     * dialog to appear.
     */
    private static void option(SetReceiptActivity receipt, int id) {
        TestDevice.tap(receipt.findViewById(R.id.iv_sk_more));
        Dialog options = TestDevice.runUntil(TestDevice::latestDialog);
        TestDevice.tap(options.findViewById(id));
    }

    @Test
    public void codeIsRefreshedAndChargesUpToTheLimitSetArePaidAtOnce() {
        SetReceiptActivity receipt = codeShown();
        String first = shownCode.get();
        shownCode.set(null);
        option(receipt, R.id.tv_refresh);
        TestDevice.waitFor("a new code", () -> shownCode.get() != null);
        assertNotEquals(first, shownCode.get());
        // full screen; leaving with the Home key gets a fresh code
        TestDevice.tap(receipt.findViewById(R.id.iv_sk_qr_code));
        Intent fullIntent = Taps.nextScreen(receipt);
        assertEquals(shownCode.get(), fullIntent.getStringExtra("qrCode"));
        QrCodeActivity full = Robolectric.buildActivity(QrCodeActivity.class, fullIntent).setup().get();
        String second = shownCode.get();
        shownCode.set(null);
        // The close-dialogs broadcast with reason homekey is the Home key as the full-screen
        // activity receives it. It must lead to a different code.
        full.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        TestDevice.waitFor("a code after the Home key", () -> shownCode.get() != null);
        assertNotEquals(second, shownCode.get());

        option(receipt, R.id.tv_setting);
        QuotaSettingActivity quotas = Robolectric.buildActivity(QuotaSettingActivity.class, Taps.nextScreen(receipt)).setup().get();
        RecyclerView rows = quotas.findViewById(R.id.rv_list);
        TestDevice.waitFor("the limits", () -> rows.getAdapter().getItemCount() > 1);
        List<QuotaBean> list = ((com.chad.library.adapter.base.BaseQuickAdapter<QuotaBean, ?>) rows.getAdapter()).getData();
        int tong = 0;
        // Finds the data index of the TONG limit. With no TONG row, the index runs off the end of
        // the list and get throws.
        while (!"TONG".equals(list.get(tong).getAsset_code())) {
            tong++;
        }
        // Adds the rows the adapter holds beyond its data, treating them as coming before the
        // data. For example, with one extra row and TONG at data index 2, position 3 is tapped.
        Taps.tapRow(rows, tong + rows.getAdapter().getItemCount() - list.size(), R.id.tv_modify);
        Dialog modify = TestDevice.runUntil(TestDevice::latestDialog);
        EditText price = modify.findViewById(R.id.et_price);
        price.setText("50");
        // whole amounts only, as the limit is read: a decimal point typed isn't taken
        price.getText().append(".");
        assertEquals("50", price.getText().toString());
        TestDevice.tap(modify.findViewById(R.id.tv_confirm));
        StandInState state = StandInServer.state();
        // The stored limits of user 3 are read as text and must contain TONG at 50.
        TestDevice.waitFor("the new limit kept", () -> String.valueOf(state.table("payment_code_limits").get("3")).contains("\"TONG\":50"));

        BigDecimal carol = state.balance(3, "wallet", "TONG");
        JsonObject within = HomeApi.collect(shownCode.get(), "2019001", "TONG", new BigDecimal("20"));
        // 20 is within the limit, so the status is 1 and user 3's wallet drops by 20 at once.
        assertEquals(1, within.get("status").getAsInt());
        TransferTest.same(carol.subtract(new BigDecimal("20")), state.balance(3, "wallet", "TONG"));
        JsonObject above = HomeApi.collect(shownCode.get(), "2019001", "TONG", new BigDecimal("60"));
        // 60 is above the limit, so the status is 0 and the balance stays where the charge of 20
        // left it.
        assertEquals(0, above.get("status").getAsInt());
        TransferTest.same(carol.subtract(new BigDecimal("20")), state.balance(3, "wallet", "TONG"));
    }

    @Test
    public void aChargeAboveTheLimitIsConfirmedFromItsChatCard() {
        codeShown();
        StandInState state = StandInServer.state();
        BigDecimal carol = state.balance(3, "wallet", "TONG"), dave = state.balance(4, "wallet", "TONG");
        // This charge's answer is not read. The balance checks at the end require it to have moved
        // nothing.
        HomeApi.collect(shownCode.get(), "2019001", "TONG", new BigDecimal("1000000"));
        JsonObject charge = HomeApi.collect(shownCode.get(), "2019001", "TONG", new BigDecimal("80"));

        // Opens the chat with 13800000004 (user 4), written with 0086 in front. Its last message
        // is tapped as the charge card.
        Intent chatIntent = new Intent().putExtra("extra_chat_convesation_id", "008613800000004").putExtra("extra_chat_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        TestDevice.waitFor("the card", () -> messages.getAdapter() != null && messages.getAdapter().getCount() > 1);
        View card = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
        TestDevice.tap(card.findViewById(R.id.bubble));
        QrPayActivity pay = Robolectric.buildActivity(QrPayActivity.class, Taps.nextScreen(chat)).setup().get();
        TestDevice.enterPayPassword("123456");

        Intent done = Taps.nextScreen(pay);
        assertNotNull(done);
        assertEquals(FKSuccessActivity.class.getName(), done.getComponent().getClassName());
        Robolectric.buildActivity(FKSuccessActivity.class, done).setup();
        // The charge, found by the out_trade_no that collect returned, must now have status 1,
        // with 80 moved from user 3 to user 4.
        assertEquals(1, state.table("payment_code_charges").get(charge.get("out_trade_no").getAsString()).get("status").getAsInt());
        TransferTest.same(carol.subtract(new BigDecimal("80")), state.balance(3, "wallet", "TONG"));
        TransferTest.same(dave.add(new BigDecimal("80")), state.balance(4, "wallet", "TONG"));
    }
}
