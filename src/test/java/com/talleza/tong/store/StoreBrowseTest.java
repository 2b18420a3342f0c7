/*
 * Robolectric tests of the store's browsing screens against the server's data: the home lists, the
 * category levels, search with its saved history, and the results list with price sorting, a brand
 * filter and the shops tab. Each test logs in, opens an activity and polls with waitFor until a
 * list reaches the row count the data gives. It then taps, and checks either the Intent the screen
 * starts or the rows that follow. first reads a list's adapter data. The private fragmentList
 * finds the list inside a GoodsListActivity tab by fragment class.
 */
package com.talleza.tong.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsCategoryActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsListFragment;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsSearchActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreListFragment;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.data;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store's shop window: home, categories, search and results. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreBrowseTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** RouterUtil "20" opens the store home: categories (and the presale entry), recommended goods; a category opens. */
    @Test
    public void storeHomeShowsCategoriesAndGoods() {
        TestDevice.login(IVAN, "123456");
        ShopMainActivity home = open(ShopMainActivity.class);
        RecyclerView goods = home.findViewById(R.id.rv_recommend);
        RecyclerView nav = home.findViewById(R.id.rv_navigation);
        // Exact counts: 5 recommended goods and 4 category rows in the server's data. A change in
        // that data fails these waits.
        TestDevice.waitFor("recommended goods", () -> rows(goods) == 5);
        TestDevice.waitFor("categories", () -> rows(nav) == 4);
        tapRow(nav, 1);
        // Row 1 of the navigation opens the category whose ID extra is "2".
        assertEquals("2", next(home, GoodsCategoryActivity.class).getStringExtra("ID"));
    }

    /** A first-level category shows its second and third levels; a third-level one lists its goods. */
    @Test
    public void categoryLeadsToItsGoods() {
        TestDevice.login(IVAN, "123456");
        // ID 1 is a first-level category; its second level is expected to show 2 rows.
        GoodsCategoryActivity categories = open(new Intent(device(), GoodsCategoryActivity.class).putExtra("ID", "1"));
        RecyclerView details = categories.findViewById(R.id.rv_category_detail);
        TestDevice.waitFor("second-level categories", () -> rows(details) == 2);
        // Each second-level row holds its own list of third-level categories, under the layout id
        // rv_caregory_detail as spelt.
        RecyclerView third = StoreScreens.row(details, 0).findViewById(R.id.rv_caregory_detail);
        tapRow(third, 0);
        Intent list = next(categories, GoodsListActivity.class);
        // A third-level category passes its id with the level prefix, 3-111, and its name as the
        // search key.
        assertEquals("3-111", list.getStringExtra("id"));
        assertEquals("耳机", list.getStringExtra("key"));

        // 电源 lists its goods, though no goods' name holds the category's
        tapRow(third, 1);
        GoodsListActivity power = open(next(categories, GoodsListActivity.class));
        RecyclerView goods = fragmentList(power, GoodsListFragment.class);
        // Goods 104 is found by the category id alone, not by a match on its name.
        TestDevice.waitFor("the category's goods", () -> rows(goods) == 1 && "104".equals(this.<StoreRecommendBean>first(goods).getGoods_id()));
    }

    /** Hot words show; a typed word is searched and kept in the history. */
    @Test
    public void searchKeepsHistory() {
        TestDevice.login(IVAN, "123456");
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        RecyclerView words = search.findViewById(R.id.rv_hist);
        // At least one hot word; the count isn't fixed.
        TestDevice.waitFor("hot words", () -> rows(words) >= 1);
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("键盘");
        // Same path as the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("键盘", next(search, GoodsListActivity.class).getStringExtra("key"));
        // The history is one string under KEY_HIST; the empty default makes the check fail when
        // nothing was saved.
        assertTrue(TestDevice.settings().getString("KEY_HIST", "").contains("键盘"));
    }

    /** A category's goods, sorted by price both ways; a brand chosen in the filter; the shops tab finds the shops selling the word. */
    @Test
    public void resultsAreFilteredAndSorted() {
        TestDevice.login(IVAN, "123456");
        // An empty key with id 2-11 limits the results to that category's 2 goods.
        GoodsListActivity results = open(new Intent(device(), GoodsListActivity.class).putExtra("key", "").putExtra("id", "2-11"));
        RecyclerView all = fragmentList(results, GoodsListFragment.class);
        TestDevice.waitFor("goods of the category", () -> rows(all) == 2);
        // The price header toggles the order: the first click sorts cheapest first (104), the
        // second dearest first (101).
        results.findViewById(R.id.tv_price).performClick();
        TestDevice.waitFor("cheapest first", () -> "104".equals(this.<StoreRecommendBean>first(all).getGoods_id()));
        results.findViewById(R.id.tv_price).performClick();
        TestDevice.waitFor("dearest first", () -> "101".equals(this.<StoreRecommendBean>first(all).getGoods_id()));

        GoodsListActivity everything = open(new Intent(device(), GoodsListActivity.class).putExtra("key", ""));
        RecyclerView any = fragmentList(everything, GoodsListFragment.class);
        TestDevice.waitFor("all goods", () -> rows(any) == 5);
        StoreScreens.tap(everything.findViewById(R.id.tv_filter));
        // (the loading dialog shows first, while the filter's data comes)
        TestDevice.waitFor("the filter", () -> TestDevice.latestDialog() != null && TestDevice.latestDialog().findViewById(R.id.rv_filter) != null);
        android.app.Dialog filter = TestDevice.latestDialog();
        RecyclerView sections = filter.findViewById(R.id.rv_filter);
        // Section row 1 holds the brand tags; the third tag, index 2, is the one chosen.
        android.view.ViewGroup brands = StoreScreens.row(sections, 1).findViewById(R.id.fl_filter);
        StoreScreens.touch(brands.getChildAt(2));
        assertTrue("the chosen brand", Ui.readable(brands.getChildAt(2).findViewById(R.id.tv_value)));
        StoreScreens.tap(filter.findViewById(R.id.tv_confirm));
        // Confirming narrows the same list, any, to the one goods 103.
        TestDevice.waitFor("the brand's goods", () -> rows(any) == 1 && "103".equals(this.<StoreRecommendBean>first(any).getGoods_id()));

        // currentItem 1 opens on the second tab, the shops list.
        GoodsListActivity shops = open(new Intent(device(), GoodsListActivity.class).putExtra("key", "键盘").putExtra("currentItem", 1));
        RecyclerView stores = fragmentList(shops, StoreListFragment.class);
        TestDevice.waitFor("shops selling it", () -> rows(stores) == 1);
        assertEquals("数码小铺", this.<GoodsStoreBean>first(stores).getStore_name());
        assertTrue("the tabs are off screen", Ui.onScreen(shops.findViewById(R.id.tabLayout)));
        android.support.design.widget.TabLayout tabs = shops.findViewById(R.id.tabLayout);
        // The selected tab is found by position and its custom title view checked with
        // Ui.readable.
        assertTrue("the selected tab", Ui.readable(tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title)));
    }

    /**
     * Casts unchecked to the caller's type, and gives null for an empty list.
     */
    private <T> T first(RecyclerView list) {
        List<T> items = data(list);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Takes the first fragment of the type whose view exists and skips fragments without a view.
     * No match throws AssertionError at once, so the callers' later waits cover only the list's
     * rows, not the fragment's creation.
     */
    private static RecyclerView fragmentList(GoodsListActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The application context, used to build the Intents.
     */
    private static android.content.Context device() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
