package com.talleza.tong.store;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.model.store.CrowUpProjectBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleDetailActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleFragment;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleOrderDetailActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleOrdersFragment;
import com.talleza.tong.mvp.views.megaStore.AdvanceSalePreviewOrderActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.megaStore.VerificationUseActivity;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.standin.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.data;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Presales: the lists, a project, ordering it, the user's presale orders. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StorePresaleTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Finds the list of the tab whose fragment has the given type and was created with arg_type
     * equal to index. Fragments without a view are skipped, so the tab must already be attached.
     * If no fragment matches, it throws AssertionError at once rather than waiting.
     */
    private static RecyclerView tab(AdvanceSaleActivity sales, Class<?> type, int index) {
        for (android.support.v4.app.Fragment f : sales.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments().getInt("arg_type") == index && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView_advance_sale);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * Waits for both the title and the store name before returning, so callers read the buy button
     * and the title only once the project has loaded.
     */
    private static AdvanceSaleDetailActivity project(int id) {
        AdvanceSaleDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), AdvanceSaleDetailActivity.class).putExtra("extra_info", id));
        TextView name = detail.findViewById(R.id.tv_title);
        TestDevice.waitFor("the project", () -> name.getText().length() > 0 && ((TextView) detail.findViewById(R.id.tv_store_name)).getText().length() > 0);
        return detail;
    }

    /** The pay page of a presale order placed from the project's page (quantity 2). */
    static Intent order(int projectId) {
        AdvanceSaleDetailActivity detail = project(projectId);
        tap(detail.findViewById(R.id.tv_btn_crowup_now));
        // The tap on the buy button shows the sheet; the one click on add is what gives the
        // quantity of 2.
        Dialog sheet = TestDevice.latestDialog();
        sheet.findViewById(R.id.img_dialog_btn_num_add).performClick();
        tap(sheet.findViewById(R.id.tv_dialog_btn_submit));
        // The preview is opened from the Intent the project page started.
        AdvanceSalePreviewOrderActivity preview = open(next(detail, AdvanceSalePreviewOrderActivity.class));
        // (a courier delivery asks the server for the user's address; the prompt to add one goes once it is in)
        TestDevice.waitFor("the preview", () -> ((TextView) preview.findViewById(R.id.tv_total)).getText().length() > 0
                && preview.findViewById(R.id.ll_address_empty).getVisibility() == View.GONE);
        tap(preview.findViewById(R.id.tv_confirm));
        Intent pay = next(preview, PayConfirmActivity.class);
        // A pay page reached without the presale fromType fails here, inside the helper.
        assertEquals("advance_sale", pay.getStringExtra("fromType"));
        return pay;
    }

    /** On sale now, not started yet, ending soon; a project's page; one not started can't be bought. */
    @Test
    public void presaleListsAndProject() {
        TestDevice.login(IVAN, "123456");
        AdvanceSaleActivity sales = open(AdvanceSaleActivity.class);
        RecyclerView now = tab(sales, AdvanceSaleFragment.class, 0);
        TestDevice.waitFor("on sale now", () -> rows(now) == 2);
        RecyclerView soon = tab(sales, AdvanceSaleFragment.class, 1);
        TestDevice.waitFor("not started", () -> rows(soon) == 1);
        assertEquals("新款耳机预售", StoreScreens.<CrowUpProjectBean>data(soon).get(0).getProject_name());
        tap(row(now, 0));
        // The first row on sale must start the detail page for project 1.
        assertEquals(1, next(sales, AdvanceSaleDetailActivity.class).getIntExtra("extra_info", 0));

        AdvanceSaleDetailActivity detail = project(1);
        assertEquals("智能手表预售", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Project 3 is the one not started, so its buy button is disabled.
        assertFalse(project(3).findViewById(R.id.tv_btn_crowup_now).isEnabled());
    }

    /** The presale order awaits payment in the user's presale orders; its detail. */
    @Test
    public void presaleOrderAwaitsPayment() {
        TestDevice.login(IVAN, "123456");
        // Worked example: project 1 at quantity 2 gives total_amount=300.00 in USDT.
        String param = Uri.decode(order(1).getStringExtra("param"));
        assertTrue(param, param.contains("asset_code=USDT&total_amount=300.00"));
        // sn is the text between out_trade_no= and &asset_code, which only works while
        // out_trade_no comes before asset_code in param.
        String sn = param.substring(param.indexOf("out_trade_no=") + "out_trade_no=".length(), param.indexOf("&asset_code"));

        // page_index 1 opens the orders screen on the tab whose fragment has arg_type 1.
        AdvanceSaleActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), AdvanceSaleActivity.class)
                .putExtra(AdvanceSaleActivity.extraOrdersActivity, true).putExtra("page_index", 1));
        RecyclerView unpaid = tab(orders, AdvanceSaleOrdersFragment.class, 1);
        // Matching on sn keeps an older order in first place from passing.
        TestDevice.waitFor("the order", () -> rows(unpaid) > 0 && sn.equals(StoreScreens.<CrowUpOrderBean>data(unpaid).get(0).getOrder_sn()));
        tap(row(unpaid, 0).findViewById(R.id.tv_btn_order));
        AdvanceSaleOrderDetailActivity detail = open(next(orders, AdvanceSaleOrderDetailActivity.class));
        TextView number = detail.findViewById(R.id.tv_order_numb);
        TestDevice.waitFor("the order's detail", () -> sn.equals(number.getText().toString()));
        // The order is unpaid, so its detail offers paying now.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_btn_pay_now).getVisibility());
    }

    /** A pickup presale paid from the wallet; the paid order shows one verification code per item, seen on a phone (1080x1920 at 420 dpi). */
    @Test
    @Config(qualifiers = "+w411dp-h731dp")
    public void pickupPresalePaidShowsItsCodes() {
        TestDevice.login(IVAN, "123456");
        TestDevice.importWallet("123456");
        // Read before ordering, so the later check measures only this payment.
        BigDecimal tong = StandInServer.state().balance(9, "wallet", "TONG");
        Intent payIntent = order(2);
        String param = Uri.decode(payIntent.getStringExtra("param"));
        String sn = param.substring(param.indexOf("out_trade_no=") + "out_trade_no=".length(), param.indexOf("&asset_code"));
        // Pays with the wallet password and returns the Intent started after paying.
        Intent done = StoreScreens.pay(open(payIntent), "123456");
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // Project 2 at quantity 2 costs 200.00 TONG from user 9's wallet. BigDecimal equals also
        // compares scale, so the server must keep two decimals.
        assertEquals(tong.subtract(new BigDecimal("200.00")), StandInServer.state().balance(9, "wallet", "TONG"));

        // page_index 2 opens the orders screen on the tab with arg_type 2, where the paid order is
        // expected.
        AdvanceSaleActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), AdvanceSaleActivity.class)
                .putExtra(AdvanceSaleActivity.extraOrdersActivity, true).putExtra("page_index", 2));
        RecyclerView paid = tab(orders, AdvanceSaleOrdersFragment.class, 2);
        TestDevice.waitFor("the paid order", () -> rows(paid) > 0 && sn.equals(StoreScreens.<CrowUpOrderBean>data(paid).get(0).getOrder_sn()));
        tap(row(paid, 0).findViewById(R.id.tv_btn_order));
        VerificationUseActivity codes = open(next(orders, VerificationUseActivity.class));
        RecyclerView list = codes.findViewById(R.id.recyclerView_code);
        // One code per item, so quantity 2 gives two codes.
        TestDevice.waitFor("the codes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // At the phone size set by the qualifiers, the goods name and the second code row must
        // both be seen without scrolling.
        TestDevice.waitFor("the goods and both codes seen", () -> Ui.seen(codes.findViewById(R.id.tv_good_name))
                && list.getChildCount() == 2 && Ui.seen(list.getChildAt(1)));
    }
}
