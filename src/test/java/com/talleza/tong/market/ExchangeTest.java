package com.talleza.tong.market;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity;
import com.talleza.tong.mvp.views.market.activity.OrderListActivity;
import com.talleza.standin.StandInServer;
import com.google.gson.JsonObject;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.utilslibrary.util.FormatUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy and sell limit orders from a pair's screen (a crossing order trades at once and shows
 * in the trades, the history and the K-line), the current orders and their cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w400dp-h2400dp")
public class ExchangeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void leave() {
        Market.leaveAll();
    }

    /** Logs in, imports the wallet and opens the main screen (which loads the wallet's assets). */
    static void start(String tel) {
        // The pay password is the one later typed with enterPayPassword. The main screen is opened
        // last so the imported wallet's assets are loaded.
        Intent main = TestDevice.login(tel, "123456");
        TestDevice.importWallet("123456");
        Market.open(MainActivity.class, main);
    }

    /** The pair's screen, then its buy (0) or sell (1) button. */
    static ExchangeActivaty trade(String pair, int side) {
        KLineDetailActivity kline = KLineTest.openPair(pair);
        // The buy and sell buttons are used only after the pair's price has shown.
        TestDevice.waitFor("the pair's price", () -> ((TextView) kline.findViewById(R.id.text1)).length() > 0);
        // Side 0 means buy; any other value means sell.
        kline.findViewById(side == 0 ? R.id.btn_purchase : R.id.btn_sell_out).performClick();
        Intent intent = shadowOf(kline).getNextStartedActivity();
        return Market.open(ExchangeActivaty.class, intent).get();
    }

    /**
     * Returns the view of the first ExchangeFragment the activity holds, or null if it holds none;
     * callers use the result without a null check.
     */
    static View form(ExchangeActivaty exchange) {
        for (Fragment fragment : exchange.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExchangeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Types price and amount and taps the buy or sell button (a moment after any earlier tap). */
    static void order(View form, String price, String amount) {
        ((EditText) form.findViewById(R.id.frag_exchange_et_price)).setText(price);
        ((EditText) form.findViewById(R.id.frag_exchange_et_amount)).setText(amount);
        // TestDevice.tap is used here, while the list buttons elsewhere are clicked directly with
        // performClick.
        TestDevice.tap(form.findViewById(R.id.frag_exchange_btn_trans));
    }

    /** The order list the form's button opens (market_change_current_order or market_change_history_order). */
    static OrderListActivity orders(ExchangeActivaty exchange, int button) {
        // The current-orders and history buttons live in the form, not the activity layout, so
        // they are found through form().
        form(exchange).findViewById(button).performClick();
        Intent intent = shadowOf(exchange).getNextStartedActivity();
        return Market.open(OrderListActivity.class, intent).get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Matches the latest toast exactly. An identical earlier toast would satisfy the wait at once,
     * which is why the tests reset toasts before a repeated success message.
     */
    static void waitForToast(String text) {
        TestDevice.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user's open offers of the pair at the price on the server. */
    static int offers(int user, String pair, String price) {
        // Counts offers from the server table, not the UI. The price is matched with compareTo, so
        // "9.5" also matches a stored 9.50.
        int count = 0;
        for (JsonObject offer : StandInServer.state().table("market_offers").values()) {
            if (offer.get("user_id").getAsInt() == user && offer.get("pair").getAsString().equals(pair)
                    && offer.get("price").getAsBigDecimal().compareTo(new BigDecimal(price)) == 0) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void buyCrossingTheBestSellTradesAtItsPrice() {
        start("13800000007");
        ExchangeActivaty exchange = trade("TONG-USDT", 0);
        // The screen opened from the buy button shows the buy tab.
        assertTrue(Ui.readable(exchange.findViewById(R.id.change_tab_buy)));
        View form = form(exchange);
        // Snapshots are taken before the order: the best ask, user 7's TONG and USDT, and user 8's
        // USDT. User 8 is the seller whose offer is expected to fill.
        BigDecimal ask = Market.best("TONG-USDT", "sell");
        BigDecimal tong = Market.balance(7, "TONG");
        BigDecimal usdt = Market.balance(7, "USDT");
        BigDecimal heidi = Market.balance(8, "USDT");
        // Waits for the sell side of the book to load before the order is placed.
        TestDevice.waitFor("the book", () -> ((RecyclerView) form.findViewById(R.id.market_change_recyclerSell)).getChildCount() > 0);

        order(form, ask.toPlainString(), "10");
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the order", () -> exchange.getString(R.string.submit_successful).equals(ShadowToast.getTextOfLatestToast()));
        // cost is the ask times 10. For example, an ask of 9.8 gives 98: user 7 gains 10 TONG and
        // loses 98 USDT, and user 8 gains 98 USDT.
        BigDecimal cost = ask.multiply(BigDecimal.TEN);
        // compareTo == 0 compares values regardless of scale, unlike equals.
        assertEquals(0, tong.add(BigDecimal.TEN).compareTo(Market.balance(7, "TONG")));
        assertEquals(0, usdt.subtract(cost).compareTo(Market.balance(7, "USDT")));
        assertEquals(0, heidi.add(cost).compareTo(Market.balance(8, "USDT")));

        // the trade is the latest one of the pair
        exchange.findViewById(R.id.change_tab_newest).performClick();
        RecyclerView newest = exchange.findViewById(R.id.newest_trans_recyclerview);
        // The first row of the newest-trades list must show the ask, formatted the way the app
        // formats amounts.
        TestDevice.waitFor("the newest trade", () -> newest.getChildCount() > 0 && FormatUtils.formatAmount(ask.toPlainString())
                .equals(((TextView) newest.getChildAt(0).findViewById(R.id.item_exchange_newest_trans_price)).getText().toString()));

        // The trade heads the history; its detail shows the price
        OrderListActivity history = orders(exchange, R.id.market_change_history_order);
        RecyclerView trades = history.findViewById(R.id.history_order_recyclerview);
        TestDevice.waitFor("the history", () -> trades.getChildCount() > 0);
        View row = trades.getChildAt(0);
        assertEquals("TONG/USDT", text(row, R.id.item_trade_code_pair));
        assertEquals(exchange.getString(R.string.buy_tab), text(row, R.id.item_trade_direction));
        assertEquals(FormatUtils.formatAmount("10"), text(row, R.id.item_trade_main_code_amount));
        row.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        OrderDetailActivity trade = Market.open(OrderDetailActivity.class, detail).get();
        assertEquals("1 TONG = " + FormatUtils.formatAmount(ask.doubleValue()) + " USDT", text(trade.getWindow().getDecorView(), R.id.order_detail_price));
        assertEquals(FormatUtils.formatAmount("10") + " TONG", text(trade.getWindow().getDecorView(), R.id.order_detail_amount));
        assertEquals(FormatUtils.formatAmount(cost) + "USDT", text(trade.getWindow().getDecorView(), R.id.order_detail_total_trans));

        // The day's candle, still forming, closes at the trade's price
        KLineDetailActivity kline = KLineTest.openPair("TONG-USDT");
        // The list kept under klineData is read repeatedly until its last, still-forming candle
        // closes at the ask.
        TestDevice.waitFor("the forming candle", () -> {
            List<?> candles = Market.candles(kline, "klineData");
            return !candles.isEmpty() && ask.compareTo(new BigDecimal(((KLineEntity) candles.get(candles.size() - 1)).getC())) == 0;
        });

        // A sale: the 10 TONG sold at the best buy; its detail heads with the USDT received
        BigDecimal bid = Market.best("TONG-USDT", "buy");
        ExchangeActivaty sale = trade("TONG-USDT", 1);
        // Clears the earlier success toast so the wait below sees the sale's own toast.
        ShadowToast.reset();
        // No pay password is entered for this second order; the earlier order in the same run
        // already supplied it.
        order(form(sale), bid.toPlainString(), "10");
        waitForToast(sale.getString(R.string.submit_successful));
        OrderListActivity sales = orders(sale, R.id.market_change_history_order);
        RecyclerView sold = sales.findViewById(R.id.history_order_recyclerview);
        // The wait checks the direction column as well, because the earlier buy could still head
        // the history.
        TestDevice.waitFor("the sale in the history", () -> sold.getChildCount() > 0
                && sale.getString(R.string.sell_tab).equals(text(sold.getChildAt(0), R.id.item_trade_direction)));
        sold.getChildAt(0).performClick();
        Intent saleDetail = shadowOf(sales).getNextStartedActivity();
        View receipt = Market.open(OrderDetailActivity.class, saleDetail).get().getWindow().getDecorView();
        // A sale's detail labels the amount as total received (total_get): the bid times 10.
        assertEquals(sale.getString(R.string.total_get), text(receipt, R.id.order_detail_cast_desc));
        assertEquals(FormatUtils.formatAmount(bid.multiply(BigDecimal.TEN)), text(receipt, R.id.order_detail_cast));
        assertEquals(FormatUtils.formatAmount(bid.multiply(BigDecimal.TEN)) + "USDT", text(receipt, R.id.order_detail_total_trans));
    }

    @Test
    public void sellRestsInCurrentOrdersUntilCancelled() {
        start("13800000007");
        ExchangeActivaty exchange = trade("TONG-USDT", 1);
        View form = form(exchange);
        BigDecimal tong = Market.balance(7, "TONG");
        // The count of existing offers at 9.5 is the baseline, so seeded offers at that price do
        // not affect the check.
        int before = offers(7, "TONG-USDT", "9.5");
        order(form, "9.5", "5");
        TestDevice.enterPayPassword("123456");
        waitForToast(exchange.getString(R.string.submit_successful));
        assertEquals(before + 1, offers(7, "TONG-USDT", "9.5"));
        // Placing the resting sell of 5 TONG takes 5 TONG off the balance.
        assertEquals(0, tong.subtract(new BigDecimal(5)).compareTo(Market.balance(7, "TONG")));

        OrderListActivity current = orders(exchange, R.id.market_change_current_order);
        RecyclerView list = current.findViewById(R.id.history_order_recyclerview);
        TestDevice.waitFor("the open offer", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(exchange.getString(R.string.sell_tab), text(row, R.id.item_offer_direction));
        assertEquals("TONG/USDT", text(row, R.id.item_offer_code_pair));
        assertEquals(FormatUtils.formatAmount(9.5), text(row, R.id.item_offer_price));
        // The row count is kept so the wait below can detect the removal of exactly one row.
        int rows = list.getAdapter().getItemCount();

        // Its cancel button (the pay password is known since the order)
        row.findViewById(R.id.item_offer_cancel).performClick();
        TestDevice.waitFor("the row gone", () -> list.getAdapter().getItemCount() == rows - 1);
        // After cancelling, the offer count returns to the baseline and the reserved 5 TONG comes
        // back.
        assertEquals(before, offers(7, "TONG-USDT", "9.5"));
        assertEquals(0, tong.compareTo(Market.balance(7, "TONG")));
    }

    @Test
    public void orderDetailCancelsAnOpenBuy() {
        start("13800000008");
        ExchangeActivaty exchange = trade("TONG-USDT", 0);
        BigDecimal usdt = Market.balance(8, "USDT");
        order(form(exchange), "0.01", "100");
        TestDevice.enterPayPassword("123456");
        waitForToast(exchange.getString(R.string.submit_successful));
        assertEquals(0, usdt.subtract(BigDecimal.ONE).compareTo(Market.balance(8, "USDT")));

        OrderListActivity current = orders(exchange, R.id.market_change_current_order);
        RecyclerView list = current.findViewById(R.id.history_order_recyclerview);
        TestDevice.waitFor("the open offer", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(current).getNextStartedActivity();
        OrderDetailActivity detail = Market.open(OrderDetailActivity.class, intent).get();
        View screen = detail.getWindow().getDecorView();
        assertTrue("Back on the title bar", Ui.readable(detail.findViewById(R.id.top_order_detail_backBnt)));
        // For this buy the detail inverts the price: 1 / 0.01 = 100, so it shows 1 USDT = 100
        // TONG.
        assertEquals("1 USDT = " + FormatUtils.formatAmount(100.0) + " TONG", text(screen, R.id.order_detail_price));

        detail.findViewById(R.id.order_detail_cancel).performClick();
        ((android.support.v7.app.AlertDialog) TestDevice.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("the detail closed", detail::isFinishing);
        // The detail finishes with RESULT_OK, and the locked 1 USDT is returned.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, usdt.compareTo(Market.balance(8, "USDT")));
        // Delivers the detail's result to the list screen, as returning to it on a device would.
        shadowOf(current).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // && binds tighter than ||. The wait ends either when the offer is gone on the server and
        // the list is empty, or when the first row no longer shows the cancelled price.
        TestDevice.waitFor("the list without it", () -> offers(8, "TONG-USDT", "0.01") == 0 && list.getChildCount() == 0
                || !text(list.getChildAt(0), R.id.item_offer_price).equals(FormatUtils.formatAmount(100.0)));
    }

    @Test
    public void cancelAllTakesEveryOpenOfferOff() {
        start("13800000007");
        ExchangeActivaty exchange = trade("TONG-USDT", 1);
        View form = form(exchange);
        BigDecimal tong = Market.balance(7, "TONG");
        order(form, "9.6", "2");
        TestDevice.enterPayPassword("123456");
        waitForToast(exchange.getString(R.string.submit_successful));
        ShadowToast.reset();
        // The second sell needs no pay password; together the two sells reserve 2 + 3 = 5 TONG.
        order(form, "9.7", "3");
        waitForToast(exchange.getString(R.string.submit_successful));
        assertEquals(0, tong.subtract(new BigDecimal(5)).compareTo(Market.balance(7, "TONG")));

        OrderListActivity current = orders(exchange, R.id.market_change_current_order);
        RecyclerView list = current.findViewById(R.id.history_order_recyclerview);
        TestDevice.waitFor("the open offers", () -> list.getChildCount() >= 2);
        // The title bar's right text button cancels every open offer after a confirmation.
        current.findViewById(R.id.top_normal_rightTextBnt).performClick();
        ((AlertDialog) TestDevice.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast(current.getString(R.string.cancel_roder_success));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, offers(7, "TONG-USDT", "9.6") + offers(7, "TONG-USDT", "9.7"));
        // After cancelling, the balance must be back at or above the snapshot.
        assertTrue(tong.compareTo(Market.balance(7, "TONG")) <= 0);
    }

    @Test
    public void emptyFieldsTooLittleBalanceAndAWrongPayPasswordPlaceNothing() {
        start("13800000008");
        ExchangeActivaty exchange = trade("TONG-USDT", 1);
        View form = form(exchange);
        BigDecimal tong = Market.balance(8, "TONG");

        // Empty price and amount are refused before any request is sent.
        order(form, "", "");
        waitForToast(exchange.getString(R.string.toast_price_count_empty));
        // An amount above the holding is refused with trans_amount_more_then_hold.
        order(form, "9.9", "100000000");
        waitForToast(exchange.getString(R.string.trans_amount_more_then_hold));

        order(form, "9.9", "1");
        // A wrong pay password is rejected by the server; the wait matches only part of the toast
        // text.
        TestDevice.enterPayPassword("654321");
        TestDevice.waitFor("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("支付密码错误"));
        // None of the three refused attempts created an offer at 9.9 or moved any TONG.
        assertEquals(0, offers(8, "TONG-USDT", "9.9"));
        assertEquals(0, tong.compareTo(Market.balance(8, "TONG")));
    }

    @Test
    public void bookRowsAndSteppersFillTheFormAndTheBookViewShowsOneSide() {
        // Signs in without importing a wallet; the book, the steppers and the book-view filter are
        // exercised without one.
        TestDevice.login("13800000008", "123456");
        ExchangeActivaty exchange = trade("TONG-USDT", 0);
        View form = form(exchange);
        RecyclerView sells = form.findViewById(R.id.market_change_recyclerSell);
        TestDevice.waitFor("the book", () -> sells.getChildCount() > 0);
        EditText price = form.findViewById(R.id.frag_exchange_et_price);
        EditText amount = form.findViewById(R.id.frag_exchange_et_amount);

        // Tapping the top sell row copies the best ask into the price field.
        sells.getChildAt(0).performClick();
        assertEquals(FormatUtils.formatAmount(Market.best("TONG-USDT", "sell").doubleValue()), price.getText().toString());
        // Two increments and one decrement leave 1 in the amount field, which fits steps of 1 from
        // an empty field.
        TestDevice.tap(form.findViewById(R.id.frag_exchange_amount_add));
        TestDevice.tap(form.findViewById(R.id.frag_exchange_amount_add));
        TestDevice.tap(form.findViewById(R.id.frag_exchange_amount_sub));
        assertEquals(FormatUtils.formatAmount(1.0), amount.getText().toString());
        // The total is price × amount, and with an amount of 1 it equals the best ask.
        assertEquals(FormatUtils.formatAmount(Market.best("TONG-USDT", "sell").doubleValue()),
                ((TextView) form.findViewById(R.id.frag_exchange_trans_total)).getText().toString());

        // the book view: buys only
        TestDevice.tap(form.findViewById(R.id.frag_exchange_layout_data_filter));
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.float_window_recyclerview);
        TestDevice.waitFor("the book views", () -> choices.getChildCount() == 3);
        choices.getChildAt(1).performClick();
        assertEquals(View.GONE, sells.getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.market_change_recyclerBuy).getVisibility());
    }
}
