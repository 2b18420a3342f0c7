/*
 * Tests sending red envelopes in one-to-one chats under Robolectric. The sender fills in the
 * envelope screen and types the pay password on the dialog's keypad, then the receiver opens the
 * envelope. Each step is checked in the chat, on the screens, and in the wallet balances held by
 * StandInServer. The helpers open a chat by conversation id and type, read its message list, count
 * envelope messages and read balances; GroupTest reuses them for group chats. The failure cases
 * check the screen's toasts, and that too little balance or a wrong password changes neither the
 * balance nor the chat.
 */
package com.talleza.tong.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnveRecordsActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red envelopes in a chat: sent with the pay password, opened by the receiver, in the records. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class RedEnvelopeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Chat type 1 is used here for one-to-one chats, and the conversation id is the other user's
     * phone number; GroupTest expects type 2 for a group.
     */
    static ChatActivity openChat(String conversationId, int chatType) {
        Intent intent = new Intent().putExtra("extra_chat_convesation_id", conversationId).putExtra("extra_chat_type", chatType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static ListView messageList(ChatActivity chat) {
        return ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
    }

    static BigDecimal balance(int user, String asset) {
        // Reads a user id's "wallet" account directly from the server's state, not from any
        // screen.
        return StandInServer.state().balance(user, "wallet", asset);
    }

    /** The pay-password dialog: the user types the digits on its keyboard. */
    static void typePayPassword(String password) {
        // Polls until the latest dialog has the password field, skipping any other dialog shown in
        // between.
        Dialog dialog = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.dialog_payPwd_editText) != null ? shown : null;
        });
        assertNotNull("the pay password dialog", dialog);
        for (char digit : password.toCharArray()) {
            // Each character is tapped by its text on the keypad, so the password may only contain
            // characters the keypad shows.
            clickText(dialog, String.valueOf(digit));
        }
    }

    /** From the chat's "+" panel: the red envelope screen, filled in and paid; back in the chat once created. */
    static String sendRedEnvelope(ChatActivity chat, String amount, String count, String message, String payPassword) {
        EaseChatExtendMenu menu = chat.findViewById(R.id.extend_menu);
        // The envelope entry in the chat's "+" panel is found by its localized label.
        rowWith(menu, menu.getAdapter(), chat.getString(R.string.red_envelopes)).performClick();
        RedEnvelopeCreateActivity create = next(chat, RedEnvelopeCreateActivity.class);
        TextView asset = create.findViewById(R.id.send_red_envelope_value_code);
        // The asset code fills in once the wallet's assets load. Its text is also what this method
        // returns.
        TestDevice.waitFor("the wallet's assets", () -> asset.getText().length() > 0);
        ((EditText) create.findViewById(R.id.send_red_envelope_value)).setText(amount);
        if (count != null) {
            // When a count is given, a first send without it must be refused with the toast
            // checked here. One-to-one callers pass null and skip the count field.
            TestDevice.tap(create.findViewById(R.id.send_red_envelope));
            assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());
            ((EditText) create.findViewById(R.id.send_red_envelope_amount)).setText(count);
        }
        ((EditText) create.findViewById(R.id.send_red_envelope_message)).setText(message);
        TestDevice.tap(create.findViewById(R.id.send_red_envelope));
        typePayPassword(payPassword);
        // The create screen finishes only once the envelope has been created.
        TestDevice.waitFor("the envelope created", create::isFinishing);
        // Its result is passed back to the chat by hand, since Robolectric does not deliver it.
        shadowOf(chat).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        return asset.getText().toString();
    }

    /** The red envelope messages the chat shows. */
    static int envelopes(ListView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // An envelope message carries em_is_red_envelope set to true, while other messages
            // default to false. Every adapter item is cast to EMMessage.
            if (((EMMessage) list.getAdapter().getItem(i)).getBooleanAttribute("em_is_red_envelope", false)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aRedEnvelopeIsSentOpenedAndRecorded() {
        loginToChat(KEN);
        TestDevice.importWallet("123456");
        // User id 11 is the sender's account; both assets are read because the screen chooses
        // which one is sent.
        BigDecimal kensWec = balance(11, "WEC");
        BigDecimal kensTong = balance(11, "TONG");
        String message = "for Lily " + StandInState.randomDigits(3);
        ChatActivity chat = openChat(LILY_TEL, 1);
        ListView messages = messageList(chat);
        int before = envelopes(messages);
        String asset = sendRedEnvelope(chat, "1.5", null, message, "123456");
        TestDevice.waitFor("the envelope in the chat", () -> envelopes(messages) == before + 1);
        BigDecimal fee = new BigDecimal("0.01");
        // The 0.01 fee comes out of WEC in both branches. For a WEC envelope, a balance of 10
        // becomes 10 − 1.5 − 0.01 = 8.49. Otherwise 1.5 leaves TONG and only the fee leaves WEC.
        if ("WEC".equals(asset)) {
            assertEquals(0, kensWec.subtract(new BigDecimal("1.5")).subtract(fee).compareTo(balance(11, "WEC")));
        } else {
            assertEquals(0, kensTong.subtract(new BigDecimal("1.5")).compareTo(balance(11, "TONG")));
            assertEquals(0, kensWec.subtract(fee).compareTo(balance(11, "WEC")));
        }
        chat.finish();
        logout();

        loginToChat(LILY);
        BigDecimal lilys = balance(12, asset);
        ChatActivity lilysChat = openChat(KEN_TEL, 1);
        ListView received = messageList(lilysChat);
        View envelope = TestDevice.runUntil(() -> rowWith(received, received.getAdapter(), message));
        TestDevice.tap(envelope.findViewById(R.id.bubble));
        Dialog open = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.dialog_red_envelope_open) != null ? shown : null;
        });
        assertNotNull("the dialog to open the envelope", open);
        TestDevice.tap(open.findViewById(R.id.dialog_red_envelope_open));
        RedEnvelopeInfoActivity info = next(lilysChat, RedEnvelopeInfoActivity.class);
        // The info screen must show 1.5 somewhere; all of its texts are printed on failure.
        assertTrue(texts(info.getWindow().getDecorView()).toString(), texts(info.getWindow().getDecorView()).contains("1.5"));
        // The receiver gains exactly 1.5 in the same asset, with no fee taken on her side.
        assertEquals(0, lilys.add(new BigDecimal("1.5")).compareTo(balance(12, asset)));

        // the records: this year's received envelopes, and the movements with Ken on his profile
        TestDevice.tap(info.findViewById(R.id.top_normal_rightTextBnt));
        RedEnveRecordsActivity records = next(info, RedEnveRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.red_envelope_records_list);
        TestDevice.waitFor("Ken's envelope in the records", () -> FriendsTest.rowOf(list, "Ken") != null);
        assertTrue(texts(FriendsTest.rowOf(list, "Ken")).toString(), texts(FriendsTest.rowOf(list, "Ken")).toString().contains("1.5"));
        // The records' count must be at least one, since other envelopes may already be counted.
        assertTrue(Integer.parseInt(((TextView) records.findViewById(R.id.red_envelope_records_amount)).getText().toString()) >= 1);

        ProfileActivity ken = FriendsTest.openProfile(KEN_TEL);
        TestDevice.tap(ken.findViewById(R.id.layout_red_envelope_history));
        WalletLogsActivity logs = next(ken, WalletLogsActivity.class);
        RecyclerView movements = logs.findViewById(R.id.wallet_logs_list);
        // Opening the first user's profile from the receiver's side leads to the wallet movements
        // with him; a row showing 1.5 must appear there.
        TestDevice.waitFor("the envelope among the movements with Ken", () -> FriendsTest.rowOf(movements, "1.5") != null);
    }

    @Test
    public void anAmountStartedWithTheDecimalPointKeepsItsDigitsAfterThePoint() {
        loginToChat(KEN);
        TestDevice.importWallet("123456");
        ChatActivity chat = openChat(LILY_TEL, 1);
        EaseChatExtendMenu menu = chat.findViewById(R.id.extend_menu);
        rowWith(menu, menu.getAdapter(), chat.getString(R.string.red_envelopes)).performClick();
        RedEnvelopeCreateActivity create = next(chat, RedEnvelopeCreateActivity.class);
        EditText amount = create.findViewById(R.id.send_red_envelope_value);
        // Focus puts the cursor in the field so the replace calls below edit at its selection.
        amount.requestFocus();
        for (String key : new String[] {".", "5"}) {
            // each key goes in at the cursor, as the keyboard puts it
            amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), key);
        }
        // Keying "." and then "5" must give 0.5, so a leading 0 is added before the point and the
        // 5 stays after it.
        assertEquals("0.5", amount.getText().toString());
    }

    @Test
    public void tooLittleBalanceOrAWrongPayPasswordSendsNoEnvelope() {
        loginToChat(KEN);
        TestDevice.importWallet("123456");
        ChatActivity chat = openChat(LILY_TEL, 1);
        ListView messages = messageList(chat);
        int before = envelopes(messages);
        EaseChatExtendMenu menu = chat.findViewById(R.id.extend_menu);
        rowWith(menu, menu.getAdapter(), chat.getString(R.string.red_envelopes)).performClick();
        RedEnvelopeCreateActivity create = next(chat, RedEnvelopeCreateActivity.class);
        TextView asset = create.findViewById(R.id.send_red_envelope_value_code);
        TestDevice.waitFor("the wallet's assets", () -> asset.getText().length() > 0);
        // The balance in whichever asset the screen picked, read before any attempt to send.
        BigDecimal balance = balance(11, asset.getText().toString());
        for (int title : new int[] {R.id.iv_top_back, R.id.top_normal_centerName, R.id.top_normal_rightTextBnt}) {
            assertTrue(Ui.readable(create.findViewById(title)));
        }

        TestDevice.tap(create.findViewById(R.id.send_red_envelope));
        // Sending with no amount typed must show the toast_import_account toast.
        assertEquals(create.getString(R.string.toast_import_account), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.send_red_envelope_value)).setText(balance.add(BigDecimal.ONE).toPlainString());
        TestDevice.tap(create.findViewById(R.id.send_red_envelope));
        assertEquals(create.getString(R.string.asset_lack), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.send_red_envelope_value)).setText("1");
        TestDevice.tap(create.findViewById(R.id.send_red_envelope));
        // 654321 against the imported 123456; the refusal toast may come in either language.
        typePayPassword("654321");
        TestDevice.waitFor("the wrong password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())
                || "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the create screen stays open, the balance is unchanged and no envelope
        // message was added.
        assertFalse(create.isFinishing());
        assertEquals(0, balance.compareTo(balance(11, asset.getText().toString())));
        assertEquals(before, envelopes(messages));
    }
}
