/*
 * Checks that the chat cards tied to wallet actions show on both accounts' sides and open the
 * matching screens. One test sends 1.5 from Carol to Dave through the transfer screens. It then
 * finds the card in each side's chat and checks the TransDetailActivity it opens: the incoming
 * flag, the other party's name and the remark. The other test adds a new user with a wallet that
 * is not activated on StandInServer and sends an activation request to Ken. It checks the sent
 * card on the asker's side, and that Ken's card opens HelpActivateActivity showing the asker's
 * address. Both tests log in the sender first and log out before the receiver logs in.
 */
package com.talleza.tong.friend;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferConfirmActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferSuccessActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.TransDetailActivity;
import com.talleza.tong.util.assest.WalletHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.TestDevice.tap;
import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The transfer and wallet-activation cards the server sends to both sides' chats, opened there. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class WalletCardTest {

    /**
     * Local numbers of two accounts; chat ids below add the 0086 prefix.
     */
    private static final String CAROL = "13800000003";
    private static final String DAVE = "13800000004";

    @Rule
    public final TestDevice device = new TestDevice();

    /** The newest card with this text in the chat with the other account, once it arrived. */
    private static View card(ChatActivity chat, String text) {
        // Every row is scanned and the last one whose texts contain the text is kept, so with
        // several matching cards the newest wins. While none matches, the result is null and
        // runUntil keeps polling.
        ListView messages = RedEnvelopeTest.messageList(chat);
        View card = TestDevice.runUntil(() -> {
            View last = null;
            for (View row : rows(messages, messages.getAdapter())) {
                last = texts(row).stream().anyMatch(t -> t.contains(text)) ? row : last;
            }
            return last;
        });
        // A named failure here beats a NullPointerException when a caller taps the card's bubble.
        assertNotNull("the card " + text, card);
        return card;
    }

    @Test
    public void aTransferShowsInBothChatsAndItsCardOpensTheTransfer() {
        MainActivity home = loginToChat(CAROL);
        // Imports a wallet whose pay password, 123456, is typed again at the confirm step.
        TestDevice.importWallet("123456");
        TestDevice.tap(home.findViewById(R.id.tv_transfer));
        TransferAccountActivity transfer = next(home, TransferAccountActivity.class);
        // Waits for the next button to turn enabled, the sign used here that the preselected asset
        // has loaded.
        TestDevice.waitFor("the preselected asset", () -> transfer.findViewById(R.id.transfer_account_nextBnt).isEnabled());
        ((EditText) transfer.findViewById(R.id.transfer_account_acceptAddress)).setText(StandInServer.state().address(4, "wallet"));
        RecyclerView rows = transfer.findViewById(R.id.transfer_list);
        // The amount field sits in the first row of the asset list, which fills in asynchronously,
        // hence the poll.
        EditText amount = TestDevice.runUntil(() -> rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(R.id.et_price) : null);
        assertNotNull("the preselected asset's row", amount);
        // Gaining focus, setting the text and losing focus repeats what a user's typing does to
        // the field.
        amount.requestFocus();
        amount.setText("1.5");
        amount.clearFocus();
        ((EditText) transfer.findViewById(R.id.transfer_account_remarkEt)).setText("concert tickets");
        TestDevice.tap(transfer.findViewById(R.id.transfer_account_nextBnt));
        TransferConfirmActivity confirm = next(transfer, TransferConfirmActivity.class);
        TestDevice.tap(confirm.findViewById(R.id.btn_confirm));
        RedEnvelopeTest.typePayPassword("123456");
        next(confirm, TransferSuccessActivity.class);

        // Carol's chat with Dave is keyed by his number with the 0086 prefix.
        ChatActivity carols = RedEnvelopeTest.openChat("0086" + DAVE, 1);
        // On the sender's side, the card's text names the receiver.
        View sent = card(carols, "转账给Dave");
        TestDevice.tap(sent.findViewById(R.id.bubble));
        TransDetailActivity sentDetail = next(carols, TransDetailActivity.class);
        // The default passed here is true, so reading false proves the sender's card set the flag
        // itself.
        assertEquals(false, sentDetail.getIntent().getBooleanExtra("incoming", true));
        TestDevice.waitFor("the transfer to Dave", () -> "Dave".contentEquals(((TextView) sentDetail.findViewById(R.id.tv_to_name)).getText()));
        logout();

        loginToChat(DAVE);
        ChatActivity daves = RedEnvelopeTest.openChat("0086" + CAROL, 1);
        // The receiver's card is matched by its own received-state text, which differs from the
        // sender's.
        View received = card(daves, "已到帐");
        TestDevice.tap(received.findViewById(R.id.bubble));
        TransDetailActivity detail = next(daves, TransDetailActivity.class);
        // The default is false here, so true proves the receiver's card set the flag.
        assertEquals(true, detail.getIntent().getBooleanExtra("incoming", false));
        // tv_to_name shows the other party, so on Dave's side it holds Carol, and the remark typed
        // by Carol comes through unchanged.
        TestDevice.waitFor("the transfer from Carol", () -> "Carol".contentEquals(((TextView) detail.findViewById(R.id.tv_to_name)).getText()));
        assertEquals("concert tickets", ((TextView) detail.findViewById(R.id.tv_trans_remark)).getText().toString());
    }

    @Test
    public void anActivationRequestShowsInBothChatsAndItsCardOpensTheHelp() {
        // 139 plus eight random digits gives a new eleven-digit number each run, so addUser does
        // not meet an account made before.
        String tel = "139" + StandInState.randomDigits(8);
        JsonObject user = StandInServer.state().addUser("0086" + tel, "Newbie", "123456");
        int id = user.get("id").getAsInt();
        // a wallet made earlier, not activated
        StandInServer.state().setAccount(id, "wallet", "GNEWBIE" + tel, "SNEWBIE" + tel);
        loginToChat(tel);
        // Waits until the wallet settings have loaded with a positive activation amount, before
        // the request screen is built.
        TestDevice.waitFor("the wallet settings", () -> WalletHelper.getInstance(RuntimeEnvironment.getApplication()).getmChargeData().getActive_wec_amt() > 0);
        ApplyActivateActivaty ask = Robolectric.buildActivity(ApplyActivateActivaty.class).setup().get();
        ((EditText) ask.findViewById(R.id.help_activate_tel)).setText(KEN);
        // Sending opens a confirmation dialog, and clicking its positive button carries the
        // request out.
        TestDevice.tap(ask.findViewById(R.id.activate_bnt_send));
        ((android.support.v7.app.AlertDialog) TestDevice.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success shows as the screen's title changing to the send-successful string.
        TestDevice.waitFor("the request sent", () -> ask.getString(R.string.title_send_successful)
                .contentEquals(((TextView) ask.findViewById(R.id.top_normal_centerName)).getText()));
        ChatActivity asking = RedEnvelopeTest.openChat(KEN_TEL, 1);
        // The asker's side shows the send-variant text, while Ken's side below shows the
        // receive-variant text.
        card(asking, asking.getString(R.string.title_help_active_send_msg));
        logout();

        loginToChat(KEN);
        ChatActivity kens = RedEnvelopeTest.openChat("0086" + tel, 1);
        View request = card(kens, kens.getString(R.string.title_help_active_reci_msg));
        TestDevice.tap(request.findViewById(R.id.bubble));
        HelpActivateActivity help = next(kens, HelpActivateActivity.class);
        TextView address = help.findViewById(R.id.help_activate_address);
        // The help screen loads the address to activate, which must be the one set on the server
        // for this user.
        TestDevice.waitFor("the wallet to activate", () -> ("GNEWBIE" + tel).contentEquals(address.getText()));
    }
}
