/*
 * Exercises the news tab, opened as tab 1 of the main screen, through taps, with the expected
 * server effects read back from StandInServer.state(). column finds a column's NewsListFragment
 * among the fragment manager's fragments once its view exists and its adapter has rows. rows and
 * list read that page's BaseQuickAdapter data, tong reads a user's TONG wallet balance, and tip
 * reads the title of the latest custom toast. Each test compares these before and after a like, a
 * share, a read or a column reorder.
 */
package com.talleza.tong.mine;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseContactList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.news.views.NewsDetailActivity;
import com.talleza.tong.mvp.views.news.views.NewsListFragment;
import com.talleza.utilslibrary.business.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import static com.talleza.tong.mine.AccountSteps.NINA;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News by column, likes (the task reward tip), sharing an article (link, chat friend), reading one for its reward. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class NewsTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** The news tab's page of the column, once its first page has loaded. */
    static NewsListFragment column(MainActivity main, String columnId) {
        // The lambda returns null until a matching page is found; a null result fails the
        // assertion below with the column id in its message.
        NewsListFragment page = TestDevice.runUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // A page counts only once its view exists and its list has rows; without the view
                // check, rows and list would dereference a null view. Requiring rows means the
                // column's first page has loaded.
                if (fragment instanceof NewsListFragment && columnId.equals(fragment.getArguments().getString("columnId"))
                        && fragment.getView() != null && !rows(fragment).isEmpty()) {
                    return (NewsListFragment) fragment;
                }
            }
            return null;
        });
        assertTrue("no page of column " + columnId, page != null);
        return page;
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    static List<NewsBean> rows(Fragment page) {
        // The adapter is declared as a plain RecyclerView.Adapter, hence the unchecked cast. Tests
        // call rows again after each action instead of keeping an earlier result.
        return ((BaseQuickAdapter<NewsBean, ?>) list(page).getAdapter()).getData();
    }

    static BigDecimal tong(int userId) {
        // Callers compare balances with compareTo, not equals, so amounts with different scales
        // such as 1.0 and 1.00 still count as equal.
        return StandInServer.state().balance(userId, "wallet", "TONG");
    }

    /** The title of the task tip the app shows as a toast. */
    static String tip() {
        // There may be no toast yet, or a toast without a custom view; in both cases tip returns
        // null rather than failing.
        View tip = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return tip == null ? null : AccountSteps.text(tip, R.id.tv_title);
    }

    @Test
    public void columnsAreTabsAndEachColumnPagesItsNews() {
        MainActivity main = AccountSteps.main(NINA, 1);
        NewsListFragment flash = column(main, "1");
        // Column 1 has a single page of 3 rows. Column 2's first page has 10 rows, and loading
        // more brings the total to 11, so the second page adds exactly one row at index 10.
        assertEquals(3, rows(flash).size());
        assertEquals("消息中心改版", rows(flash).get(0).getTitle());

        NewsListFragment industry = column(main, "2");
        assertEquals(10, rows(industry).size());
        assertEquals("年度行业回顾", rows(industry).get(0).getTitle());
        ((SmartRefreshLayout) industry.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        TestDevice.waitFor("the second page", () -> rows(industry).size() == 11);
        assertEquals("区块链行业周报", rows(industry).get(10).getTitle());
    }

    @Test
    public void aLikeFromTheListShowsTheRewardTipAndATakenBackLikePaysNothing() {
        MainActivity main = AccountSteps.main(NINA, 1);
        NewsListFragment industry = column(main, "2");
        // The like count is captured from row 2 before tapping, so the later checks compare
        // against this baseline: likes + 1 after liking, and likes again after the like is taken
        // back.
        NewsBean news = rows(industry).get(2);
        int likes = news.getLike_times();
        BigDecimal before = tong(14);

        AccountSteps.tapFound(() -> AccountSteps.row(list(industry), 2).findViewById(R.id.tv_news_like));
        TestDevice.waitFor("the like", () -> rows(industry).get(2).getIs_liked() == 1);
        assertEquals(likes + 1, rows(industry).get(2).getLike_times());
        assertEquals("点赞资讯", tip());
        // The like pays 0.5 TONG to user 14's wallet. At 393 the balance is still before + 0.5, so
        // taking the like back neither deducts nor pays again.
        assertEquals(0, before.add(new BigDecimal("0.5")).compareTo(tong(14)));

        // The second tap is on the like icon rather than the count text of the same row; it
        // toggles the like off.
        AccountSteps.tapFound(() -> AccountSteps.row(list(industry), 2).findViewById(R.id.iv_news_like));
        TestDevice.waitFor("the like taken back", () -> rows(industry).get(2).getIs_liked() == 0);
        assertEquals(likes, rows(industry).get(2).getLike_times());
        assertEquals(0, before.add(new BigDecimal("0.5")).compareTo(tong(14)));
    }

    @Test
    public void anArticlesLinkIsCopiedAndItGoesToAChatFriendsPicker() {
        MainActivity main = AccountSteps.main(NINA, 1);
        // Shares row 0 of column 2 and picks the option whose label is the share_dialog_bnt1 text.
        // The copied clip must equal the row's link, and the link must start with the server's
        // base URL.
        AccountSteps.tapFound(() -> AccountSteps.row(list(column(main, "2")), 0).findViewById(R.id.tv_news_share));
        String copy = main.getString(R.string.share_dialog_bnt1);
        tap(AccountSteps.shareWay(copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        NewsBean shared = rows(column(main, "2")).get(0);
        assertEquals(shared.getLinkurl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shared.getLinkurl().startsWith(StandInServer.baseUrl()));
        assertEquals(main.getString(R.string.news_copty_succ), ShadowToast.getTextOfLatestToast());

        // A second share of the same row, this time picking the friends-list option. It must start
        // FriendContactActivity with share type "news" and the article as a serialized NewsBean in
        // "data", matched by id.
        AccountSteps.tapFound(() -> AccountSteps.row(list(column(main, "2")), 0).findViewById(R.id.iv_news_share));
        String friends = main.getString(R.string.friend_list);
        tap(AccountSteps.shareWay(friends));
        Intent pick = MePage.nextIntent(main, FriendContactActivity.class);
        assertEquals("news", pick.getStringExtra(FriendContactActivity.extraTypeShareType));
        assertEquals(shared.getId(), ((NewsBean) pick.getSerializableExtra("data")).getId());
    }

    @Test
    public void anArticleSharedToAChatFriendPaysTheShareReward() {
        MainActivity main = AccountSteps.main(NINA, 1);
        // Sharing goes through chat, so the test first waits until the chat client's current user
        // is the account's number with the 0086 prefix.
        TestDevice.waitFor("the chat login", () -> ("0086" + NINA).equals(EMClient.getInstance().getCurrentUser()));
        NewsListFragment industry = column(main, "2");
        int shares = rows(industry).get(5).getShare_times();
        BigDecimal before = tong(14);

        AccountSteps.tapFound(() -> AccountSteps.row(list(industry), 5).findViewById(R.id.tv_news_share));
        tap(AccountSteps.shareWay(main.getString(R.string.friend_list)));
        FriendContactActivity pick = MePage.next(main, FriendContactActivity.class);
        ListView friends = ((EaseContactList) pick.findViewById(R.id.contact_list)).getListView();
        // Scans the contact list's rows by building each row's view and looking for the text
        // Quinn; the index found is then used to click that row the way ListView itself reports an
        // item click, with view, position and id.
        Integer quinn = TestDevice.runUntil(() -> {
            for (int i = 0; friends.getAdapter() != null && i < friends.getAdapter().getCount(); i++) {
                if (Ui.find(friends.getAdapter().getView(i, null, friends), "Quinn") != null) {
                    return i;
                }
            }
            return null;
        });
        friends.performItemClick(friends.getAdapter().getView(quinn, null, friends), quinn, friends.getAdapter().getItemId(quinn));
        // The send dialog appears asynchronously; only a dialog containing tv_send is accepted, so
        // an earlier dialog is skipped.
        Dialog send = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.tv_send) != null ? shown : null;
        });
        tap(send.findViewById(R.id.tv_send));
        TestDevice.waitFor("the news sent", pick::isFinishing);

        // Sending pays user 14 exactly 1 TONG and raises row 5's share count by one; both happen
        // after the picker closes, so each is awaited.
        TestDevice.waitFor("the share reward", () -> before.add(BigDecimal.ONE).compareTo(tong(14)) == 0);
        TestDevice.waitFor("the share counted", () -> rows(industry).get(5).getShare_times() == shares + 1);
    }

    @Test
    public void readingAnArticleUntilItsCountdownEndsPaysTheReadingReward() throws InterruptedException {
        MainActivity main = AccountSteps.main(NINA, 1);
        NewsListFragment industry = column(main, "2");
        NewsBean news = rows(industry).get(0);
        AccountSteps.tapFound(() -> AccountSteps.row(list(industry), 0).findViewById(R.id.tv_news_title));
        NewsDetailActivity detail = MePage.next(main, NewsDetailActivity.class);
        assertEquals(news.getId(), detail.getIntent().getStringExtra("news_id"));
        TextView title = detail.findViewById(R.id.tv_news_title);
        TestDevice.waitFor("the article", () -> news.getTitle().contentEquals(title.getText()));
        TextView countdown = detail.findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        BigDecimal before = tong(14);

        // the reader stays on the article as long as it asks
        Thread.sleep(news.getDuration() * 1000 + 100);
        // Both real time and the main looper's clock are advanced past the article's duration. For
        // example, a duration of 10 sleeps 10100 ms and idles the looper 11 s, so a countdown
        // measured either way has ended. After that the countdown view is GONE, 1 TONG is paid,
        // and the read toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(news.getDuration() + 1));
        TestDevice.waitFor("the reading reward", () -> before.add(BigDecimal.ONE).compareTo(tong(14)) == 0);
        assertEquals(View.GONE, countdown.getVisibility());
        TestDevice.waitFor("the tip", () -> "阅读资讯".equals(tip()));

        // a like on the article itself
        TextView like = detail.findViewById(R.id.tv_like);
        tap(like);
        // The like text is compared with the count from the list row captured before opening, plus
        // one.
        TestDevice.waitFor("the like", () -> String.valueOf(news.getLike_times() + 1).contentEquals(like.getText()));

        // and its link copied from its own share dialog
        tap(detail.findViewById(R.id.tv_share));
        tap(AccountSteps.shareWay(detail.getString(R.string.share_dialog_bnt1)));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(news.getLinkurl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Stores a saved column list in a different order than the server now returns, then waits
     * until the app has replaced that preference. FragmentPagerAdapter tags each page
     * "android:switcher:<pager id>:<position>", so the page at position 0 must carry column id
     * "1", the server's order, not the saved one.
     */
    @Test
    public void columnsChangedSinceTheLastVisitEachShowTheirOwnNews() {
        // the columns kept from the last visit are in another order than the server's now
        PreferenceHelper kept = new PreferenceHelper(RuntimeEnvironment.getApplication());
        String lastVisit = "[{\"id\":\"2\",\"name\":\"行业\"},{\"id\":\"1\",\"name\":\"快讯\"}]";
        kept.putValue("NEWS_COLUMN_DATA", (Object) lastVisit);
        MainActivity main = AccountSteps.main(NINA, 1);
        TestDevice.waitFor("the server's columns", () -> !lastVisit.equals(kept.getString("NEWS_COLUMN_DATA", "")));
        View pager = (View) column(main, "1").getView().getParent();
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        assertEquals("1", first.getArguments().getString("columnId"));
    }
}
