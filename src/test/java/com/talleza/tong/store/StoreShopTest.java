/*
 * Drives favourite goods, followed shops and a shop's own page, with a user logged in at the start
 * of each test. The helpers favourite and follow bring state to a known point: they tap only when
 * the icon or label is not yet in the wanted state, so calling them again leaves the goods a
 * favourite or the shop followed. Searches run in a separate search screen whose result is handed
 * back to the list by hand. Lists are judged by their adapter's data, goods ids or shop names,
 * rather than by the views of their rows.
 */
package com.talleza.tong.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.ui.CollectActivity;
import com.talleza.tong.mvp.views.megaStore.ui.FollowStoreListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.SearchActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainAllFragment;
import com.talleza.tong.mvp.views.megaStore.ui.StoreSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.store.StoreScreens.JUDY;
import static com.talleza.tong.store.StoreScreens.data;
import static com.talleza.tong.store.StoreScreens.fragmentList;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite goods, followed shops and a shop's own page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreShopTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Makes the goods a favourite on its detail page (when it isn't one yet). */
    private static void favourite(String goodsId) {
        GoodsDetailActivity detail = StoreGoodsTest.detail(goodsId);
        ImageView icon = detail.findViewById(R.id.iv_collect);
        // The icon's state is read from the resource its drawable was created from; a tap toggles
        // it, so it is tapped only when the drawable isn't the follow icon yet, and the wait holds
        // until it is.
        if (shadowOf(icon.getDrawable()).getCreatedFromResId() != R.mipmap.ic_store_follow) {
            tap(icon);
            TestDevice.waitFor("the favourite", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_store_follow);
        }
    }

    /**
     * True when the adapter's data holds a goods with that id; an empty list gives false.
     */
    private static boolean holds(RecyclerView list, String goodsId) {
        for (StoreRecommendBean goods : StoreScreens.<StoreRecommendBean>data(list)) {
            if (goodsId.equals(goods.getGoods_id())) {
                return true;
            }
        }
        return false;
    }

    /** Types a word in a search screen and submits it from the keyboard. */
    private static void search(Activity screen, String word) {
        EditText edit = screen.findViewById(R.id.et_search);
        edit.setText(word);
        // Sends the keyboard's search action to the field, as pressing search on the keyboard
        // would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The search screen a list opens from its search field: the word typed there comes back to the list. */
    private static void searchFor(Activity list, String word) {
        // The search screen is built on its own, so its result doesn't reach the list by itself:
        // it must have finished after the search, and its result intent is then handed to the list
        // with RESULT_OK through receiveResult, as the system would on return.
        tap(list.findViewById(R.id.et_search));
        Intent searching = next(list, SearchActivity.class);
        SearchActivity search = open(searching);
        search(search, word);
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(searching, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    /** Favourites are listed, searched by name and deleted together. */
    @Test
    public void favouritesSearchedAndDeleted() {
        TestDevice.login(JUDY, "123456");
        favourite("101");
        favourite("103");
        CollectActivity collect = open(CollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.rv_list);
        // The check waits for both ids to be present; other favourites in the list don't affect
        // it.
        TestDevice.waitFor("the favourites", () -> holds(list, "101") && holds(list, "103"));

        searchFor(collect, "键盘");
        // The word matches only goods 103, so the filtered list holds exactly that row.
        TestDevice.waitFor("the found one", () -> rows(list) == 1 && holds(list, "103"));

        // With the filtered list shown, select-all and delete remove every row it shows, which is
        // only 103, while 101 stays a favourite.
        tap(collect.findViewById(R.id.tv_right));
        tap(collect.findViewById(R.id.iv_all_check));
        tap(collect.findViewById(R.id.tv_del));
        TestDevice.waitFor("the found one deleted", () -> !holds(list, "103"));
        // the recommendations shown beside the empty list, and laid out
        View recommended = collect.findViewById(R.id.container);
        TestDevice.waitFor("the recommendations", () -> recommended.getHeight() > 0);
        assertTrue("the list is off screen", Ui.onScreen(list));
        // After tv_cancel the list holds 101 again and still lacks 103, so the unfiltered
        // favourites are back without the deleted one.
        tap(collect.findViewById(R.id.tv_cancel));
        TestDevice.waitFor("the rest", () -> holds(list, "101") && !holds(list, "103"));
    }

    /**
     * Opens a shop by its int store_id extra and returns once its name shows, the sign that the
     * shop has loaded.
     */
    private static StoreMainActivity shop(int storeId) {
        StoreMainActivity shop = open(new Intent(RuntimeEnvironment.getApplication(), StoreMainActivity.class).putExtra("store_id", storeId));
        TextView name = shop.findViewById(R.id.tv_store_name);
        TestDevice.waitFor("the shop", () -> name.getText().length() > 0);
        return shop;
    }

    /** Follows the shop on its page (when not followed yet). */
    private static void follow(int storeId) {
        StoreMainActivity shop = shop(storeId);
        TextView follow = shop.findViewById(R.id.tv_follow_status);
        String followed = shop.getString(R.string.store_has_follow);
        // The label is compared with the followed string, so a shop already followed is left
        // alone, since a tap would unfollow it.
        if (!followed.equals(follow.getText().toString())) {
            tap(follow);
            TestDevice.waitFor("followed", () -> followed.equals(follow.getText().toString()));
        }
    }

    /** Followed shops are listed and found by name. */
    @Test
    public void followedShops() {
        TestDevice.login(JUDY, "123456");
        follow(1);
        follow(2);
        FollowStoreListActivity follows = open(FollowStoreListActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_list);
        // Exactly the two shops followed above are expected before the search narrows the list to
        // one.
        TestDevice.waitFor("the shops", () -> rows(list) == 2);
        searchFor(follows, "数码");
        TestDevice.waitFor("the one found", () -> rows(list) == 1);
        assertEquals("数码小铺", StoreScreens.<GoodsStoreBean>data(list).get(0).getStore_name());
    }

    /** A shop's page: its name and fans, follow and unfollow, its goods, a search in the shop. */
    @Test
    public void shopPage() {
        TestDevice.login(JUDY, "123456");
        StoreMainActivity shop = shop(2);
        assertEquals("数码小铺", ((TextView) shop.findViewById(R.id.tv_store_name)).getText().toString());
        // The shop's goods list is the one in the StoreMainAllFragment among the activity's
        // fragments.
        RecyclerView goods = fragmentList(shop, f -> f instanceof StoreMainAllFragment);
        TestDevice.waitFor("the shop's goods", () -> rows(goods) == 2);

        TextView follow = shop.findViewById(R.id.tv_follow_status);
        String before = follow.getText().toString();
        tap(follow);
        TestDevice.waitFor("the follow toggled", () -> !before.equals(follow.getText().toString()));
        // The fans count is read from a freshly opened page of the same shop after the first
        // toggle and again after toggling back; the two must differ, so the count follows the
        // follow state, and the page under test ends in its starting state.
        String fans = ((TextView) shop(2).findViewById(R.id.tv_fans_num)).getText().toString();
        tap(follow);
        TestDevice.waitFor("toggled back", () -> before.equals(follow.getText().toString()));
        assertTrue(!fans.equals(((TextView) shop(2).findViewById(R.id.tv_fans_num)).getText().toString()));

        tap(shop.findViewById(R.id.et_search));
        StoreSearchActivity search = open(next(shop, StoreSearchActivity.class));
        ViewGroup hot = search.findViewById(R.id.tagflowlayput);
        TestDevice.waitFor("the shop's hot words", () -> hot.getChildCount() == 2);
        search(search, "键盘");
        // A search inside a shop opens a goods list limited to that shop, carried as the store_id
        // int extra, 2 here.
        Intent found = next(search, StoreListActivity.class);
        assertEquals(2, found.getIntExtra("store_id", 0));
        StoreListActivity results = open(found);
        RecyclerView list = results.findViewById(R.id.container).findViewById(R.id.rv_list);
        TestDevice.waitFor("the goods found", () -> rows(list) == 1);
        assertEquals("103", StoreScreens.<StoreRecommendBean>data(list).get(0).getGoods_id());
    }
}
