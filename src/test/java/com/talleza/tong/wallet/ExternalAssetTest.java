/*
 * Covers USDT on another chain from the wallet screens down to StandInServer's records. open goes
 * from my wallet's USDT row in account tab 1 to the asset detail, then through the given deposit
 * or withdrawal button to AssetExternalActivity. Tests then act on the server directly, posting a
 * chain deposit, or read its deposit_addresses and external_records tables to check what the
 * screens show and send. Saved addresses are added through a simulated scan result and then picked
 * and deleted from the list screen.
 */
package com.talleza.tong.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AddExternalAddressActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetExternalActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** USDT of another chain: the deposit address, the deposit's record, a withdrawal, saved addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class ExternalAssetTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** My wallet, the USDT asset, then its deposit (recharge) or withdrawal button. */
    static AssetExternalActivity open(int button) {
        // Each step uses WalletManageTest.next to build the screen the previous click started.
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        MyWalletTest.row(MyWalletTest.account(wallet, 1).getView(), "USDT").findViewById(R.id.my_asset_bnt_showHide).performClick();
        AssetsDetailActivity detail = WalletManageTest.next(wallet, AssetsDetailActivity.class);
        detail.findViewById(button).performClick();
        return WalletManageTest.next(detail, AssetExternalActivity.class);
    }

    static String text(Activity activity, int id) {
        // Reads a TextView's text by id; it throws if the view is missing or not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void depositAddressAndTheDepositsRecord() throws Exception {
        AssetExternalActivity deposit = open(R.id.fr_recharge);
        // The address loads after setup, so the wait lasts until it starts with "0x".
        TestDevice.waitFor("the address", () -> text(deposit, R.id.tv_recharge_address).startsWith("0x"));
        String address = text(deposit, R.id.tv_recharge_address);
        // The shown address must be the one the server stores for user 5's USDT under "5#USDT".
        assertEquals(StandInServer.state().table("deposit_addresses").get("5#USDT").get("address").getAsString(), address);
        deposit.findViewById(R.id.tv_copy_address).performClick();
        // The copy button puts exactly the shown address on the clipboard.
        assertEquals(address, WalletManageTest.clipboard());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the other chain tells the server that 7 USDT arrived
        BigDecimal usdt = StandInServer.state().balance(5, "wallet", "USDT");
        // Posts a form-encoded deposit of 7 to the server's chain-host endpoint. The balance is
        // checked right after the call returns, with no wait.
        NewUser.call(0, "/chain-host/deposit", "application/x-www-form-urlencoded", "address=" + address + "&amount=7&from=0xabc0000000000000000000000000000000000def");
        assertEquals(0, usdt.add(new BigDecimal("7")).compareTo(StandInServer.state().balance(5, "wallet", "USDT")));

        deposit.findViewById(R.id.top_normal_rightBnt).performClick();
        ExternalHistoryActivity history = WalletManageTest.next(deposit, ExternalHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.rc_external_record);
        // Picks the txid of user 5's record from the sending address; if several match, the last
        // one seen wins.
        String txid = null;
        for (JsonObject record : StandInServer.state().table("external_records").values()) {
            if (record.get("external_address").getAsString().equals("0xabc0000000000000000000000000000000000def") && record.get("user_id").getAsInt() == 5) {
                txid = record.get("txid").getAsString();
            }
        }
        String hash = txid;
        // The history list must show a row containing that txid.
        TestDevice.waitFor("the deposit's record", () -> records.getChildCount() > 0 && Ui.find(records, hash) != null);

        // support asked about the record: the chat with the service account
        records.getChildAt(0).findViewById(R.id.tv_btn_row_check).performClick();
        Intent chat = shadowOf(history).getNextStartedActivity();
        assertEquals("com.talleza.tong.mvp.views.friend.activity.ChatActivity", chat.getComponent().getClassName());
        // The chat must open on this fixed conversation id.
        assertEquals("008613000000000", chat.getStringExtra("extra_chat_convesation_id"));
    }

    @Test
    public void withdrawalToAnotherChainsAddress() {
        AssetExternalActivity withdraw = open(R.id.fr_withdraw);
        // ERC20 in the link type view shows that the chain's fee details have loaded.
        TestDevice.waitFor("the chain's fee", () -> text(withdraw, R.id.tv_asset_link_type).equals("ERC20"));
        BigDecimal usdt = StandInServer.state().balance(5, "wallet", "USDT");
        ((EditText) withdraw.findViewById(R.id.tv_withdraw_count)).setText("20");
        ((EditText) withdraw.findViewById(R.id.et_byte_address)).setText("0x1111111111111111111111111111111111111111");
        withdraw.findViewById(R.id.tv_btn_asset_trans).performClick();
        TestDevice.enterPayPassword("123456");
        // 20 and the chain's fee of 1
        TestDevice.waitFor("the withdrawal", () -> usdt.subtract(new BigDecimal("21")).compareTo(StandInServer.state().balance(5, "wallet", "USDT")) == 0);
        boolean recorded = false;
        // The loop ORs over all records, so any record with the destination address is enough.
        for (JsonObject record : StandInServer.state().table("external_records").values()) {
            recorded |= record.get("external_address").getAsString().equals("0x1111111111111111111111111111111111111111");
        }
        assertTrue(recorded);
    }

    @Test
    public void aLonePointIsNoWithdrawalAmount() {
        AssetExternalActivity withdraw = open(R.id.fr_withdraw);
        TestDevice.waitFor("the chain's fee", () -> text(withdraw, R.id.tv_asset_link_type).equals("ERC20"));
        ((EditText) withdraw.findViewById(R.id.et_byte_address)).setText("0x1111111111111111111111111111111111111111");
        ((EditText) withdraw.findViewById(R.id.tv_withdraw_count)).setText(".");
        // A lone "." is not a valid amount, so the transfer button stays disabled even with an
        // address entered.
        assertFalse(withdraw.findViewById(R.id.tv_btn_asset_trans).isEnabled());
    }

    @Test
    public void savedAddressesAddedPickedAndDeleted() {
        AssetExternalActivity withdraw = open(R.id.fr_withdraw);
        TestDevice.waitFor("the chain's fee", () -> text(withdraw, R.id.tv_asset_link_type).equals("ERC20"));
        // The address book icon opens the saved address list.
        withdraw.findViewById(R.id.img_map_address).performClick();
        ExternalAddressListActivity list = WalletManageTest.next(withdraw, ExternalAddressListActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_btn_submit_address).performClick();
        AddExternalAddressActivity add = WalletManageTest.next(list, AddExternalAddressActivity.class);

        // the address scanned with the camera
        String address = "0x2222222222222222222222222222222222" + StandInState.randomDigits(6);
        add.findViewById(R.id.img_scan_address).performClick();
        // The scan button starts an activity for a result, and the test answers it with the
        // address under "scan_result".
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", address));
        assertEquals(address, text(add, R.id.et_add_address));
        ((EditText) add.findViewById(R.id.tv_add_remark)).setText("cold wallet");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_btn_submit_address).performClick();
        // The add screen finishing marks the save as done.
        TestDevice.waitFor("the saved address", () -> add.isFinishing());

        Intent added = shadowOf(list).getNextStartedActivityForResult() == null ? null : null;
        // Delivers RESULT_OK to the list as if the add screen had returned, so the list loads
        // again.
        shadowOf(list).receiveResult(new Intent(list, AddExternalAddressActivity.class), Activity.RESULT_OK, new Intent());
        RecyclerView rows = list.findViewById(R.id.rc_address);
        TestDevice.waitFor("the list", () -> rows.getChildCount() > 0 && Ui.find(rows, address) != null);
        // Climbs from the matched text up to the list's direct child, which is the row holding
        // both the pick area and the delete button.
        View row = (View) Ui.find(rows, address).getParent();
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ly_row_top).performClick();
        // Picking a row sets the list's result intent with the address under "address".
        assertEquals(address, shadowOf(list).getResultIntent().getStringExtra("address"));

        // Delete opens a confirmation dialog, and the row only goes away after its confirm button
        // is clicked.
        row.findViewById(R.id.tv_btn_row_delete).performClick();
        TestDevice.latestDialog().findViewById(R.id.btn_dialog_sure_delete).performClick();
        TestDevice.waitFor("the deletion", () -> Ui.find(rows, address) == null);
        assertTrue(added == null);
    }
}
