package com.talleza.tong.market;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.market.activity.MarketMainActivity;
import com.talleza.tong.mvp.views.market.fragments.MarketFragment2;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G1: the market's pairs, one tab per counter asset and one of favourites, sorted by a header. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "w400dp-h2400dp")
public class MarketListTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** The pairs the tab shows, as "BASE/COUNTER" in screen order. */
    static List<String> rows(MarketMainActivity activity, String title) {
        List<String> rows = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketFragment2 && fragment.getView() != null
                    && title.equals(fragment.getArguments().getString("title"))) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    rows.add(((TextView) row.findViewById(R.id.item_status_code)).getText()
                            + ((TextView) row.findViewById(R.id.item_tab_code)).getText().toString().replace(" ", ""));
                }
            }
        }
        return rows;
    }

    /** From the wallet's market account to the market, as the user goes. */
    static MarketMainActivity openMarket() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("extra_intent_pager", 1);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        Fragment marketAccount = wallet.getSupportFragmentManager().getFragments().get(1);
        marketAccount.getView().findViewById(R.id.ly_acount_market_transaction).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MarketMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MarketMainActivity.class, next).setup().get();
    }

    @Test
    public void pairsPerCounterAssetSortedByPrice() {
        TestDevice.login("13800000007", "123456");
        MarketMainActivity market = openMarket();
        TestDevice.waitFor("the USDT pairs", () -> rows(market, "USDT").size() == 2);
        assertEquals("[TONG/USDT, BTC/USDT]", rows(market, "USDT").toString());
        assertEquals("[TONG/BTC]", rows(market, "BTC").toString());

        // the first tap on a header sorts by it with the comparator's order, the second reverses it
        market.findViewById(R.id.market_status_layout_price).performClick();
        TestDevice.waitFor("BTC first", () -> rows(market, "USDT").toString().equals("[BTC/USDT, TONG/USDT]"));
        market.findViewById(R.id.market_status_layout_price).performClick();
        TestDevice.waitFor("TONG first", () -> rows(market, "USDT").toString().equals("[TONG/USDT, BTC/USDT]"));
    }
}
