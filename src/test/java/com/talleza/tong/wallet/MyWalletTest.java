/*
 * Checks the my-wallet screen against the server's balances, then trusts and untrusts an asset on
 * the screen it opens. openMyWallet logs in, imports the wallet and waits for a WEC row. row and
 * lists walk the view tree to find a list row by its asset-code text. account picks a page
 * fragment by its ARG_TYPE argument, and shown parses a row's balance. Each comparison passes a
 * single page's view to row, because WEC appears on both account pages and the first match wins.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.mine.activitys.AssetTrustActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My wallet (wallet and market accounts, their assets) and trusting an asset from it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class MyWalletTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Erin logged in with her wallet imported, on my wallet with its lists loaded. */
    static MyWalletActivity openMyWallet() {
        // The balances below are read for user id 5, the id this login is checked against
        // throughout.
        TestDevice.login("13800000005", "123456");
        TestDevice.importWallet("123456");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The lists fill after setup, so the helper returns only once a WEC row is laid out.
        TestDevice.waitFor("the wallet's rows", () -> row(activity.getWindow().getDecorView(), "WEC") != null);
        return activity;
    }

    /** The first row under root (a list's child) showing this asset code, or null. */
    static View row(View root, String code) {
        // lists gathers every RecyclerView under root depth-first, so lists are searched in
        // view-tree order and the first matching row of any list is returned.
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            // Only laid-out children are scanned, not the adapter's items, so a row outside the
            // visible area is not found.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView codeView = list.getChildAt(i).findViewById(R.id.my_asset_code);
                // contentEquals compares with the CharSequence directly; a row without a
                // my_asset_code view is skipped rather than failing.
                if (codeView != null && code.contentEquals(codeView.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        // Recursion stops at a RecyclerView, so lists nested inside a list's rows are not
        // collected; found is filled in place and returned.
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The page of the account (1 wallet, 2 market). */
    static android.support.v4.app.Fragment account(MyWalletActivity activity, int type) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments with no arguments are skipped; if no page has the type, an AssertionError
            // names it.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("ARG_TYPE") == type) {
                return fragment;
            }
        }
        throw new AssertionError("no account page " + type);
    }

    static BigDecimal shown(View row) {
        // Thousands separators are removed before parsing, e.g. "1,234.50" becomes 1234.50; any
        // other non-numeric text makes BigDecimal throw.
        return new BigDecimal(((TextView) row.findViewById(R.id.my_asset_balance)).getText().toString().replace(",", ""));
    }

    @Test
    public void walletAndMarketAccountsShowTheirAssets() {
        MyWalletActivity activity = openMyWallet();
        View walletPage = account(activity, 1).getView();
        View marketPage = account(activity, 2).getView();
        // compareTo ignores scale, so a server 5 and a shown "5.00" count as equal, which equals
        // would reject.
        assertEquals(0, StandInServer.state().balance(5, "wallet", "WEC").compareTo(shown(row(walletPage, "WEC"))));
        assertEquals(0, StandInServer.state().balance(5, "wallet", "TONG").compareTo(shown(row(walletPage, "TONG"))));
        assertEquals(0, StandInServer.state().balance(5, "market", "WEC").compareTo(shown(row(marketPage, "WEC"))));
        assertEquals(0, StandInServer.state().balance(5, "market", "USDT").compareTo(shown(row(marketPage, "USDT"))));
        // no open offer of hers holds any: nothing is unusable
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(((TextView) row(walletPage, "WEC").findViewById(R.id.my_asset_unableUse)).getText().toString())));
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(((TextView) row(marketPage, "USDT").findViewById(R.id.my_asset_unableUse)).getText().toString())));
    }

    @Test
    public void trustAndUntrustAnAsset() {
        MyWalletActivity wallet = openMyWallet();
        wallet.findViewById(R.id.ly_acount_wallet_trust).performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and the activity is built from it by hand.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AssetTrustActivity.class.getName(), intent.getComponent().getClassName());
        AssetTrustActivity activity = Robolectric.buildActivity(AssetTrustActivity.class, intent).setup().get();
        TestDevice.waitFor("the assets", () -> row(activity.getWindow().getDecorView(), "BTC") != null);

        ((EditText) activity.findViewById(R.id.top_search_edit)).setText("BT");
        // Typing "BT" filters the list; the wait ends when the WEC row is gone, which shows the
        // filter has run.
        TestDevice.waitFor("the search", () -> row(activity.getWindow().getDecorView(), "WEC") == null);
        View btc = row(activity.getWindow().getDecorView(), "BTC");
        // An untrusted asset's row shows the trust action's text in the balance view instead of an
        // amount.
        assertEquals(activity.getString(R.string.trust_asset), ((TextView) btc.findViewById(R.id.my_asset_balance)).getText().toString());

        btc.performClick();
        TestDevice.enterPayPassword("123456");
        // The server's held assets are checked first, then the row's label, since the list is
        // redrawn only after the server answers.
        TestDevice.waitFor("the trust", () -> StandInServer.state().heldAssets(5, "wallet").contains("BTC"));
        TestDevice.waitFor("the row's new action", () -> activity.getString(R.string.cancel_trust_asset)
                .contentEquals(((TextView) row(activity.getWindow().getDecorView(), "BTC").findViewById(R.id.my_asset_balance)).getText()));

        row(activity.getWindow().getDecorView(), "BTC").performClick();
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the untrust", () -> activity.getString(R.string.trust_asset)
                .contentEquals(((TextView) row(activity.getWindow().getDecorView(), "BTC").findViewById(R.id.my_asset_balance)).getText()));
        // Untrusting leaves a record keyed "user#account#code" in closed_assets.
        assertTrue(StandInServer.state().table("closed_assets").containsKey("5#wallet#BTC"));
    }
}
