/*
 * Robolectric tests for the pair detail screen and the screens it starts, comparing what they show
 * with the server's records as Market reads them. Each test logs in, opens a pair with openPair,
 * then polls with TestDevice.waitFor until candles, ticker, book, trades or introduction match the
 * server. A tap that starts a screen does not launch it here. The test takes the next started
 * intent from the shadow, opens it with Market.open, and passes any result back with
 * receiveResult. leave pauses every screen opened that way after each test.
 */
package com.talleza.tong.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.KLineDetailLandActivity;
import com.talleza.tong.mvp.views.market.activity.SwitchCodeActivity;
import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragment;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pair's K-line, its ticker and favourite, older candles, other periods, full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w400dp-h2400dp")
public class KLineTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @After
    public void leave() {
        // Pauses every controller Market.open registered during the test and clears the list, so
        // their refresh timers stop before the next test.
        Market.leaveAll();
    }

    /** The pair's screen as a search result, a market row or home's code 11 opens it. */
    static KLineDetailActivity openPair(String pair) {
        // The pair goes in with a dash; the title shows it with a slash, so TONG-USDT is shown as
        // TONG/USDT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KLineDetailActivity.class)
                .putExtra("EXTRA_CODE_PAIRE", pair);
        // setup() takes the screen through create, start and resume before get returns it, and
        // Market.open records the controller for leaveAll.
        return Market.open(KLineDetailActivity.class, intent).get();
    }

    /** Taps a period (0 time-sharing, 1 15 min, 2 1 hour, 3 day, 4 week) under the chart. */
    static void choosePeriod(Activity activity, int index) {
        GridView periods = activity.findViewById(R.id.gv_popu);
        // getView with a null convertView inflates a fresh item instead of looking for the one on
        // screen, so this works even when the grid has not laid out its children.
        View item = periods.getAdapter().getView(index, null, periods);
        // The click goes to ll_content inside that item, so it reaches whatever listener the
        // adapter's getView attached there.
        item.findViewById(R.id.ll_content).performClick();
    }

    static View tab(KLineDetailActivity kline, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type. It returns null if
        // none matches or that fragment's view is not created yet, and the caller's next
        // findViewById then throws.
        for (Fragment fragment : kline.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void tickerCandlesOlderCandlesOtherPeriodsAndFavourite() {
        TestDevice.login("13800000007", "123456");
        KLineDetailActivity kline = openPair("TONG-USDT");
        assertEquals("TONG/USDT", ((TextView) kline.findViewById(R.id.tv_title_center)).getText().toString());
        TextView price = kline.findViewById(R.id.text1);
        // The screen's price must equal the server's latest trade price for the pair, passed
        // through FormatUtils.formatNumber with 12 as the portrait screen formats it.
        TestDevice.waitFor("the last price", () -> FormatUtils.formatNumber(Market.lastPrice("TONG-USDT").doubleValue(), 12)
                .equals(price.getText().toString()));
        assertEquals(View.GONE, kline.findViewById(R.id.ly_limit_time).getVisibility());

        // a day a candle, 200 a page (and the day's own while it forms); older ones when the chart
        // is dragged back to its oldest
        TestDevice.waitFor("a page of day candles", () -> Market.candles(kline, "klineData").size() >= 200);
        TestDevice.waitFor("the ticker seen once the candles loaded", () -> Ui.seen(price));
        // Starts at x=10 and makes 80 moves of 50 px, ending at x=4010, which is far enough to
        // scroll the chart to its oldest candle and make it ask for the previous page.
        Market.dragRight(kline.findViewById(R.id.kLineChartView), 4000);
        // More than 250 can only come from a second page appended to the first 200.
        TestDevice.waitFor("older day candles", () -> Market.candles(kline, "klineData").size() > 250);

        choosePeriod(kline, 2);
        // After the day list grew past 250, a size of 201 or less shows the hour page replaced the
        // list rather than being appended to it: 200 candles plus the one still forming.
        TestDevice.waitFor("a page of hour candles", () -> Market.candles(kline, "klineData").size() <= 201);

        // Read from the server's market_collects table under the key "7#TONG-USDT", so the test
        // holds whichever state the data starts in.
        boolean before = Market.favourite(7, "TONG-USDT");
        // The icon's tag is null until the screen learns the favourite state; after that it is 1
        // for a favourite and 0 for not.
        TestDevice.waitFor("the favourite icon", () -> kline.findViewById(R.id.iv_collect).getTag() != null);
        assertEquals(before ? 1 : 0, kline.findViewById(R.id.iv_collect).getTag());
        kline.findViewById(R.id.iv_collect).performClick();
        // Both the server record and the icon's tag must flip, so the test fails if only one of
        // them changed.
        TestDevice.waitFor("the favourite toggled", () -> Market.favourite(7, "TONG-USDT") != before
                && kline.findViewById(R.id.iv_collect).getTag().equals(before ? 0 : 1));
    }

    @Test
    public void fullScreenChartHandsItsPeriodBack() {
        TestDevice.login("13800000007", "123456");
        KLineDetailActivity kline = openPair("BTC-USDT");
        // Same reflective read of klineData; more than 50 candles means the day page has loaded.
        TestDevice.waitFor("day candles", () -> Market.candles(kline, "klineData").size() > 50);
        // A pair without a DTO note still shows its name
        View introduction = tab(kline, IntroductionFragment.class);
        TestDevice.waitFor("the introduction", () -> text(introduction, R.id.tv_project_name).equals("Bitcoin(BTC)"));
        assertTrue(introduction.findViewById(R.id.tv_project_name).isShown());
        kline.findViewById(R.id.iv_to_land).performClick();
        // The landscape screen is not started for the test; only its intent is recorded.
        Intent intent = shadowOf(kline).getNextStartedActivity();
        assertEquals(KLineDetailLandActivity.class.getName(), intent.getComponent().getClassName());
        // The period travels as its grid index, so 3 means the day period the portrait chart
        // shows.
        assertEquals(3, intent.getIntExtra("selectItem", -1));

        KLineDetailLandActivity land = Market.open(KLineDetailLandActivity.class, intent).get();
        // The landscape screen keeps its candles in a field named dataList instead of klineData.
        TestDevice.waitFor("the landscape candles", () -> Market.candles(land, "dataList").size() > 50);
        TextView price = land.findViewById(R.id.tv_price);
        // Unlike portrait, the landscape price is compared with String.valueOf of the double, with
        // no FormatUtils formatting.
        TestDevice.waitFor("the last price", () -> String.valueOf(Market.lastPrice("BTC-USDT").doubleValue())
                .equals(price.getText().toString()));
        TestDevice.waitFor("the landscape ticker seen", () -> Ui.seen(price));
        int days = Market.candles(land, "dataList").size();
        choosePeriod(land, 2);
        // The hour page is expected to hold more candles than the day page did, so comparing sizes
        // is enough to see the switch.
        TestDevice.waitFor("hour candles", () -> Market.candles(land, "dataList").size() > days);

        // The back key goes through onKeyDown so the screen's own handler sets its result before
        // finishing.
        land.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(land.isFinishing());
        // The result carries the period the user last chose, index 2 for the hour period, not the
        // day period it was opened with.
        assertEquals(2, shadowOf(land).getResultIntent().getIntExtra("selectItem", -1));
        // Delivers the landscape screen's result to the portrait screen as the answer to the
        // intent it started, which is how it learns the new period.
        shadowOf(kline).receiveResult(intent, Activity.RESULT_OK, shadowOf(land).getResultIntent());
        TestDevice.waitFor("hour candles in portrait", () -> Market.candles(kline, "klineData").size() > days);
        // the hour candles replace the day ones: one series, oldest first
        List<?> candles = Market.candles(kline, "klineData");
        // Starting at 1 compares each candle with the previous one. The check requires every t to
        // be strictly larger, so the list must rise in time with no duplicates. An empty or
        // single-candle list passes.
        for (int i = 1; i < candles.size(); i++) {
            assertTrue("candle " + i + " is older than the one before", ((KLineEntity) candles.get(i)).t > ((KLineEntity) candles.get(i - 1)).t);
        }
    }

    @Test
    public void bookLatestTradesAndIntroductionOfThePair() {
        TestDevice.login("13800000007", "123456");
        KLineDetailActivity kline = openPair("TONG-USDT");

        // The best buy and the best sell the server holds side by side in the first row
        ListView book = tab(kline, EntrustFragment.class).findViewById(R.id.sell_list);
        TestDevice.waitFor("the book", () -> book.getAdapter().getCount() > 2);
        // Rows 0 and 1 come before the prices. Row 1 holds the column titles, as the title switch
        // test reads, so row 2 is the first with a buy and a sell price.
        View best = book.getAdapter().getView(2, null, book);
        // Market.best takes the highest buy and the lowest sell among the pair's open offers on
        // the server.
        assertEquals(FormatUtils.formatNumber(Market.best("TONG-USDT", "buy").toPlainString(), 12), text(best, R.id.tv_buy_price));
        assertEquals(FormatUtils.formatNumber(Market.best("TONG-USDT", "sell").toPlainString(), 12), text(best, R.id.tv_sell_price));

        // The latest trade first
        RecyclerView trades = tab(kline, DealFragment.class).findViewById(R.id.recycler);
        // The wait needs more than one laid-out trade row and a price view in the first, so the
        // assertion below never reads an empty or half-bound row.
        TestDevice.waitFor("the trades", () -> trades.getChildCount() > 1 && trades.getChildAt(0).findViewById(R.id.tv_price) != null);
        // Trade prices are formatted with 10 where the ticker uses 12, matching how the trade rows
        // display them.
        assertEquals(FormatUtils.formatNumber(Market.lastPrice("TONG-USDT").toPlainString(), 10),
                text(trades.getChildAt(0), R.id.tv_price));

        // The base asset's introduction
        View introduction = tab(kline, IntroductionFragment.class);
        TestDevice.waitFor("the introduction", () -> text(introduction, R.id.tv_project_name).equals("Tong(TONG)"));
        // Issue date and circulation are compared as the exact strings the screen sets, with no
        // number formatting.
        assertEquals("2018-03-01", text(introduction, R.id.tv_issue_date));
        assertEquals("350000000", text(introduction, R.id.tv_total_circulation));
        assertEquals(View.VISIBLE, introduction.findViewById(R.id.ly_intro).getVisibility());
    }

    @Test
    public void switchThePairFromItsTitle() {
        // A different user from the other tests, so favourites changed there do not matter here.
        TestDevice.login("13800000008", "123456");
        KLineDetailActivity kline = openPair("TONG-USDT");
        kline.findViewById(R.id.top_normal_center_layout).performClick();
        Intent intent = shadowOf(kline).getNextStartedActivity();
        // The switcher is told the current pair so it can mark it.
        assertEquals("TONG-USDT", intent.getStringExtra(SwitchCodeActivity.extraCodePair));

        SwitchCodeActivity switcher = Market.open(SwitchCodeActivity.class, intent).get();
        RecyclerView pairs = switcher.findViewById(R.id.search_code_recyclerview);
        // The three pairs are TONG/USDT, BTC/USDT and TONG/BTC, as the market list tests show.
        TestDevice.waitFor("every pair", () -> pairs.getChildCount() == 3);
        ((EditText) switcher.findViewById(R.id.search_content)).setText("btc");
        // Typing "btc" filters the list to two pairs. The first row shows its pair with spaces
        // around the slash.
        TestDevice.waitFor("the BTC pairs", () -> pairs.getChildCount() == 2
                && text(pairs.getChildAt(0), R.id.row_search_code_name).equals("BTC / USDT"));
        pairs.getChildAt(0).performClick();
        // A tap on a row finishes the switcher with the chosen pair as its result, using the same
        // extra the request used.
        assertTrue(switcher.isFinishing());
        Intent result = shadowOf(switcher).getResultIntent();
        assertEquals("BTC-USDT", result.getStringExtra(SwitchCodeActivity.extraCodePair));

        shadowOf(kline).receiveResult(intent, Activity.RESULT_OK, result);
        // Checked without waiting, so the title must change within the result callback itself.
        assertEquals("BTC/USDT", text(kline, R.id.tv_title_center));
        ListView book = tab(kline, EntrustFragment.class).findViewById(R.id.sell_list);
        // Getting row 1 again rebuilds the book's title row, which now names BTC as the base
        // asset.
        assertEquals("买入 数量(BTC)", text(book.getAdapter().getView(1, null, book), R.id.tv_title_left));
        TestDevice.waitFor("BTC's price", () -> FormatUtils.formatNumber(Market.lastPrice("BTC-USDT").doubleValue(), 12)
                .equals(text(kline, R.id.text1)));
    }
}
