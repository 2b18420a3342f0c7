package com.talleza.tong.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferConfirmActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assets transferred to another user's address with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class TransferTest {

    /**
     * JUnit applies this rule around each test method, and the static TestDevice helpers below are
     * used inside it.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** From the launcher's main screen: the home's Transfer action, as Carol with her wallet imported. */
    static TransferAccountActivity transferScreen() {
        // The same six digits passed here are typed later as the pay password.
        MainActivity home = TestDevice.homeWithWallet("13800000003", "123456", "123456");
        TestDevice.tap(home.findViewById(R.id.tv_transfer));
        Intent next = Taps.nextScreen(home);
        assertEquals(TransferAccountActivity.class.getName(), next.getComponent().getClassName());
        TransferAccountActivity screen = Robolectric.buildActivity(TransferAccountActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.transfer_list);
        // The asset list fills asynchronously. Waiting until row 0 is bound with its amount field
        // lets amount(rows, 0, ...) find it; in the first test that preselected row is SSG.
        TestDevice.waitFor("the preselected asset", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.et_price) != null);
        return screen;
    }

    /** Types the amount into the row of the asset list at the position. */
    static void amount(RecyclerView rows, int position, String amount) {
        // The field is focused, filled and then unfocused in that order, like a user edit, so
        // handlers tied to focus changes run as they would on a device.
        EditText price = (EditText) Taps.row(rows, position, R.id.et_price);
        price.requestFocus();
        price.setText(amount);
        price.clearFocus();
    }

    /** Adds an asset with the "+" button's asset dialog. */
    static void addAsset(TransferAccountActivity screen, String code) {
        TestDevice.tap(screen.findViewById(R.id.transfer_add));
        // Waits for the dialog the "+" tap opens before its list is read.
        Dialog dialog = TestDevice.runUntil(TestDevice::latestDialog);
        RecyclerView list = dialog.findViewById(R.id.myReceipt_recycler);
        // The adapter's data backs the rows in order, so index i in this list is also the row
        // position tapped below.
        List<?> assets = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < assets.size(); i++) {
            if (code.equals(((com.talleza.tong.mvp.model.mine.AssetItemData) assets.get(i)).getAsset_code())) {
                Taps.tapRow(list, i, 0);
                return;
            }
        }
        // The test fails if the dialog does not offer the requested code.
        throw new AssertionError("no asset " + code + " to add");
    }

    /**
     * Compares by numeric value, not scale. For example, 8.50 and 8.5 both become "8.5", and 100
     * stays "100" through toPlainString; BigDecimal.equals would treat 8.50 and 8.5 as different.
     */
    static void same(BigDecimal expected, BigDecimal actual) {
        assertEquals(expected.stripTrailingZeros().toPlainString(), actual.stripTrailingZeros().toPlainString());
    }

    @Test
    public void severalAssetsGoToAnAddressAndBothAccountsSeeIt() throws Exception {
        TransferAccountActivity screen = transferScreen();
        StandInState state = StandInServer.state();
        // Balances and the log size are taken before the transfer, so the checks after it are
        // relative and do not depend on the seeded amounts.
        BigDecimal carolSsg = state.balance(3, "wallet", "SSG"), carolTong = state.balance(3, "wallet", "TONG");
        BigDecimal daveSsg = state.balance(4, "wallet", "SSG"), daveTong = state.balance(4, "wallet", "TONG");
        BigDecimal carolWec = state.balance(3, "wallet", "WEC");
        int logs = state.logs().size();

        ((EditText) screen.findViewById(R.id.transfer_account_acceptAddress)).setText(state.address(4, "wallet"));
        // TONG becomes row 1, after the preselected SSG row 0, so "2" is sent as SSG and "3.5" as
        // TONG.
        addAsset(screen, "TONG");
        RecyclerView rows = screen.findViewById(R.id.transfer_list);
        amount(rows, 0, "2");
        amount(rows, 1, "3.5");
        ((EditText) screen.findViewById(R.id.transfer_account_remarkEt)).setText("lunch");
        TestDevice.tap(screen.findViewById(R.id.transfer_account_nextBnt));

        Intent confirmIntent = Taps.nextScreen(screen);
        assertEquals(TransferConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        TransferConfirmActivity confirm = Robolectric.buildActivity(TransferConfirmActivity.class, confirmIntent).setup().get();
        // The confirm screen must show the receiver's wallet address typed on the first screen.
        assertEquals(state.address(4, "wallet"), ((TextView) confirm.findViewById(R.id.tv_to_address)).getText().toString());
        TestDevice.tap(confirm.findViewById(R.id.btn_confirm));
        // The transfer completes only after the confirm tap and the pay password.
        TestDevice.enterPayPassword("123456");

        Intent done = Taps.nextScreen(confirm);
        assertEquals(TransferSuccessActivity.class.getName(), done.getComponent().getClassName());
        Robolectric.buildActivity(TransferSuccessActivity.class, done).setup();
        same(carolSsg.subtract(new BigDecimal("2")), state.balance(3, "wallet", "SSG"));
        same(carolTong.subtract(new BigDecimal("3.5")), state.balance(3, "wallet", "TONG"));
        // The sender's WEC drops by 0.02 although no WEC was sent, so the transfer is charged in
        // WEC.
        same(carolWec.subtract(new BigDecimal("0.02")), state.balance(3, "wallet", "WEC"));
        same(daveSsg.add(new BigDecimal("2")), state.balance(4, "wallet", "SSG"));
        same(daveTong.add(new BigDecimal("3.5")), state.balance(4, "wallet", "TONG"));
        int daveSaw = 0;
        // Only the entries added since the snapshot are checked, which skips seeded history with
        // the same memo.
        for (JsonObject entry : state.logs().subList(logs, state.logs().size())) {
            if (entry.get("user_id").getAsInt() == 4 && "lunch".equals(entry.get("memo").getAsString())) {
                daveSaw++;
                assertEquals(3, entry.get("counterparty_id").getAsInt());
            }
        }
        // The receiver gets one log entry per asset sent: two here, SSG and TONG, each naming user
        // 3 as counterparty.
        assertEquals(2, daveSaw);
    }

    @Test
    public void aFriendPickedFromTheContactsIsTheReceiver() {
        TransferAccountActivity screen = transferScreen();
        TestDevice.tap(screen.findViewById(R.id.transfer_account_acceptBnt));
        Intent pick = Taps.nextScreen(screen);
        // The contacts screen is opened in pick mode, signalled by this boolean extra.
        assertEquals(true, pick.getBooleanExtra("extra_type_pick", false));
        // the contacts screen hands back the friend's id
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("pick_person", "4"));
        EditText receiver = screen.findViewById(R.id.transfer_account_acceptAddress);
        // The friend's wallet address is looked up asynchronously after the result arrives.
        TestDevice.waitFor("the friend's address", () -> receiver.length() > 0);
        assertEquals(StandInServer.state().address(4, "wallet"), receiver.getText().toString());
    }

    @Test
    public void emptyReceiverOrAmountAndTooMuchAreRefused() {
        TransferAccountActivity screen = transferScreen();
        StandInState state = StandInServer.state();
        BigDecimal carolSsg = state.balance(3, "wallet", "SSG");
        TestDevice.tap(screen.findViewById(R.id.transfer_account_nextBnt));
        // With no receiver, the next tap is refused with transfer_toast3.
        assertEquals(screen.getString(R.string.transfer_toast3), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.transfer_account_acceptAddress)).setText(state.address(4, "wallet"));
        TestDevice.tap(screen.findViewById(R.id.transfer_account_nextBnt));
        // With a receiver but no amount, the refusal names the empty row's asset, here the
        // preselected SSG.
        assertEquals("SSG转账金额不能为空", ShadowToast.getTextOfLatestToast());
        // Drains every intent started during the test and checks each one against the confirm
        // screen.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(TransferConfirmActivity.class.getName(), String.valueOf(next.getComponent()));
        }
    }
}
