/*
 * Seeds log entries directly into the server state and checks three screens that read them: an
 * asset's detail, the bills list with its type filter, and a transfer's detail. logged changes a
 * user's wallet balance and writes one matching transfer entry. A transfer is therefore two calls
 * sharing one sn, negative for the payer and positive for the payee. amounts turns the rows'
 * amount texts into one string the tests wait on, since the lists load asynchronously.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.TransDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An asset's log, bills with a filter, a transfer's detail: all read the log every area writes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class WalletLogsTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** One side of a movement, as another area records it (a transfer between Erin and Frank). */
    static void logged(int user, int counterparty, String code, String amount, String sn) {
        // The balance is changed as well as logged, so balance and log agree; "-4.25" lowers the
        // wallet balance by 4.25.
        StandInServer.state().change(user, "wallet", code, new BigDecimal(amount));
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user);
        entry.addProperty("account", "wallet");
        entry.addProperty("asset_code", code);
        // The amount is stored as the string given, sign included.
        entry.addProperty("amount", amount);
        entry.addProperty("type", "transfer");
        entry.addProperty("counterparty_id", counterparty);
        entry.addProperty("memo", "lunch");
        // sn ties both sides of a transfer, and any fee, together as one movement.
        entry.addProperty("sn", sn);
        StandInServer.state().log(entry);
    }

    /** The texts of the amounts shown in the list's rows. */
    static String amounts(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.logs_amountSum);
            // Rows without a logs_amountSum view are skipped.
            if (amount != null) {
                String text = amount.getText().toString();
                // The leading sign is kept and the rest normalised, e.g. "+4.2500" → "+4.25" and
                // "-3.00" → "-3"; toPlainString keeps "+30" from turning into "+3E+1". Each amount
                // ends with a space.
                sb.append(text.charAt(0)).append(new BigDecimal(text.substring(1)).stripTrailingZeros().toPlainString()).append(' ');
            }
        }
        return sb.toString();
    }

    @Test
    public void assetDetailShowsTheAssetsLog() {
        // A time-based sn keeps each test's transfer distinct in the log.
        String sn = "T" + System.nanoTime();
        logged(6, 5, "TONG", "-4.25", sn);
        logged(5, 6, "TONG", "4.25", sn);
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        // The TONG row's show/hide button starts AssetsDetailActivity; the started intent is
        // replayed by hand as Robolectric does not launch it.
        MyWalletTest.row(MyWalletTest.account(wallet, 1).getView(), "TONG").findViewById(R.id.my_asset_bnt_showHide).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        AssetsDetailActivity activity = Robolectric.buildActivity(AssetsDetailActivity.class, intent).setup().get();
        // no open offer of hers holds any: nothing is unusable
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(((TextView) activity.findViewById(R.id.my_asset_unableUse)).getText().toString())));

        RecyclerView list = activity.findViewById(R.id.wallet_logs_list);
        // User 5's incoming 4.25 is expected as the first row.
        TestDevice.waitFor("the log", () -> amounts(list).startsWith("+4.25"));
    }

    @Test
    public void billsFilteredToIncoming() {
        String sn = "T" + System.nanoTime();
        logged(5, 6, "SSG", "-2.5", sn);
        logged(6, 5, "SSG", "2.5", sn);
        // A second transfer goes the other way, so user 5 has one outgoing and one incoming bill.
        String back = "T" + System.nanoTime();
        logged(6, 5, "SSG", "-1.75", back);
        logged(5, 6, "SSG", "1.75", back);
        TestDevice.login("13800000005", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletLogsActivity.class).putExtra("trades_type", "bill");
        WalletLogsActivity activity = Robolectric.buildActivity(WalletLogsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.wallet_logs_list);
        // The later incoming 1.75 is expected above the earlier outgoing 2.5.
        TestDevice.waitFor("the bills", () -> amounts(list).startsWith("+1.75 -2.5"));

        activity.findViewById(R.id.ly_bill_type).performClick();
        // both tabs read: the open one and the other, grey on its pill
        assertTrue(Ui.readable(activity.findViewById(R.id.tv_bill_type)) && Ui.readable(activity.findViewById(R.id.tv_bill_code)));
        RecyclerView picker = activity.findViewById(R.id.recyclerView_bill_picker);
        // The type picker fills asynchronously with two entries; the second is picked for incoming
        // bills.
        TestDevice.waitFor("the type picker", () -> picker.getChildCount() == 2);
        picker.getChildAt(1).performClick();
        // Checking for no "-" at all shows that no outgoing row remains after filtering.
        TestDevice.waitFor("the incoming bills only", () -> amounts(list).startsWith("+1.75") && !amounts(list).contains("-"));
    }

    @Test
    public void transferDetailShowsBothSides() {
        String sn = "T" + System.nanoTime();
        logged(5, 6, "WEC", "-3", sn);
        logged(6, 5, "WEC", "3", sn);
        // and Erin's fee, which a transfer logs with its sn
        JsonObject fee = StandInState.entry(5, "wallet", "WEC", new BigDecimal("-0.01"), "fee");
        fee.addProperty("sn", sn);
        StandInServer.state().log(fee);
        TestDevice.login("13800000005", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransDetailActivity.class).putExtra("sn", sn);
        TransDetailActivity activity = Robolectric.buildActivity(TransDetailActivity.class, intent).setup().get();

        TextView name = activity.findViewById(R.id.tv_to_name);
        // The counterparty's name appearing shows the detail has loaded.
        TestDevice.waitFor("the detail", () -> "Frank".contentEquals(name.getText()));
        assertEquals("lunch", ((TextView) activity.findViewById(R.id.tv_trans_remark)).getText().toString());
        RecyclerView pays = activity.findViewById(R.id.list_payonfo);
        TestDevice.waitFor("the paid asset", () -> pays.getChildCount() == 1);
        // The adapter's count is checked as well as the laid-out rows: one paid asset even though
        // a fee entry shares the sn.
        assertEquals(1, pays.getAdapter().getItemCount());
    }
}
