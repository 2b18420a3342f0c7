/*
 * Robolectric tests for the market list reached from the wallet: its tabs per counter asset plus a
 * watchlist, sorting by the price header, and the search screen with its favourite toggle.
 * openMarket walks from MyWalletActivity to MarketMainActivity as a tap does. row and rows read
 * the RecyclerView of the MarketFragment2 whose "title" argument matches. They see only laid-out
 * children, so the tests poll with waitFor until counts or order match. leave pauses every screen
 * Market.open registered.
 */
package com.talleza.tong.market;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.MarketMainActivity;
import com.talleza.tong.mvp.views.market.activity.SearchCodeActivity;
import com.talleza.tong.mvp.views.market.fragments.MarketFragment2;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market's pairs, one tab per counter asset and one of favourites, sorted by a header; the search. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w400dp-h2400dp")
public class MarketListTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @After
    public void leave() {
        // Stops the refresh timers of every screen the test opened, the market screen included,
        // before the next test.
        Market.leaveAll();
    }

    /** The tab's row at the position. */
    static View row(MarketMainActivity activity, String title, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A tab is recognised by its "title" argument, not by its position. A fragment without
            // a view yet is skipped.
            if (fragment instanceof MarketFragment2 && fragment.getView() != null
                    && title.equals(fragment.getArguments().getString("title"))) {
                // getChildAt gives a laid-out child, so it returns null when the position lies
                // beyond what the list has drawn.
                return ((RecyclerView) fragment.getView().findViewById(R.id.rv_list)).getChildAt(position);
            }
        }
        return null;
    }

    /** The pairs the tab shows, as "BASE/COUNTER" in screen order. */
    static List<String> rows(MarketMainActivity activity, String title) {
        List<String> rows = new ArrayList<>();
        // If several fragments carry the same title, their rows are appended in fragment order. If
        // none match, the list stays empty, so "[]" is also what a missing tab gives.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketFragment2 && fragment.getView() != null
                    && title.equals(fragment.getArguments().getString("title"))) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // Joins the item_status_code text with the item_tab_code text and removes
                    // spaces only from the second, which gives the "BASE/COUNTER" form the
                    // assertions use.
                    rows.add(((TextView) row.findViewById(R.id.item_status_code)).getText()
                            + ((TextView) row.findViewById(R.id.item_tab_code)).getText().toString().replace(" ", ""));
                }
            }
        }
        return rows;
    }

    /** From the wallet's market account to the market, as the user goes. */
    static ActivityController<MarketMainActivity> openMarket() {
        // Extra 1 opens the wallet on its second page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("extra_intent_pager", 1);
        MyWalletActivity wallet = Market.open(MyWalletActivity.class, intent).get();
        // The second attached fragment is taken to be the market account page; the tap below needs
        // its view to exist already.
        Fragment marketAccount = wallet.getSupportFragmentManager().getFragments().get(1);
        marketAccount.getView().findViewById(R.id.ly_acount_market_transaction).performClick();
        // The tap only records the intent, so the test checks it targets MarketMainActivity and
        // opens it through Market.open, which registers it for leaveAll.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MarketMainActivity.class.getName(), next.getComponent().getClassName());
        return Market.open(MarketMainActivity.class, next);
    }

    @Test
    public void pairsPerCounterAssetSortedByPrice() {
        TestDevice.login("13800000007", "123456");
        MarketMainActivity market = openMarket().get();
        TestDevice.waitFor("the USDT pairs", () -> rows(market, "USDT").size() == 2);
        // Before any sort the USDT tab lists TONG before BTC, and the BTC tab holds only TONG/BTC.
        assertEquals("[TONG/USDT, BTC/USDT]", rows(market, "USDT").toString());
        assertEquals("[TONG/BTC]", rows(market, "BTC").toString());
        TabLayout tabs = market.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's title view must pass Ui.readable, checked for every tab the TabLayout
            // holds.
            assertTrue(Ui.readable(tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)));
        }

        // the first tap on a header sorts by it with the comparator's order, the second reverses it
        market.findViewById(R.id.market_status_layout_price).performClick();
        // The first tap on the price header puts BTC/USDT first; the second tap reverses it.
        TestDevice.waitFor("BTC first", () -> rows(market, "USDT").toString().equals("[BTC/USDT, TONG/USDT]"));
        market.findViewById(R.id.market_status_layout_price).performClick();
        TestDevice.waitFor("TONG first", () -> rows(market, "USDT").toString().equals("[TONG/USDT, BTC/USDT]"));

        // a row opens its pair
        row(market, "USDT", 1).performClick();
        Intent pair = shadowOf(market).getNextStartedActivity();
        assertEquals(KLineDetailActivity.class.getName(), pair.getComponent().getClassName());
        assertEquals("BTC-USDT", pair.getStringExtra("EXTRA_CODE_PAIRE"));
    }

    @Test
    public void anEmptyWatchlistSortsAndRefreshes() {
        // This user's watchlist is empty, which the test relies on.
        TestDevice.login("13800000008", "123456");
        MarketMainActivity market = openMarket().get();
        TestDevice.waitFor("the USDT pairs", () -> rows(market, "USDT").size() == 2);
        String watchlist = market.getString(R.string.status_tab_custom);
        TabLayout tabs = market.findViewById(R.id.tabLayout);
        // Tab 0 is selected before the price header is tapped, so the sort is applied while that
        // tab is shown.
        tabs.getTabAt(0).select();
        market.findViewById(R.id.market_status_layout_price).performClick();
        // the next refresh, then the tab left and chosen again: its sort stays, with nothing to sort
        Object shown = ReflectionHelpers.getField(market, "statusesByTitle");
        TestDevice.waitFor("the next refresh", () -> ReflectionHelpers.getField(market, "statusesByTitle") != shown);
        // Leaving tab 0 and selecting it again makes the screen reapply its sort state to an empty
        // list.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        assertEquals("[]", rows(market, watchlist).toString());
        // The price sort icon is still visible, so the header's sort survived both the refresh and
        // the tab change.
        assertEquals(View.VISIBLE, market.findViewById(R.id.market_status_icon_price).getVisibility());
    }

    @Test
    public void searchTogglesAFavouriteAndOpensThePair() {
        TestDevice.login("13800000007", "123456");
        ActivityController<MarketMainActivity> controller = openMarket();
        MarketMainActivity market = controller.get();
        TestDevice.waitFor("the USDT pairs", () -> rows(market, "USDT").size() == 2);
        boolean before = Market.favourite(7, "TONG-USDT");
        String watchlist = market.getString(R.string.status_tab_custom);
        // The watchlist tab must match the server's favourite record before the search changes it.
        assertEquals(before, rows(market, watchlist).contains("TONG/USDT"));

        market.findViewById(R.id.frag_market_top_search).performClick();
        // Pausing the market screen as it goes behind the search stops its refreshes. Resuming it
        // later is what brings the watchlist up to date.
        controller.pause();
        SearchCodeActivity search = Market.open(SearchCodeActivity.class, shadowOf(market).getNextStartedActivity()).get();
        RecyclerView results = search.findViewById(R.id.search_code_recyclerview);
        TestDevice.waitFor("the pairs to search", () -> results.getAdapter() != null);
        ((EditText) search.findViewById(R.id.search_content)).setText("ton");
        // Typing "ton" leaves the two TONG pairs, with the USDT pair first.
        TestDevice.waitFor("two results", () -> results.getChildCount() == 2);
        View first = results.getChildAt(0);
        assertEquals("TONG / USDT", ((TextView) first.findViewById(R.id.row_search_code_name)).getText().toString());
        assertEquals("TONG / BTC", ((TextView) results.getChildAt(1).findViewById(R.id.row_search_code_name)).getText().toString());

        first.findViewById(R.id.row_earch_coolet_layout).performClick();
        TestDevice.waitFor("the favourite toggled on the server", () -> Market.favourite(7, "TONG-USDT") != before);
        // If the pair was a favourite, the icon must turn to market_icon_collecte; otherwise it
        // must turn to market_icon_collected.
        int icon = before ? R.mipmap.market_icon_collecte : R.mipmap.market_icon_collected;
        // The shadow's created-from resource id tells which icon the ImageView was given.
        TestDevice.waitFor("the row's icon", () -> shadowOf(((ImageView) results.getChildAt(0)
                .findViewById(R.id.row_search_collect)).getDrawable()).getCreatedFromResId() == icon);

        results.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(KLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TONG-USDT", detail.getStringExtra("EXTRA_CODE_PAIRE"));

        // Only after resume does the market screen reload, and its watchlist then reflects the
        // toggle made in the search.
        controller.resume();
        TestDevice.waitFor("the watchlist", () -> rows(market, watchlist).contains("TONG/USDT") != before);
    }
}
