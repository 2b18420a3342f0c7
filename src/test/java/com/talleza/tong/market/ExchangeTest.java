package com.talleza.tong.market;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.utilslibrary.util.FormatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G9: buy and sell limit orders from a pair's screen; a crossing order trades at once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "w400dp-h2400dp")
public class ExchangeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Logs in, imports the wallet and opens the main screen (which loads the wallet's assets). */
    static void start(String tel) {
        Intent main = TestDevice.login(tel, "123456");
        TestDevice.importWallet("123456");
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The pair's screen, then its buy (0) or sell (1) button. */
    static ExchangeActivaty trade(String pair, int side) {
        KLineDetailActivity kline = KLineTest.openPair(pair);
        TestDevice.waitFor("the pair's price", () -> ((TextView) kline.findViewById(R.id.text1)).length() > 0);
        kline.findViewById(side == 0 ? R.id.btn_purchase : R.id.btn_sell_out).performClick();
        Intent intent = shadowOf(kline).getNextStartedActivity();
        return Robolectric.buildActivity(ExchangeActivaty.class, intent).setup().get();
    }

    static View form(ExchangeActivaty exchange) {
        for (Fragment fragment : exchange.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExchangeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Types price and amount and taps the buy or sell button. */
    static void order(View form, String price, String amount) {
        ((EditText) form.findViewById(R.id.frag_exchange_et_price)).setText(price);
        ((EditText) form.findViewById(R.id.frag_exchange_et_amount)).setText(amount);
        form.findViewById(R.id.frag_exchange_btn_trans).performClick();
    }

    @Test
    public void buyCrossingTheBestSellTradesAtItsPrice() {
        start("13800000007");
        ExchangeActivaty exchange = trade("TONG-USDT", 0);
        View form = form(exchange);
        BigDecimal ask = Market.best("TONG-USDT", "sell");
        BigDecimal tong = Market.balance(7, "TONG");
        BigDecimal usdt = Market.balance(7, "USDT");
        BigDecimal heidi = Market.balance(8, "USDT");
        TestDevice.waitFor("the book", () -> ((RecyclerView) form.findViewById(R.id.market_change_recyclerSell)).getChildCount() > 0);

        order(form, ask.toPlainString(), "10");
        Market.payPassword("123456");
        TestDevice.waitFor("the order", () -> exchange.getString(R.string.submit_successful).equals(ShadowToast.getTextOfLatestToast()));
        BigDecimal cost = ask.multiply(BigDecimal.TEN);
        assertEquals(0, tong.add(BigDecimal.TEN).compareTo(Market.balance(7, "TONG")));
        assertEquals(0, usdt.subtract(cost).compareTo(Market.balance(7, "USDT")));
        assertEquals(0, heidi.add(cost).compareTo(Market.balance(8, "USDT")));

        // the trade is the latest one of the pair
        exchange.findViewById(R.id.change_tab_newest).performClick();
        RecyclerView newest = exchange.findViewById(R.id.newest_trans_recyclerview);
        TestDevice.waitFor("the newest trade", () -> newest.getChildCount() > 0 && FormatUtils.formatNumber(ask.toPlainString())
                .equals(((TextView) newest.getChildAt(0).findViewById(R.id.item_exchange_newest_trans_price)).getText().toString()));
    }
}
