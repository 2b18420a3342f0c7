/*
 * Robolectric tests of buying in the store: the cart, the order preview and placing an order,
 * paying from the wallet, the order lists and detail, tracking, the personal centre and the side
 * menu. Goods reach an order either through the cart, filled with StoreGoodsTest.addToCart, or
 * through buyNow, which builds the preview's Intent directly. preview() waits for the total.
 * place() then confirms it and returns the pay page's decoded param, a query string from which
 * tests cut the order numbers after subject=, its last field. Those numbers open detail(),
 * reopened on each poll so statuses are read from the server, and balances are checked on the
 * server state before and after paying.
 */
package com.talleza.tong.store;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.dialog.DrawerDialog;
import com.talleza.tong.mvp.views.megaStore.ui.CartListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.CartSpecsActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderListFragment;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderLogisticsActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PersonCenterActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PreviewOrderActivity;
import com.talleza.tong.mvp.views.megaStore.ui.RecommendFragment;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.JUDY;
import static com.talleza.tong.store.StoreScreens.answer;
import static com.talleza.tong.store.StoreScreens.data;
import static com.talleza.tong.store.StoreScreens.fragmentList;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static com.talleza.tong.store.StoreScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, placing an order, the orders and their detail, tracking, the personal centre and the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreOrderTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Skips the detail and spec screens: buyNow 1, an empty spec_key and the quantity go straight
     * into the preview's Intent.
     */
    private static Intent buyNow(String goodsId, String asset, long num) {
        return new Intent(RuntimeEnvironment.getApplication(), PreviewOrderActivity.class).putExtra("buyNow", 1)
                .putExtra("goods_id", goodsId).putExtra("asset_code", asset).putExtra("spec_key", "").putExtra("goodsNum", num);
    }

    /** The preview of a buy-now, loaded. */
    private static PreviewOrderActivity preview(Intent intent) {
        PreviewOrderActivity preview = open(intent);
        // The total's text appearing marks the preview as loaded.
        TestDevice.waitFor("the preview", () -> ((TextView) preview.findViewById(R.id.tv_total)).getText().length() > 0);
        return preview;
    }

    /** Places the previewed order; the pay string it hands to the pay page. */
    private static String place(PreviewOrderActivity preview) {
        // Confirming starts the pay page; its param extra is URL-encoded, hence the decode below.
        tap(preview.findViewById(R.id.tv_confirm));
        Intent pay = next(preview, PayConfirmActivity.class);
        return Uri.decode(pay.getStringExtra("param"));
    }

    /**
     * Searches every store group's goods. It returns null when the goods is absent, which the
     * deletion checks rely on.
     */
    private static CartGoodsBean line(RecyclerView cart, String goodsId) {
        for (CartGoodsItemBean group : StoreScreens.<CartGoodsItemBean>data(cart)) {
            for (CartGoodsBean goods : group.getGoods_list()) {
                if (goodsId.equals(goods.getGoods_id())) {
                    return goods;
                }
            }
        }
        return null;
    }

    /** The view of a goods' line in the cart. */
    private static View lineView(RecyclerView cart, String goodsId) {
        // Data indexes map to row positions: group g is row g of the cart, and goods i is row i of
        // that row's own rv_cart_goods list.
        List<CartGoodsItemBean> groups = data(cart);
        for (int g = 0; g < groups.size(); g++) {
            for (int i = 0; i < groups.get(g).getGoods_list().size(); i++) {
                if (goodsId.equals(groups.get(g).getGoods_list().get(i).getGoods_id())) {
                    return row(row(cart, g).findViewById(R.id.rv_cart_goods), i);
                }
            }
        }
        // Unlike line(), a missing goods fails at once.
        throw new AssertionError("no " + goodsId + " in the cart");
    }

    private static CartListActivity cart() {
        CartListActivity cart = open(CartListActivity.class);
        // Loaded once the cart count shows any text.
        TestDevice.waitFor("the cart", () -> ((TextView) cart.findViewById(R.id.tv_cart_num)).getText().length() > 0);
        return cart;
    }

    /** A quantity changed in the cart is kept; everything checked goes to the order preview; a line is deleted. */
    @Test
    public void cartKeepsChangesAndChecksOut() {
        TestDevice.login(JUDY, "123456");
        // Quantity 1, asset tag 0 and no spec values.
        StoreGoodsTest.addToCart("104", 1, 0);
        StoreGoodsTest.addToCart("106", 1, 0);
        CartListActivity cart = cart();
        RecyclerView lines = cart.findViewById(R.id.rv_cart_effect);
        // The starting quantity is read from the cart, so the test doesn't assume 1.
        long before = line(lines, "104").getGoods_num();
        tap(lineView(lines, "104").findViewById(R.id.iv_plus));
        // Each poll opens a new cart, so the quantity comes back from the server rather than from
        // the tapped screen.
        TestDevice.waitFor("the new quantity", () -> line(cart().<RecyclerView>findViewById(R.id.rv_cart_effect), "104").getGoods_num() == before + 1);

        tap(cart.findViewById(R.id.iv_all_check));
        tap(cart.findViewById(R.id.tv_bill));
        // cart_ids lists the checked lines with each id followed by an underscore, which the
        // checks include.
        String ids = next(cart, PreviewOrderActivity.class).getStringExtra("cart_ids");
        assertTrue(ids.contains(line(lines, "104").getCart_id() + "_"));
        assertTrue(ids.contains(line(lines, "106").getCart_id() + "_"));

        // tv_right switches the cart to editing. The all-check is tapped again from its state
        // after checkout, then 106's own check, so only 106 is expected to go.
        tap(cart.findViewById(R.id.tv_right));
        tap(cart.findViewById(R.id.iv_all_check));
        tap(lineView(lines, "106").findViewById(R.id.iv_all_check));
        tap(cart.findViewById(R.id.tv_del));
        TestDevice.waitFor("106 deleted", () -> line(cart().<RecyclerView>findViewById(R.id.rv_cart_effect), "106") == null);
        assertTrue(line(cart().<RecyclerView>findViewById(R.id.rv_cart_effect), "104") != null);
    }

    /** A cart line's spec changed on the cart's spec screen is kept (with the price of the new spec). */
    @Test
    public void cartSpecChanged() {
        TestDevice.login(JUDY, "123456");
        // The trailing 0 picks value 0 of goods 101's only spec group.
        StoreGoodsTest.addToCart("101", 1, 0, 0);
        CartListActivity cart = cart();
        RecyclerView lines = cart.findViewById(R.id.rv_cart_effect);
        tap(lineView(lines, "101").findViewById(R.id.ll_select_type));
        Intent choosing = next(cart, CartSpecsActivity.class);
        CartSpecsActivity specs = open(choosing);
        RecyclerView groups = specs.findViewById(R.id.rv_item);
        TestDevice.waitFor("the specs", () -> rows(groups) == 1);
        // Value tag 1 of the one group; the cart should then show spec_key 2 at 209.00.
        StoreScreens.touch(((android.view.ViewGroup) row(groups, 0).findViewById(R.id.flowlayout)).getChildAt(1));
        tap(specs.findViewById(R.id.tv_confirm));
        TestDevice.waitFor("the new spec", specs::isFinishing);
        // Robolectric doesn't route the result itself; without this the cart never learns the new
        // spec.
        shadowOf(cart).receiveResult(choosing, android.app.Activity.RESULT_OK, shadowOf(specs).getResultIntent());
        TestDevice.waitFor("white in the cart", () -> {
            CartGoodsBean white = line(cart().<RecyclerView>findViewById(R.id.rv_cart_effect), "101");
            // The line must carry spec 2 and that spec's own price, not the old one.
            return white != null && "2".equals(white.getSpec_key()) && "209.00".equals(white.getGoods_price().getPrice());
        });
    }

    /** A buy-now preview with the default address places the order; self pickup pays no freight. */
    @Test
    public void previewPlacesTheOrder() {
        TestDevice.login(IVAN, "123456");
        PreviewOrderActivity preview = preview(buyNow("104", "USDT", 1));
        // The receiver is prefilled from the user's default address.
        assertEquals("Ivan", ((TextView) preview.findViewById(R.id.tv_receiver_name)).getText().toString());
        String param = place(preview);
        // One of goods 104 by courier totals 109.00.
        assertTrue(param, param.contains("asset_code=USDT&total_amount=109.00"));
        assertTrue(param, param.contains("partner_id=tongmall"));

        // A second buy-now of the same goods, switched to self pickup before placing.
        PreviewOrderActivity pickup = preview(buyNow("104", "USDT", 1));
        ((RadioGroup) pickup.findViewById(R.id.rg_order_logistics)).check(R.id.rb_order_self);
        // Self pickup gives 99.00, so 109.00 − 99.00 = 10.00 is the freight the courier option
        // adds.
        String selfParam = place(pickup);
        assertTrue(selfParam, selfParam.contains("total_amount=99.00"));
    }

    /** The order is paid from the wallet with the pay password; the mall's payee gets it and the order awaits shipment. */
    @Test
    public void orderIsPaidFromTheWallet() {
        TestDevice.login(IVAN, "123456");
        // The wallet is imported with the pay password that StoreScreens.pay later enters.
        TestDevice.importWallet("123456");
        StandInState state = StandInServer.state();
        // Balances under keys 9 and 10 are taken before paying. assertEquals compares BigDecimal
        // with equals, so the scale must match as well: 109.00, not 109.0.
        BigDecimal ivan = state.balance(9, "wallet", "USDT");
        BigDecimal judy = state.balance(10, "wallet", "USDT");
        PreviewOrderActivity preview = preview(buyNow("104", "USDT", 1));
        tap(preview.findViewById(R.id.tv_confirm));
        Intent payIntent = next(preview, PayConfirmActivity.class);
        String param = Uri.decode(payIntent.getStringExtra("param"));
        // The order number is everything after subject=, which the param ends with.
        String sn = param.substring(param.indexOf("subject=") + "subject=".length());
        PayConfirmActivity pay = open(payIntent);
        // Returns the Intent started after the password, here the success page.
        Intent done = StoreScreens.pay(pay, "123456");
        assertEquals("Tong 商城", ((TextView) pay.findViewById(R.id.tv_merchant)).getText().toString());
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // 109.00 leaves the balance under key 9 and reaches the one under key 10.
        assertEquals(ivan.subtract(new BigDecimal("109.00")), state.balance(9, "wallet", "USDT"));
        assertEquals(judy.add(new BigDecimal("109.00")), state.balance(10, "wallet", "USDT"));
        assertEquals("待发货", detail(sn).<TextView>findViewById(R.id.tv_order_status).getText().toString());

        // a trade of another order's pay_sn, for less than the order, is paid: that order isn't
        String other = place(preview(buyNow("104", "USDT", 1)));
        // The pay number runs from out_trade_no= to the next &.
        String paySn = other.substring(other.indexOf("out_trade_no=") + "out_trade_no=".length()).split("&")[0];
        String otherSn = other.substring(other.indexOf("subject=") + "subject=".length());
        // A param built by hand, using the second order's pay number and subject with a total of
        // 0.01 instead of 109.00. Paying it must leave that order unpaid.
        StoreScreens.pay(open(new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class).putExtra("param",
                "partner_id=tongmall&app_id=tongmall&out_trade_no=" + paySn + "&asset_code=USDT&total_amount=0.01&subject=" + otherSn)), "123456");
        assertEquals("待付款", detail(otherSn).<TextView>findViewById(R.id.tv_order_status).getText().toString());

        // two goods ordered together, their pay page left; the USDT order cancelled, the TONG one paid again for TONG alone
        StoreGoodsTest.addToCart("104", 1, 0);
        StoreGoodsTest.addToCart("106", 1, 0);
        CartListActivity cart = cart();
        tap(cart.findViewById(R.id.iv_all_check));
        tap(cart.findViewById(R.id.tv_bill));
        // Two goods checked out together give one pay param whose subject lists both order
        // numbers, separated by a comma.
        String both = place(preview(next(cart, PreviewOrderActivity.class)));
        // The pay page is opened and loaded, then left without paying.
        PayConfirmActivity left = open(new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class).putExtra("param", both));
        TestDevice.waitFor("the pay page", () -> ((TextView) left.findViewById(R.id.tv_merchant)).getText().length() > 0);
        String[] sns = both.substring(both.indexOf("subject=") + "subject=".length()).split(",");
        // Picks which number is the TONG order. If the param names asset_code=TONG, sns[0] is
        // taken as TONG and sns[1] as USDT; otherwise the other way round.
        int tong = both.contains("asset_code=TONG") ? 0 : 1;
        MyOrderDetailActivity usdtOrder = detail(sns[1 - tong]);
        tap(usdtOrder.findViewById(R.id.tv_cancel));
        // The cancel asks for confirmation, answered with the dialog's sure button.
        answer(usdtOrder.getString(R.string.dialog_btn_sure));
        // Polled on reopened details until the status has left 待付款, awaiting payment.
        TestDevice.waitFor("cancelled", () -> !"待付款".equals(detail(sns[1 - tong]).<TextView>findViewById(R.id.tv_order_status).getText().toString()));
        MyOrderDetailActivity tongOrder = detail(sns[tong]);
        // An unpaid order's detail offers paying again, which starts a pay page for that order
        // alone.
        tap(tongOrder.findViewById(R.id.tv_confirm));
        BigDecimal usdt = state.balance(9, "wallet", "USDT");
        StoreScreens.pay(open(next(tongOrder, PayConfirmActivity.class)), "123456");
        // The USDT balance is unchanged, so only the TONG order was charged.
        assertEquals(usdt, state.balance(9, "wallet", "USDT"));
        assertEquals("待发货", detail(sns[tong]).<TextView>findViewById(R.id.tv_order_status).getText().toString());
    }

    /** A pay link whose return address has a query of its own (encoded in the link) opens its order whole. */
    @Test
    public void payLinkWithAnEncodedReturnAddress() {
        TestDevice.login(IVAN, "123456");
        String param = place(preview(buyNow("104", "USDT", 1)));
        String sn = param.substring(param.indexOf("subject=") + "subject=".length());
        // A return address with its own query is encoded and put before subject. Its encoded &
        // must not split the param, so the remark shows the order number whole.
        PayConfirmActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class).putExtra("param",
                param.replace("&subject=", "&return_url=" + Uri.encode("https://shop.example/back?order=" + sn + "&from=app") + "&subject=")));
        // Loaded once the merchant name shows.
        TestDevice.waitFor("the order", () -> ((TextView) pay.findViewById(R.id.tv_merchant)).getText().length() > 0);
        assertEquals(sn, ((TextView) pay.findViewById(R.id.tv_remark)).getText().toString());
    }

    /** Courier delivery needs an address. */
    @Test
    public void courierNeedsAnAddress() {
        TestDevice.login(JUDY, "123456");
        PreviewOrderActivity preview = preview(buyNow("106", "TONG", 1));
        // This user has no address, so the empty-address block shows.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_address_empty).getVisibility());
        tap(preview.findViewById(R.id.tv_confirm));
        // Confirming is refused with the please-add-address toast, and the preview stays open.
        assertEquals("请添加地址", toast());
        assertFalse(preview.isFinishing());
    }

    /**
     * Matches on the fragment's "type" argument, the status its list shows.
     */
    private static RecyclerView ordersOf(MyOrderListActivity orders, String type) {
        return fragmentList(orders, f -> f instanceof MyOrderListFragment && type.equals(f.getArguments().getString("type")));
    }

    /** An order placed shows awaiting payment, and is paid again from there; cancelled, it leaves that list. */
    @Test
    public void ordersByStatusAndCancel() {
        TestDevice.login(IVAN, "123456");
        String param = place(preview(buyNow("106", "TONG", 1)));
        String sn = param.substring(param.indexOf("subject=") + "subject=".length());
        // currentItem 1 opens the tab whose list is WAIT_PAY; 2 and 3 below open WAIT_SEND and
        // WAIT_RECEIVE.
        MyOrderListActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("currentItem", 1));
        RecyclerView waitPay = ordersOf(orders, "WAIT_PAY");
        // The new order is expected first in the list.
        TestDevice.waitFor("the new order", () -> rows(waitPay) > 0 && sn.equals(StoreScreens.<CartGoodsItemBean>data(waitPay).get(0).getStore_order_sn()));
        tap(row(waitPay, 0).findViewById(R.id.tv_confirm));
        // Paying from the list passes a param ending with this order's number.
        assertTrue(Uri.decode(next(orders, PayConfirmActivity.class).getStringExtra("param")).endsWith("subject=" + sn));
        // The left button cancels the order once the sure answer is given.
        tap(row(waitPay, 0).findViewById(R.id.btn_left));
        answer(orders.getString(R.string.dialog_btn_sure));
        TestDevice.waitFor("cancelled", () -> "取消成功".equals(toast()));
        MyOrderListActivity again = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("currentItem", 1));
        RecyclerView list = ordersOf(again, "WAIT_PAY");
        // && binds first: either rows exist, or the pager is there and the list is empty.
        TestDevice.waitFor("the list", () -> rows(list) > 0 || again.findViewById(R.id.viewpager) != null && rows(list) == 0);
        // Passes for an empty list; otherwise no row may carry the cancelled order.
        for (CartGoodsItemBean order : StoreScreens.<CartGoodsItemBean>data(list)) {
            assertFalse(sn.equals(order.getStore_order_sn()));
        }
    }

    /**
     * Loaded once the order number shows. It is opened afresh for each read of a status.
     */
    private static MyOrderDetailActivity detail(String sn) {
        MyOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_id", sn));
        TestDevice.waitFor("the order", () -> ((TextView) detail.findViewById(R.id.tv_order_num)).getText().length() > 0);
        return detail;
    }

    /** An order opened from its list recommends goods of the order's own kind first. */
    @Test
    public void orderDetailRecommendsByItsGoods() {
        TestDevice.login(IVAN, "123456");
        MyOrderListActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("currentItem", 2));
        RecyclerView waitSend = ordersOf(orders, "WAIT_SEND");
        // Exactly one order awaits shipment in the data: the one of goods 101.
        TestDevice.waitFor("the order of earbuds (101)", () -> rows(waitSend) == 1);
        // The first goods of the first order, tapped on its content row, opens the order's detail.
        tap(row(row(waitSend, 0).findViewById(R.id.rv_goods_list), 0).findViewById(R.id.rv_content));
        MyOrderDetailActivity detail = open(next(orders, MyOrderDetailActivity.class));
        // The recommendations sit in a RecommendFragment on the detail page.
        RecyclerView recommended = fragmentList(detail, f -> f instanceof RecommendFragment);
        TestDevice.waitFor("the recommendations", () -> rows(recommended) > 0);
        // the power bank (104) is of the earbuds' category; the canvas bag (106) sells most
        assertEquals("104", StoreScreens.<StoreRecommendBean>data(recommended).get(0).getGoods_id());
    }

    /** A shipped order's detail; receipt confirmed, it awaits evaluation. */
    @Test
    public void detailConfirmsReceipt() {
        TestDevice.login(IVAN, "123456");
        // An order from the server's data that starts out awaiting receipt.
        MyOrderDetailActivity detail = detail("S2019060100006");
        TextView status = detail.findViewById(R.id.tv_order_status);
        assertEquals("待收货", status.getText().toString());
        tap(detail.findViewById(R.id.tv_confirm));
        answer(detail.getString(R.string.dialog_btn_sure));
        // Reopened on each poll, until the status reads 待评价, awaiting evaluation.
        TestDevice.waitFor("evaluation awaited", () -> "待评价".equals(detail("S2019060100006").<TextView>findViewById(R.id.tv_order_status).getText().toString()));
    }

    /** The tracking of a shipped order, newest step first. */
    @Test
    public void logisticsTimeline() {
        TestDevice.login(IVAN, "123456");
        MyOrderDetailActivity detail = detail("S2019060100003");
        tap(detail.findViewById(R.id.tv_logistics));
        MyOrderLogisticsActivity tracking = open(next(detail, MyOrderLogisticsActivity.class));
        RecyclerView steps = tracking.findViewById(R.id.rv_logistics);
        // Four tracking steps for this order in the data.
        TestDevice.waitFor("the steps", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 4);
    }

    /** The personal centre counts the user's orders by status. */
    @Test
    public void personalCentreCountsOrders() {
        TestDevice.login(IVAN, "123456");
        MyOrderListActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("currentItem", 3));
        RecyclerView receive = ordersOf(orders, "WAIT_RECEIVE");
        // The counter is compared with this list's rows, so the list must be loaded first.
        TestDevice.waitFor("orders awaiting receipt", () -> rows(receive) > 0);
        PersonCenterActivity centre = open(PersonCenterActivity.class);
        TextView count = centre.findViewById(R.id.tv_order_receiver_num);
        TestDevice.waitFor("the counters", () -> count.getText().length() > 0);
        // The centre's counter must equal the number of WAIT_RECEIVE rows.
        assertEquals(String.valueOf(rows(receive)), count.getText().toString());
        assertEquals("Ivan", ((TextView) centre.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** The store's side menu opens the centre, the orders and the profit (on the user's default asset). */
    @Test
    public void sideMenuEntries() {
        TestDevice.login(IVAN, "123456");
        ShopMainActivity home = open(ShopMainActivity.class);
        // The side menu is built and shown by hand on the store home.
        DrawerDialog menu = new DrawerDialog(home);
        menu.show();
        tap(menu.findViewById(R.id.tv_my_order));
        next(home, MyOrderListActivity.class);
        // A new dialog for the second entry, so that check doesn't depend on the first dialog's
        // state after its tap.
        menu = new DrawerDialog(home);
        menu.show();
        tap(menu.findViewById(R.id.tv_profit));
        // The profit screen gets the user's default asset as default_code, TONG here.
        assertEquals("TONG", next(home, MyProfitActivity.class).getStringExtra("default_code"));
    }
}
