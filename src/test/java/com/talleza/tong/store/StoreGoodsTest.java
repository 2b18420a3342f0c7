package com.talleza.tong.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseContactList;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailErrActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsSpecsActivity2;
import com.talleza.tong.mvp.views.megaStore.ui.PreviewOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.JUDY;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.shows;
import static com.talleza.tong.store.StoreScreens.tap;
import static com.talleza.tong.store.StoreScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods: its detail page, favourite, spec and quantity on the way to the cart or an order. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreGoodsTest {

    @Rule
    public final TestDevice device = new TestDevice();

    static GoodsDetailActivity detail(String goodsId) {
        GoodsDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId));
        ImageView favourite = detail.findViewById(R.id.iv_collect);
        TestDevice.waitFor("the goods", () -> favourite.getDrawable() != null);
        return detail;
    }

    /**
     * The spec screen the detail page opens for "add to cart", with the spec values and asset
     * chosen (tag indexes), once its price has loaded.
     */
    static GoodsSpecsActivity2 specs(GoodsDetailActivity detail, int asset, int... values) {
        tap(detail.findViewById(R.id.tv_add_cart));
        GoodsSpecsActivity2 specs = open(next(detail, GoodsSpecsActivity2.class));
        RecyclerView groups = specs.findViewById(R.id.rv_item);
        for (int group = 0; group < values.length; group++) {
            ViewGroup tags = row(groups, group).findViewById(R.id.flowlayout);
            StoreScreens.touch(tags.getChildAt(values[group]));
        }
        StoreScreens.touch(assets(specs).getChildAt(asset));
        TestDevice.waitFor("the price", () -> specs.findViewById(R.id.tv_confirm).isEnabled());
        return specs;
    }

    /** The asset tags of the spec screen (the spec rows hold tag layouts of the same id). */
    static ViewGroup assets(GoodsSpecsActivity2 specs) {
        ViewGroup screen = (ViewGroup) specs.findViewById(R.id.rv_item).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.flowlayout) {
                return (ViewGroup) screen.getChildAt(i);
            }
        }
        throw new AssertionError("no asset tags");
    }

    /** Puts goods in the user's cart through its detail and spec screens. */
    static void addToCart(String goodsId, int quantity, int asset, int... values) {
        GoodsSpecsActivity2 specs = specs(detail(goodsId), asset, values);
        for (int i = 1; i < quantity; i++) {
            specs.findViewById(R.id.iv_plus).performClick();
        }
        tap(specs.findViewById(R.id.tv_add_cart));
        TestDevice.waitFor("added to the cart", specs::isFinishing);
        assertEquals("加入购物车成功", toast());
    }

    /** The detail page shows the goods, filling a phone's screen above its bottom bar, its shop's chat and the shop; goods off the shelf open the error page. */
    @Test
    @Config(qualifiers = "+w411dp-h731dp")
    public void goodsDetailShowsTheGoods() {
        TestDevice.login(IVAN, "123456");
        GoodsDetailActivity detail = detail("103");
        RecyclerView parts = detail.findViewById(R.id.rv_detail);
        // the list runs from under the page's head down to the bottom bar, at the bottom of the window
        View bar = detail.findViewById(R.id.ll_goods_bottom), content = detail.findViewById(android.R.id.content);
        // (laid out again since the goods came: their page hid the error row above the list)
        TestDevice.waitFor("the detail and the bottom bar on screen", () -> !content.isLayoutRequested() && Ui.onScreen(parts) && Ui.onScreen(bar));
        int[] top = new int[2], list = new int[2], barAt = new int[2];
        content.getLocationInWindow(top);
        parts.getLocationInWindow(list);
        bar.getLocationInWindow(barAt);
        assertTrue("the detail starts low", list[1] - top[1] < content.getHeight() / 3);
        assertEquals("the detail stops short of the bar", barAt[1], list[1] + parts.getHeight());
        assertTrue("the bar isn't at the bottom", top[1] + content.getHeight() - (barAt[1] + bar.getHeight()) < 20);
        assertTrue(shows(row(parts, 0), "机械键盘"));
        tap(detail.findViewById(R.id.iv_store));
        assertEquals(2, next(detail, com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity.class).getIntExtra("store_id", 0));

        GoodsDetailActivity gone = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "105"));
        next(gone, GoodsDetailErrActivity.class);
        assertTrue(gone.isFinishing());
    }

    /** A goods the server doesn't know (a link to one since removed): the page shows its error view, to retry from. */
    @Test
    public void goodsNotFoundShowsTheErrorView() {
        TestDevice.login(IVAN, "123456");
        GoodsDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "999"));
        TestDevice.waitFor("the error view", () -> detail.findViewById(R.id.ll_default).getVisibility() == View.GONE
                && detail.findViewById(R.id.ll_err).getVisibility() == View.VISIBLE);
    }

    /** Favourite, then no longer: the server keeps the state the next visit shows. */
    @Test
    public void favouriteIsKept() {
        TestDevice.login(JUDY, "123456");
        GoodsDetailActivity detail = detail("102");
        // nobody has evaluated it: the page says so
        TestDevice.waitFor("the note of no evaluations", () -> Ui.seen(Ui.find(detail.findViewById(R.id.rv_detail), detail.getString(R.string.store_goods_eval_empty))));
        ImageView icon = detail.findViewById(R.id.iv_collect);
        int before = shadowOf(icon.getDrawable()).getCreatedFromResId();
        int flipped = before == R.mipmap.ic_store_follow ? R.mipmap.ic_store_un_follow : R.mipmap.ic_store_follow;
        tap(icon);
        TestDevice.waitFor("the favourite", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == flipped);
        ImageView again = detail("102").findViewById(R.id.iv_collect);
        assertEquals(flipped, shadowOf(again.getDrawable()).getCreatedFromResId());
        tap(again);
        TestDevice.waitFor("back", () -> shadowOf(again.getDrawable()).getCreatedFromResId() == before);
    }

    /** The goods shared from its page to a chat friend: the goods card goes to the friend's conversation. */
    @Test
    public void goodsSharedToAFriend() {
        Intent main = TestDevice.login(IVAN, "123456");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        TestDevice.waitFor("the chat login", () -> ("0086" + IVAN).equals(EMClient.getInstance().getCurrentUser()));
        GoodsDetailActivity detail = detail("101");
        tap(detail.findViewById(R.id.iv_share));
        TestDevice.latestDialog().findViewById(R.id.tv_share_chat).performClick();
        FriendContactActivity contacts = open(next(detail, FriendContactActivity.class));
        ListView friends = ((EaseContactList) contacts.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("Judy among the friends", () -> rowOf(friends, "Judy") >= 0);
        int judy = rowOf(friends, "Judy");
        friends.performItemClick(friends.getAdapter().getView(judy, null, friends), judy, friends.getAdapter().getItemId(judy));
        TestDevice.latestDialog().findViewById(R.id.tv_send).performClick();
        TestDevice.waitFor("the goods card sent", () -> {
            EMConversation chat = EMClient.getInstance().chatManager().getConversation("0086" + JUDY);
            EMMessage last = chat == null ? null : chat.getLastMessage();
            return last != null && last.getBooleanAttribute("em_is_goods", false) && "101".equals(last.getStringAttribute("em_goods_id", ""));
        });
    }

    private static int rowOf(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), name)) {
                return i;
            }
        }
        return -1;
    }

    /** A spec and an asset give the price; buy now opens the order preview with the choice. */
    @Test
    public void specAndAssetLeadToTheOrder() {
        TestDevice.login(IVAN, "123456");
        GoodsSpecsActivity2 specs = specs(detail("101"), 0, 1);
        TextView price = specs.findViewById(R.id.tv_price);
        assertEquals("USDT 209.00", price.getText().toString());
        ViewGroup values = row(specs.findViewById(R.id.rv_item), 0).findViewById(R.id.flowlayout);
        assertTrue("the chosen spec", Ui.readable(values.getChildAt(1).findViewById(R.id.tv_value)));
        assertTrue("the chosen asset", Ui.readable(assets(specs).getChildAt(0).findViewById(R.id.tv_value)));
        specs.findViewById(R.id.iv_plus).performClick();
        tap(specs.findViewById(R.id.tv_confirm));
        Intent preview = next(specs, PreviewOrderActivity.class);
        assertEquals(2L, preview.getLongExtra("goodsNum", 0));
        assertEquals("2", preview.getStringExtra("spec_key"));
        assertEquals("USDT", preview.getStringExtra("asset_code"));
    }

    /** Every spec must be chosen; a limited goods can't be bought past its limit. */
    @Test
    public void specRules() {
        TestDevice.login(IVAN, "123456");
        GoodsDetailActivity detail = detail("101");
        tap(detail.findViewById(R.id.tv_add_cart));
        GoodsSpecsActivity2 specs = open(next(detail, GoodsSpecsActivity2.class));
        StoreScreens.touch(assets(specs).getChildAt(0));
        tap(specs.findViewById(R.id.tv_add_cart));
        assertEquals(specs.getString(R.string.store_buy_hint_1, "颜色"), toast());

        GoodsSpecsActivity2 bag = specs(detail("106"), 0);
        for (int i = 0; i < 3; i++) {
            bag.findViewById(R.id.iv_plus).performClick();
        }
        assertEquals("数量超过范围~~~~~", toast());
        assertEquals("2", ((TextView) bag.findViewById(R.id.et_num)).getText().toString());
    }
}
