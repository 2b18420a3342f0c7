/*
 * Drives the block explorer under Robolectric against StandInServer. It seeds one movement into
 * the server's log, opens the web entry page, and follows its top-right button into the native
 * explorer. From there it opens the node detail, then the full ledger list, moving between screens
 * with WalletManageTest.next or the recorded next intent. TestDevice.waitFor polls each screen
 * until its asynchronously loaded lists or figures appear, because the screens fill them after
 * setup returns.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserAllListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserDetails;
import com.talleza.tong.mvp.views.wallet.activitys.WalletWebBrowserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The block explorer (its web page, nodes, ledgers and operations of the server's log, node detail). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class BrowserTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void explorerShowsTheLedgerOfTheServersLog() {
        // a movement to show: Erin's transfer to Frank, as another area records it
        String sn = "T" + System.nanoTime();
        // Two mirrored entries share the serial sn: -1.5 TONG for users 5 and 6 one way and 1.5
        // TONG the other. The nanoTime suffix keeps the serial apart from entries left in the
        // shared server state by earlier runs.
        WalletLogsTest.logged(5, 6, "TONG", "-1.5", sn);
        WalletLogsTest.logged(6, 5, "TONG", "1.5", sn);
        // The session starts only after both entries are logged, so the explorer's first fetch
        // already includes the movement.
        WalletActivateTest.start("13800000005");

        // home's entry (RouterUtil code 87)
        WalletWebBrowserActivity web = Robolectric.buildActivity(WalletWebBrowserActivity.class).setup().get();
        // The shadow records the last URL the WebView was asked to load instead of rendering it,
        // so the assertion checks the exact server path.
        WebView page = web.findViewById(R.id.wallet_web_view);
        assertEquals(StandInServer.baseUrl() + "/browser", shadowOf(page).getLastLoadedUrl());
        // The top bar's right text button leads from the web page to the native explorer.
        web.findViewById(R.id.top_normal_rightTextBnt).performClick();
        WallteBrowserActivity browser = WalletManageTest.next(web, WallteBrowserActivity.class);

        RecyclerView nodes = browser.findViewById(R.id.wallet_browser_nodes);
        RecyclerView ledgers = browser.findViewById(R.id.wallet_browser_ledgers);
        RecyclerView history = browser.findViewById(R.id.wallet_browser_history);
        // All three lists load separately, so the wait needs every one of them filled; the node
        // list must settle at exactly three rows.
        TestDevice.waitFor("the nodes, ledgers and operations", () -> nodes.getChildCount() == 3
                && ledgers.getChildCount() > 0 && history.getChildCount() > 0);
        // User 5's wallet address among the operations shows that the seeded movement reached the
        // history list.
        assertTrue(Ui.find(history, StandInServer.state().address(5, "wallet")) != null);

        // The node info button opens the detail screen, whose first column reads as "WEC "
        // followed by a figure.
        browser.findViewById(R.id.wallet_browser_node_info).performClick();
        WallteBrowserDetails details = WalletManageTest.next(browser, WallteBrowserDetails.class);
        TextView coins = details.findViewById(R.id.wallet_browser_details_columnText1);
        TestDevice.waitFor("the node's figures", () -> coins.getText().toString().startsWith("WEC "));
        // substring(4) drops the four-character "WEC " prefix, so "WEC 1200.5" parses as 1200.5.
        // That figure must be strictly greater than user 5's own WEC balance.
        assertTrue(new BigDecimal(coins.getText().toString().substring(4)).compareTo(StandInServer.state().balance(5, "wallet", "WEC")) > 0);

        // Drains pending main-thread work left by the detail screen before the explorer's "more"
        // button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        browser.findViewById(R.id.wallet_browser_ledgers_more).performClick();
        Intent all = shadowOf(browser).getNextStartedActivity();
        // The list screen is built from the recorded intent so it gets the extras the explorer put
        // on it.
        WallteBrowserAllListActivity list = Robolectric.buildActivity(WallteBrowserAllListActivity.class, all).setup().get();
        // MyWalletTest.lists collects the RecyclerViews under the decor view, and the ledger rows
        // are the first one found.
        RecyclerView rows = MyWalletTest.lists(list.getWindow().getDecorView(), new java.util.ArrayList<>()).get(0);
        TestDevice.waitFor("all ledgers", () -> rows.getChildCount() > 0);
    }
}
