/*
 * Tests DTO subscription screens against StandInServer. open logs in as the fixed account and
 * imports its wallet before building CrowdTabActivity. tab reads that activity's fragments by
 * index, and codes reads the project code shown in each row of a tab's lists. Tests check or seed
 * the server's dto_holdings table, keyed by strings such as "5#1", the key that appears after user
 * 5 subscribes to project 1. A seeded entry is removed in finally so that later tests see the
 * table as before.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;
import com.talleza.tong.mvp.views.crowd.CrowdTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DTO projects by tab, a project's detail, subscribing with the pay password, my holdings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class CrowdTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** The project codes each tab's list shows (tabs: ongoing, upcoming, ended, mine). */
    static List<String> codes(Fragment tab) {
        // Returns an empty list while the fragment has no view yet, so waitFor conditions built on
        // it simply keep polling.
        List<String> codes = new ArrayList<>();
        if (tab.getView() != null) {
            for (RecyclerView list : MyWalletTest.lists(tab.getView(), new ArrayList<>())) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Rows without a project name view are skipped.
                    TextView name = list.getChildAt(i).findViewById(R.id.tv_dto_name);
                    if (name != null) {
                        codes.add(name.getText().toString());
                    }
                }
            }
        }
        return codes;
    }

    static Fragment tab(CrowdTabActivity activity, int index) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    static CrowdTabActivity open() {
        TestDevice.login("13800000005", "123456");
        // The wallet is imported with the same pay password the subscribe tests enter later.
        TestDevice.importWallet("123456");
        return Robolectric.buildActivity(CrowdTabActivity.class).setup().get();
    }

    @Test
    public void projectsByTab() {
        CrowdTabActivity activity = open();
        // Each tab fetches its own list, so the wait needs a known code in each of the first three
        // tabs.
        TestDevice.waitFor("the three lists", () -> codes(tab(activity, 0)).contains("TONG")
                && codes(tab(activity, 1)).contains("WEC") && codes(tab(activity, 2)).contains("USDT"));
        // The ongoing tab must hold TONG and nothing else.
        assertEquals(1, codes(tab(activity, 0)).size());
    }

    @Test
    public void endedProjectShowsItsSoldShareToTheHundredth() {
        JsonObject sold = new JsonObject();
        sold.addProperty("amount", 123.5);
        // The seeded sold amount goes into the shared server state, which is why finally removes
        // it even when an assertion fails.
        StandInServer.state().table("dto_holdings").put("3#3", sold);
        try {
            CrowdTabActivity activity = open();
            TestDevice.waitFor("the ended list", () -> codes(tab(activity, 2)).contains("USDT"));
            // The ended project is the first row of the first list in tab 2.
            RecyclerView list = MyWalletTest.lists(tab(activity, 2).getView(), new ArrayList<>()).get(0);
            // 123.5 of 1000
            assertEquals("12.35%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_left_right_text)).getText().toString());
        } finally {
            StandInServer.state().table("dto_holdings").remove("3#3");
        }
    }

    @Test
    public void subscribeToAProjectFromItsDetail() {
        CrowdTabActivity tabs = open();
        // The SSG balance is read before subscribing, so the later check compares against it.
        BigDecimal ssg = StandInServer.state().balance(5, "wallet", "SSG");
        TestDevice.waitFor("the ongoing list", () -> codes(tab(tabs, 0)).contains("TONG"));
        RecyclerView list = MyWalletTest.lists(tab(tabs, 0).getView(), new ArrayList<>()).get(0);
        // The click goes to the row's cl_content area, which opens the project's detail.
        list.getChildAt(0).findViewById(R.id.cl_content).performClick();
        CrowdDetailActivity detail = WalletManageTest.next(tabs, CrowdDetailActivity.class);
        TextView code = detail.findViewById(R.id.crowd_detail_top_code);
        TestDevice.waitFor("the detail", () -> "TONG".contentEquals(code.getText()));
        // its release: monthly, as its remark says, a tenth each time
        View rule = ((ViewGroup) detail.findViewById(R.id.crowd_detail_release_timeList)).getChildAt(0);
        // The first release rule must read as the monthly release type with a rate of 10%.
        assertEquals(detail.getString(R.string.release_type2), ((TextView) rule.findViewById(R.id.item_crowd_releaseType)).getText().toString());
        assertEquals(detail.getString(R.string.frag_home_crowd_text34) + "10%", ((TextView) rule.findViewById(R.id.item_crowd_releaseRulesRate)).getText().toString());
        // the arrow on its two rules keeps both; the percentage reads on the progress bubble
        TestDevice.tap(detail.findViewById(R.id.crowd_detail_release_dayListShowHide));
        // After the toggle both release rules are still listed.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.crowd_detail_release_timeList)).getChildCount());
        // The percentage text is the first child of the first child of the progress view, and
        // Ui.readable checks it can be read there.
        assertTrue(Ui.readable((TextView) ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.crowd_detail_top_progress)).getChildAt(0)).getChildAt(0)));

        TestDevice.tap(detail.findViewById(R.id.cl_dtoing_btn));
        // Polls until a dialog with the amount input is showing.
        EditText amount = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null
                : (EditText) TestDevice.latestDialog().findViewById(R.id.crowd_buy_inputEdit));
        assertNotNull(amount);
        amount.setText("100");
        // The confirm button is found by its label text within the dialog's decor.
        Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), detail.getString(R.string.dialog_btn_sure)).performClick();
        // A second dialog follows, and its order_detail_cancel view is clicked to go on to the pay
        // password.
        View pay = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null : TestDevice.latestDialog().findViewById(R.id.order_detail_cancel));
        pay.performClick();
        TestDevice.enterPayPassword("123456");
        // The holding appears in the server under "5#1" once the subscription goes through.
        TestDevice.waitFor("the subscription", () -> StandInServer.state().table("dto_holdings").containsKey("5#1"));
        // 100 TONG at 0.8 SSG
        assertEquals(0, ssg.subtract(new BigDecimal("80")).compareTo(StandInServer.state().balance(5, "wallet", "SSG")));

        // my holdings
        CrowdTabActivity again = Robolectric.buildActivity(CrowdTabActivity.class).setup().get();
        TestDevice.waitFor("my holdings", () -> codes(tab(again, 3)).contains("TONG"));
    }

    @Test
    public void aLonePointInTheAmountBuysNothing() {
        open();
        // The asset_dto_id extra of 1 opens the TONG project's detail without going through the
        // tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdDetailActivity.class).putExtra("asset_dto_id", 1);
        CrowdDetailActivity detail = Robolectric.buildActivity(CrowdDetailActivity.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.crowd_detail_top_code);
        TestDevice.waitFor("the detail", () -> "TONG".contentEquals(code.getText()));
        detail.findViewById(R.id.cl_dtoing_btn).performClick();
        EditText amount = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null
                : (EditText) TestDevice.latestDialog().findViewById(R.id.crowd_buy_inputEdit));
        amount.setText(".");
        // A lone "." is read as zero, so the total shows "0.00SSG".
        assertEquals("0.00SSG", ((TextView) TestDevice.latestDialog().findViewById(R.id.crowd_buy_showTotal)).getText().toString());
        Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), detail.getString(R.string.dialog_btn_sure)).performClick();
        // Boolean.TRUE stops runUntil once no dialog is showing; null keeps it polling.
        TestDevice.runUntil(() -> null == TestDevice.latestDialog() ? Boolean.TRUE : null);
        // No dialog follows the confirm, so no pay password is asked for and nothing is bought.
        assertTrue(TestDevice.latestDialog() == null);
    }

    @Test
    public void countdownGoesOnWhenTheDetailComesBack() {
        open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdDetailActivity.class).putExtra("asset_dto_id", 1);
        // The controller keeps the activity so its lifecycle can be driven step by step.
        ActivityController<CrowdDetailActivity> controller = Robolectric.buildActivity(CrowdDetailActivity.class, intent).setup();
        TextView code = controller.get().findViewById(R.id.crowd_detail_top_code);
        TestDevice.waitFor("the detail", () -> "TONG".contentEquals(code.getText()));
        // home, then back to the detail
        controller.pause().stop().restart().start().resume();
        TextView timer = controller.get().findViewById(R.id.crowd_detail_top_timer);
        // The timer is cleared, so any text after the idle must come from a tick after resume.
        timer.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.getText().length() > 0);
    }

    @Test
    public void aRowBoundAgainCountsDownOneSecondASecond() {
        CrowdTabActivity tabs = open();
        TestDevice.waitFor("the ongoing list", () -> codes(tab(tabs, 0)).contains("TONG"));
        RecyclerView list = MyWalletTest.lists(tab(tabs, 0).getView(), new ArrayList<>()).get(0);
        // Forces the first row to be bound again while its countdown is already running.
        list.getAdapter().notifyDataSetChanged();
        // the row is bound again on the next frame, and its countdown ticks a second after that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long left = secondsLeft(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A drop of exactly one between two readings a second apart shows the rebound row ticks
        // once per second.
        assertEquals(left - 1, secondsLeft(list));
    }

    /** The first row's countdown ("hours:mm:ss") in seconds. */
    static long secondsLeft(RecyclerView list) {
        String[] parts = ((TextView) list.getChildAt(0).findViewById(R.id.tv_right_right_text)).getText().toString().split(":");
        // Hours can run past 99 since only the colon split is used. For example "1:02:03" gives
        // (1*60 + 2)*60 + 3 = 3723.
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2]);
    }

    @Test
    public void amountUnderTheProjectsMinimumIsRefused() {
        CrowdTabActivity tabs = open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrowdDetailActivity.class).putExtra("asset_dto_id", 1);
        CrowdDetailActivity detail = Robolectric.buildActivity(CrowdDetailActivity.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.crowd_detail_top_code);
        TestDevice.waitFor("the detail", () -> "TONG".contentEquals(code.getText()));
        // String.valueOf turns a missing entry into "null", so the before/after comparison also
        // works when user 5 holds nothing yet.
        String before = String.valueOf(StandInServer.state().table("dto_holdings").get("5#1"));
        detail.findViewById(R.id.cl_dtoing_btn).performClick();
        EditText amount = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null
                : (EditText) TestDevice.latestDialog().findViewById(R.id.crowd_buy_inputEdit));
        // One unit is below the project's minimum, so the server refuses it after the pay
        // password.
        amount.setText("1");
        Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), detail.getString(R.string.dialog_btn_sure)).performClick();
        View pay = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null : TestDevice.latestDialog().findViewById(R.id.order_detail_cancel));
        pay.performClick();
        TestDevice.enterPayPassword("123456");
        // Waits for the server's refusal text as the latest toast, compared exactly as written.
        TestDevice.waitFor("the server's answer", () -> "认购数量超出限额".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The refused request must leave user 5's holding in project 1 exactly as it was.
        assertEquals(before, String.valueOf(StandInServer.state().table("dto_holdings").get("5#1")));
        assertTrue(tabs != null);
    }
}
