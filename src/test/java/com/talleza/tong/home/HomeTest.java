/*
 * Exercises the home tab of MainActivity: the dashboard's lists and paging, reordering and saving
 * programs on HomeTabEditActivity, and the screen each program's jump code opens. home logs in and
 * builds the main screen, keeping its controller so a test can pause and resume it. moreScreen
 * reaches the edit screen through the last home tab. eachProgram taps every program in that
 * screen's grouped list and hands each to a check. opened compares the started screen with TARGETS
 * by the program's code and records the code. That lets the full run require every code in TARGETS
 * to have been seen.
 */
package com.talleza.tong.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.adapter.HomeTabEditAdapter2;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.model.home.HomeTabListBean;
import com.talleza.tong.mvp.views.home.activitys.HomeTabEditActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.talleza.tong.util.webexpand.jsexpand.WebContentActivity;
import com.talleza.tong.util.webexpand.jsexpand.WebViewJavascriptBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class HomeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Controller of the main screen the latest home call built, kept so a test can drive its
     * lifecycle.
     */
    private ActivityController<MainActivity> main;

    private MainActivity home(String tel, boolean importWallet) {
        // Logging in and any wallet import happen before MainActivity is built, so the screen
        // starts already signed in.
        Intent intent = TestDevice.login(tel, "123456");
        if (importWallet) {
            TestDevice.importWallet("123456");
        }
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    @Test
    public void dashboardShowsTabsBlocksAndGoodsAndLoadsMore() {
        MainActivity activity = home("13800000003", false);
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        RecyclerView goods = activity.findViewById(R.id.rv_recommend);
        TextView height = activity.findViewById(R.id.tv_home_height);
        RecyclerView dto = activity.findViewById(R.id.rv_dto);
        // Waits for all four parts, since each loads on its own. The tab list must hold more than
        // one item, and dto only needs an adapter.
        TestDevice.waitFor("home data", () -> tabs.getAdapter().getItemCount() > 1 && goods.getAdapter().getItemCount() > 0
                && height.length() > 0 && dto.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_banner).getVisibility());
        // the one project of the stand-in's data that is on now
        assertEquals(1, dto.getAdapter().getItemCount());
        assertEquals("区块高度", height.getText().toString());
        // The first page holds five goods. Loading more must end with the no-more footer showing.
        assertEquals(5, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        TestDevice.waitFor("the end of the goods", () -> activity.findViewById(R.id.ll_no_more).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads names from the adapter's data, not from the views, so tabs that are off screen count
     * too.
     */
    private static List<String> tabNames(RecyclerView tabs) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) tabs.getAdapter()).getData()) {
            names.add(((HomeTabItem) item).getName());
        }
        return names;
    }

    @Test
    public void tabsReorderedOnTheEditScreenAreKeptAndShownOnHome() throws Exception {
        MainActivity activity = home("13800000004", false);
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        TestDevice.waitFor("home tabs", () -> tabs.getAdapter().getItemCount() > 2);
        List<String> before = tabNames(tabs);
        // Tapping the last home tab is how this test reaches HomeTabEditActivity.
        Taps.tapRow(tabs, tabs.getAdapter().getItemCount() - 1, R.id.ll_content);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTabEditActivity.class.getName(), edit.getComponent().getClassName());
        HomeTabEditActivity editor = Robolectric.buildActivity(HomeTabEditActivity.class, edit).setup().get();
        RecyclerView all = editor.findViewById(R.id.rv_list);
        TestDevice.waitFor("all programs", () -> all.getAdapter().getItemCount() > 1);
        // Turns edit mode on, as a user does before dragging.
        TestDevice.tap(editor.findViewById(R.id.iv_edit));
        // drag the first of my programs to the end, as ItemTouchHelper reports the move
        RecyclerView mine = editor.findViewById(R.id.rv_my_app_list);
        HomeTabEditAdapter2 myAdapter = (HomeTabEditAdapter2) mine.getAdapter();
        // Calls the adapter's move the way the drag helper reports it. With n home tabs, of which
        // the last is the edit entry, the programs sit at 0 to n-2, so moving 0 to n-2 puts the
        // first one last. For tabs A, B, C, Edit, the expected home order is B, C, A, Edit.
        myAdapter.onItemMove(0, before.size() - 2);
        TestDevice.tap(editor.findViewById(R.id.tv_confirm));
        TestDevice.waitFor("saved", () -> editor.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming the main screen gives it the chance to show the saved order.
        main.pause().resume();
        // Builds that expected order from the old one: the middle programs, then the first, then
        // the last tab.
        List<String> expected = new ArrayList<>(before.subList(1, before.size() - 1));
        expected.add(before.get(0));
        expected.add(before.get(before.size() - 1));
        TestDevice.waitFor("the new order on home", () -> tabNames(tabs).equals(expected));
    }

    /** The names my programs show on the edit screen, in order (the row after the seventh is the centre row). */
    private static List<String> myPrograms(RecyclerView mine) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mine.getAdapter().getItemCount(); i++) {
            // Position 7 is the centre row and has no name view, so it is recorded as an empty
            // string to keep positions aligned.
            names.add(i == 7 ? "" : ((TextView) Taps.row(mine, i, R.id.iv_tab_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void cancellingAnEditAfterASaveKeepsTheSavedPrograms() {
        HomeTabEditActivity editor = moreScreen(home("13800000004", false));
        RecyclerView mine = editor.findViewById(R.id.rv_my_app_list);
        TestDevice.tap(editor.findViewById(R.id.iv_edit));
        ((HomeTabEditAdapter2) mine.getAdapter()).onItemMove(0, 1);
        TestDevice.tap(editor.findViewById(R.id.tv_confirm));
        TestDevice.waitFor("saved", () -> editor.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        List<String> saved = myPrograms(mine);
        TestDevice.tap(editor.findViewById(R.id.iv_edit));
        TestDevice.tap(editor.findViewById(R.id.tv_cancel));
        // Cancel must return to the order just saved, not to the order before the save.
        assertEquals(saved, myPrograms(mine));
    }

    /** The screen (class name) each server code opens (RouterUtil); 84 opens nothing for a user whose wallet exists. */
    private static final Map<String, String> TARGETS = new HashMap<>();

    static {
        // A null target means no screen should start for that code; opened then expects
        // nextScreenNow to give null.
        String[][] targets = {
                {"10", "MarketMainActivity"}, {"11", "KLineDetailActivity"},
                {"20", "ShopMainActivity"}, {"21", "GoodsCategoryActivity"},
                {"22", "GoodsDetailActivity"}, {"23", "StoreMainActivity"},
                {"30", "CrowdTabActivity"}, {"31", "CrowdDetailActivity"},
                {"40", "MainActivity"}, {"41", "NewsDetailActivity"},
                {"50", "AdvanceSaleActivity"}, {"51", "AdvanceSaleDetailActivity"},
                {"81", "TasksActivity"}, {"82", "ShareActivity"},
                {"83", "ChatActivity"}, {"84", null},
                {"85", "UserCenterActivity"}, {"86", "ShareActivity"},
                {"87", "WalletWebBrowserActivity"}, {"88", "GameActivity"},
                {"89", "KycActivity"}, {"90", "WebViewActivity"},
                {"99", "WeexExpandActivity"},
                {"100", "WebContentActivity"},
        };
        for (String[] target : targets) {
            TARGETS.put(target[0], target[1]);
        }
    }

    /** Taps the program of that name in the "more" screen's list (opened from home); returns the screen. */
    private static HomeTabEditActivity moreScreen(MainActivity activity) {
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        TestDevice.waitFor("home tabs", () -> tabs.getAdapter().getItemCount() > 1);
        Taps.tapRow(tabs, tabs.getAdapter().getItemCount() - 1, R.id.ll_content);
        HomeTabEditActivity editor = Robolectric.buildActivity(HomeTabEditActivity.class, Taps.nextScreen(activity)).setup().get();
        RecyclerView groups = editor.findViewById(R.id.rv_list);
        TestDevice.waitFor("all programs", () -> groups.getAdapter().getItemCount() > 1);
        return editor;
    }

    /** Every program of the "more" screen, tapped in turn; each gives its program to the check. */
    private static void eachProgram(HomeTabEditActivity editor, java.util.function.Consumer<HomeTabItem> check) {
        RecyclerView groups = editor.findViewById(R.id.rv_list);
        BaseQuickAdapter<HomeTabListBean, ?> groupAdapter = (BaseQuickAdapter<HomeTabListBean, ?>) groups.getAdapter();
        for (int g = 0; g < groupAdapter.getData().size(); g++) {
            // The adapter's count exceeds its data by the header rows, so adding that difference
            // to the group index gives the group's row; with one header, group 0 is row 1.
            int row = g + groupAdapter.getItemCount() - groupAdapter.getData().size(); // after the header row
            List<HomeTabItem> programs = groupAdapter.getData().get(g).getList();
            for (int i = 0; i < programs.size(); i++) {
                RecyclerView list = (RecyclerView) Taps.row(groups, row, R.id.rv_item);
                Taps.tapRow(list, i, R.id.ll_content);
                // The check runs right after each tap, so it sees the screen started by this
                // program before the next tap.
                check.accept(programs.get(i));
            }
        }
    }

    @Test
    public void everyProgramOpensTheScreenOfItsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = home("13800000003", true);
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        TestDevice.waitFor("home tabs", () -> tabs.getAdapter().getItemCount() > 1);
        Set<String> codes = new HashSet<>();
        List<HomeTabItem> homeTabs = new ArrayList<>(((BaseQuickAdapter<HomeTabItem, ?>) tabs.getAdapter()).getData());
        // Stops before the last home tab, which moreScreen taps instead.
        for (int i = 0; i < homeTabs.size() - 1; i++) {
            Taps.tapRow(tabs, i, R.id.ll_content);
            opened(activity, homeTabs.get(i), codes);
        }
        HomeTabEditActivity editor = moreScreen(activity);
        eachProgram(editor, program -> opened(editor, program, codes));
        // Set equality: every code in TARGETS must have been opened, and no code outside it may
        // turn up.
        assertEquals(TARGETS.keySet(), codes);
    }

    @Test
    public void programsForVerifiedUsersAskAnUnverifiedOneForKyc() {
        MainActivity activity = home("13800000004", true);
        HomeTabEditActivity editor = moreScreen(activity);
        eachProgram(editor, program -> {
            // Programs with authorized 1 must start nothing for this user and show the KYC dialog
            // instead. The dialog is dismissed so that the next program starts from a clean
            // screen.
            if (program.getAuthorized() == 1) {
                assertEquals(program.getName(), null, Taps.nextScreenNow(editor));
                assertTrue(program.getName(), Taps.shows(TestDevice.latestDialog(), editor.getString(R.string.unbind_card_unkyc)));
                TestDevice.latestDialog().dismiss();
            } else {
                // The started screen is taken for other programs too, so it is not mistaken for
                // the next program's.
                Taps.nextScreenNow(editor);
            }
        });
    }

    private static void opened(Activity from, HomeTabItem program, Set<String> codes) {
        String expected = TARGETS.get(program.getJump_type());
        // Waits for a started screen only when one is expected. Otherwise nextScreenNow checks at
        // once and must give null to match.
        Intent next = expected == null ? null : Taps.nextScreen(from);
        assertEquals(program.getName(), expected, next == null ? Taps.nextScreenNow(from) : next.getComponent().getClassName().replaceAll(".*\\.", ""));
        codes.add(program.getJump_type());
        // Code 23 must open the store of the program's id, checked by the store's shown name.
        if ("23".equals(program.getJump_type())) {
            // The shop of the program's id ("Own shop", store 1)
            TextView name = Robolectric.buildActivity(StoreMainActivity.class, next).setup().get().findViewById(R.id.tv_store_name);
            TestDevice.waitFor("the shop", () -> "Tong 自营店".equals(name.getText().toString()));
        }
        if ("100".equals(program.getJump_type())) {
            // The program's page has the bridge and its answers; a page of another site the user follows a link to has neither
            WebView web = Robolectric.buildActivity(WebContentActivity.class, next).setup().get().findViewById(R.id.web_content_web);
            // The bridge object is the one the WebView registered under that interface name.
            WebViewJavascriptBridge bridge = (WebViewJavascriptBridge) shadowOf(web).getJavascriptInterface("_WebViewJavascriptBridge");
            // Ending the page load injects the bridge script, which is checked by its opening
            // text.
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge={"));
            // A token request with callback id cb_1 must get an answer from script that names that
            // id.
            bridge._handleMessageFromJs(WebExpandHelper.GET_TOKEN, null, "cb_1");
            TestDevice.waitFor("the token", () -> shadowOf(web).getLastEvaluatedJavascript().contains("\"cb_1\""));
            String answered = shadowOf(web).getLastEvaluatedJavascript();
            // After loading another site's page, a request with cb_2 must get no answer, so the
            // last evaluated script stays the cb_1 answer.
            shadowOf(web).pushEntryToHistory("https://elsewhere.example/page.html");
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            bridge._handleMessageFromJs(WebExpandHelper.GET_TOKEN, null, "cb_2");
            // Drains the main looper so that any pending answer has run before the compare.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(answered, shadowOf(web).getLastEvaluatedJavascript());
        }
    }
}
