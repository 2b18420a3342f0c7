/*
 * Pays PC orders by trade number on PayConfirmActivity and compares balances in the server state
 * before and after. order builds the page from a query-string param with a fresh trade number,
 * then waits until both the order and the wallet's assets have loaded. One test pays two assets
 * plus a fee. The others are refused for a missing fee asset, too little balance or a wrong pay
 * password, and each refusal must open no screen and leave the TONG balance as it was.
 */
package com.talleza.tong.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.wallet.activitys.PayMerchantSuccessedActivity;
import com.talleza.tong.util.assest.WalletHelper;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An order paid by its trade number on the pay confirmation page (here a PC order, scan type 10010). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class TradeNoPayTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * assets and amounts are comma-separated lists paired by position, so TONG,USDT with 5,2.5
     * asks for 5 TONG and 2.5 USDT.
     */
    private PayConfirmActivity order(String assets, String amounts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class);
        // System.nanoTime gives each call its own out_trade_no.
        intent.putExtra("param", "partner_id=2019001&out_trade_no=pc" + System.nanoTime() + "&asset_code=" + assets + "&total_amount=" + amounts + "&subject=Tea&app_id=pc01");
        intent.putExtra("fromPC", true);
        PayConfirmActivity activity = Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
        TextView merchant = activity.findViewById(R.id.tv_merchant);
        // Both waits are needed before confirming. The merchant name shows the order has loaded,
        // and the wallet's assets must be present.
        TestDevice.waitFor("the order", () -> merchant.getText().length() > 0);
        TestDevice.waitFor("the wallet's assets", () -> WalletHelper.getInstance(activity).getWalletAssetBean() != null);
        return activity;
    }

    @Test
    public void pcOrderIsPaidFromTheWalletToTheMerchant() {
        TestDevice.login("13800000003", "123456");
        TestDevice.importWallet("123456");
        StandInState state = StandInServer.state();
        BigDecimal carol = state.balance(3, "wallet", "TONG"), dave = state.balance(4, "wallet", "TONG");
        BigDecimal carolUsdt = state.balance(3, "wallet", "USDT"), daveUsdt = state.balance(4, "wallet", "USDT");
        BigDecimal wec = state.balance(3, "wallet", "WEC");

        // an order of two assets, a row each, both lines seen on the page
        PayConfirmActivity activity = order("TONG,USDT", "5,2.5");
        RecyclerView lines = activity.findViewById(R.id.rv_list);
        // Ui.seen checks that both amount rows are visible on the page, not only held by the
        // adapter, whose count of 2 is checked below.
        TestDevice.waitFor("both lines seen", () -> Ui.seen(Ui.find(lines, "5")) && Ui.seen(Ui.find(lines, "2.5")));
        assertEquals("Tong 体验店", ((TextView) activity.findViewById(R.id.tv_merchant)).getText().toString());
        assertEquals("Tea", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        TestDevice.tap(activity.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("123456");

        // Payment opens PayMerchantSuccessedActivity, whose amount line joins the assets, a colon
        // and the amounts: TONG,USDT:5,2.5.
        Intent done = Taps.nextScreen(activity);
        assertEquals(PayMerchantSuccessedActivity.class.getName(), done.getComponent().getClassName());
        PayMerchantSuccessedActivity receipt = Robolectric.buildActivity(PayMerchantSuccessedActivity.class, done).setup().get();
        assertEquals("TONG,USDT:5,2.5", ((TextView) receipt.findViewById(R.id.tv_pay_amount_code)).getText().toString());
        // Each asset moves in full from user 3 to user 4, and user 3 alone also loses the 0.01 WEC
        // fee.
        TransferTest.same(carol.subtract(new BigDecimal("5")), state.balance(3, "wallet", "TONG"));
        TransferTest.same(dave.add(new BigDecimal("5")), state.balance(4, "wallet", "TONG"));
        TransferTest.same(carolUsdt.subtract(new BigDecimal("2.5")), state.balance(3, "wallet", "USDT"));
        TransferTest.same(daveUsdt.add(new BigDecimal("2.5")), state.balance(4, "wallet", "USDT"));
        // and the fee the pay page shows
        TransferTest.same(wec.subtract(new BigDecimal("0.01")), state.balance(3, "wallet", "WEC"));
    }

    @Test
    public void aPayerWithoutTheFeesAssetPaysNothing() {
        // Judy's wallet holds TONG, and no WEC for the fee
        TestDevice.login("13800000010", "123456");
        // Account 13800000010 is user 10 in the balance calls.
        TestDevice.importWallet("123456");
        StandInState state = StandInServer.state();
        BigDecimal judy = state.balance(10, "wallet", "TONG");

        PayConfirmActivity activity = order("TONG", "5");
        TestDevice.tap(activity.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("123456");
        // The refusal is read from the latest toast. After it, no screen may be started and the
        // TONG balance must be unchanged.
        TestDevice.waitFor("the server's refusal", () -> "WEC 余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(judy, state.balance(10, "wallet", "TONG"));
    }

    @Test
    public void tooLittleBalanceOrAWrongPayPasswordPaysNothing() {
        TestDevice.login("13800000003", "123456");
        TestDevice.importWallet("123456");
        StandInState state = StandInServer.state();
        BigDecimal carol = state.balance(3, "wallet", "TONG");

        // The amount is one more than user 3's TONG balance. toPlainString keeps it out of
        // exponent notation in the query string.
        PayConfirmActivity activity = order("TONG", carol.add(BigDecimal.ONE).toPlainString());
        TestDevice.tap(activity.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the server's refusal", () -> "TONG 余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same page is confirmed again with a wrong password. The wait passes on any toast
        // other than the balance refusal.
        TestDevice.tap(activity.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("654321");
        TestDevice.waitFor("the wrong password refused", () -> !"TONG 余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Neither attempt may move any of user 3's TONG.
        assertEquals(carol, state.balance(3, "wallet", "TONG"));
    }
}
