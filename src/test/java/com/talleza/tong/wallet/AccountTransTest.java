/*
 * Moves an amount of one asset from the wallet account to the market account through
 * AccountTransActivity and checks both balances in StandInServer's state. open() logs in, imports
 * a wallet with the pay password and waits for the balances to show. Each test then submits an
 * amount, enters a pay password and waits for the resulting toast before reading the balances
 * again.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/** Assets moved between the wallet and market accounts (AccountTransActivity, pay password). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class AccountTransTest {

    @Rule
    public final TestDevice device = new TestDevice();

    private AccountTransActivity open() {
        TestDevice.login("13800000005", "123456");
        TestDevice.importWallet("123456");
        // The extra_code extra picks the asset, SSG, the same code the tests read balances for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountTransActivity.class).putExtra("extra_code", "SSG");
        AccountTransActivity activity = Robolectric.buildActivity(AccountTransActivity.class, intent).setup().get();
        // the balances of both accounts are loaded before the amount is checked
        TestDevice.waitFor("the balances", () -> ((android.widget.TextView) activity.findViewById(R.id.account_trans_wallet_amount)).getText().toString().matches(".*[1-9].*"));
        return activity;
    }

    @Test
    public void walletToMarketMovesTheAmount() {
        AccountTransActivity activity = open();
        // Both balances of user 5 are read before the transfer, as the base the asserts compare
        // against.
        BigDecimal wallet = StandInServer.state().balance(5, "wallet", "SSG");
        BigDecimal market = StandInServer.state().balance(5, "market", "SSG");
        ((EditText) activity.findViewById(R.id.account_trans_input)).setText("12.5");
        activity.findViewById(R.id.account_trans_submit).performClick();
        TestDevice.enterPayPassword("123456");

        TestDevice.waitFor("the transfer", () -> activity.getString(R.string.account_trans_success).equals(ShadowToast.getTextOfLatestToast()));
        // compareTo rather than equals, so a different scale such as 12.50 against 12.5 still
        // counts as equal; the wallet falls and the market rises by the same 12.5.
        assertEquals(0, wallet.subtract(new BigDecimal("12.5")).compareTo(StandInServer.state().balance(5, "wallet", "SSG")));
        assertEquals(0, market.add(new BigDecimal("12.5")).compareTo(StandInServer.state().balance(5, "market", "SSG")));
    }

    @Test
    public void wrongPayPasswordMovesNothing() {
        AccountTransActivity activity = open();
        BigDecimal wallet = StandInServer.state().balance(5, "wallet", "SSG");
        ((EditText) activity.findViewById(R.id.account_trans_input)).setText("1");
        activity.findViewById(R.id.account_trans_submit).performClick();
        // This password differs from the one the wallet was imported with, so the payment is
        // refused.
        TestDevice.enterPayPassword("111111");

        TestDevice.waitFor("the answer", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the wallet balance must be unchanged.
        assertEquals(0, wallet.compareTo(StandInServer.state().balance(5, "wallet", "SSG")));
    }
}
