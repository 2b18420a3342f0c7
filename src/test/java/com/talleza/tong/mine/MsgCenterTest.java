/*
 * Drives the message centre through its two entry points. The first test opens the main screen on
 * tab 3, the tab MePage.meTab also selects for Me, and waits for the unread marker. It then opens
 * the notices and checks their order, the marker hiding, a per-user preference being written, and
 * that a fresh main screen no longer shows the marker. The second test reaches the same
 * MsgCenterActivity from settings and about-us, where it lists versions instead of notices.
 */
package com.talleza.tong.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.AboutUsActivity;
import com.talleza.tong.mvp.views.mine.activitys.MsgCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.mine.AccountSteps.QUINN;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The message centre's notices (the "me" badge cleared once read) and the version history. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class MsgCenterTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Both tests read titles this way because notices and version entries are shown by the same
     * MsgCenterActivity list, with the title in msg_center_item_title of each row.
     */
    private static String title(RecyclerView list, int position) {
        return AccountSteps.text(AccountSteps.row(list, position), R.id.msg_center_item_title);
    }

    @Test
    public void noticesAreReadNewestFirstAndTheBadgeIsCleared() {
        MainActivity main = AccountSteps.main(QUINN, 3);
        View marker = main.findViewById(R.id.tv_notify_withoutcount);
        // The marker has to be visible first, so that the later check for GONE shows a change
        // caused by reading the notices rather than the screen's starting state.
        TestDevice.waitFor("the unread marker", () -> marker.getVisibility() == View.VISIBLE);

        tap(main.findViewById(R.id.ly_msg_center));
        MsgCenterActivity center = MePage.next(main, MsgCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.msg_center_recyclerView);
        // The list fills asynchronously: the adapter can be null or empty at first, so the wait
        // needs both an adapter and at least three rows before positions 0 and 2 are read.
        TestDevice.waitFor("the notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals("系统维护通知", title(list, 0));
        assertEquals("欢迎使用 Tong", title(list, 2));

        // This is the marker view of the first main screen, still attached after MsgCenterActivity
        // opened; it is hidden later than the list loads, so the test waits instead of asserting
        // at once.
        TestDevice.waitFor("the marker cleared", () -> marker.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_notify_count).getVisibility());
        // The preference is read per user, under user key "17" and name NOTIFY_LATEST, with an
        // empty default; any non-empty value means opening the centre stored what was read.
        String read = new PreferenceHelper(RuntimeEnvironment.getApplication()).getUserString("17", "NOTIFY_LATEST", "");
        assertFalse(read.isEmpty());

        // the next start asks how many came since (none), instead of showing the marker
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) again.findViewById(R.id.main_bottom_bar)).selectTab(3);
        // The Me tab's views exist only after selectTab has built its page, so the test waits for
        // the marker view to be found before reading its visibility.
        TestDevice.waitFor("the mine page", () -> again.findViewById(R.id.tv_notify_withoutcount) != null);
        assertEquals(View.GONE, again.findViewById(R.id.tv_notify_withoutcount).getVisibility());
    }

    @Test
    public void theVersionHistoryListsThePublishedVersionsNewestFirst() {
        // The intent that login returns is not used; the settings screen is built directly, with
        // no intent.
        TestDevice.login(QUINN, "123456");
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        tap(settings.findViewById(R.id.ly_about_us));
        AboutUsActivity about = MePage.next(settings, AboutUsActivity.class);
        tap(about.findViewById(R.id.about_us_version_log));
        MsgCenterActivity history = MePage.next(about, MsgCenterActivity.class);
        RecyclerView list = history.findViewById(R.id.msg_center_recyclerView);
        TestDevice.waitFor("the versions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Each version title is the version_code string followed by the number, so for example
        // position 0 must read that prefix plus 1.0.0, and the three follow newest first.
        String version = history.getString(R.string.version_code);
        assertEquals(version + "1.0.0", title(list, 0));
        assertEquals(version + "0.9.1", title(list, 1));
        assertEquals(version + "0.9.0", title(list, 2));
    }
}
