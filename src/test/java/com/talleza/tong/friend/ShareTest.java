/*
 * Drives one share scenario end to end under Robolectric. Ken logs in, makes a group with Lily and
 * Bob, and shares a news item and a goods item to Lily through the contacts screen opened in share
 * mode, then shares the news to the group. It then logs in as Lily, taps each card in her chat
 * with Ken, and checks which detail screen opens and the extras it gets. Last, it checks that the
 * news card reached the group chat. Each share calls shareScreen first and then confirmShare.
 */
package com.talleza.tong.friend;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseContactList;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupsActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.tong.mvp.views.news.views.NewsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** News and goods shared to a friend and to a group, and the cards opened from the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class ShareTest {

    /**
     * JUnit applies this TestDevice rule around the test method.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** The contacts screen as the news and goods screens open it to share (FriendContactActivity.startShare*). */
    private static FriendContactActivity shareScreen(String type, java.io.Serializable data) {
        // Share mode is switched on by the boolean extra, and the type string picks news or goods
        // ("news" and "good" below). The bean travels under the plain "data" key, so these keys
        // must match the ones the activity reads.
        Intent intent = new Intent().putExtra(FriendContactActivity.extraTypeShare, true)
                .putExtra(FriendContactActivity.extraTypeShareType, type).putExtra("data", data);
        // An explicit component makes the intent name FriendContactActivity, as the share start
        // helpers' intents do.
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), FriendContactActivity.class.getName());
        // setup() takes the activity through create, start and resume, so the list is laid out
        // before the caller looks for rows.
        return Robolectric.buildActivity(FriendContactActivity.class, intent).setup().get();
    }

    /** The share dialog that picking a friend or group opens: send. */
    private static void confirmShare() {
        // Polls until the newest dialog is the one with a send button. No dialog, or one without
        // tv_send, gives null and keeps the wait going.
        Dialog dialog = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.tv_send) != null ? shown : null;
        });
        // runUntil can come back null if no such dialog appeared, so the assert gives a named
        // failure instead of a NullPointerException on the tap.
        assertNotNull("the share dialog", dialog);
        TestDevice.tap(dialog.findViewById(R.id.tv_send));
    }

    @Test
    public void newsAndGoodsSharedToAFriendAndAGroupAndOpenedFromTheChat() {
        // A random five-digit suffix keeps the group name unique, so the later lookups by name in
        // the groups list and in openGroupChat find this run's group.
        String group = "Readers " + StandInState.randomDigits(5);
        // Gson fills only the fields the cards need. The ids 31 and 101 are what the detail
        // screens must receive at the end.
        NewsBean news = new Gson().fromJson("{\"id\":\"31\",\"title\":\"Market opens higher\",\"subtitle\":\"morning\",\"logo\":\"\"}", NewsBean.class);
        GoodsDetailBean goods = new Gson().fromJson("{\"goods_id\":\"101\",\"goods_name\":\"Earphones\",\"original_img\":\"\",\"sales_sum\":\"12\",\"is_free_shipping\":1}", GoodsDetailBean.class);
        MainActivity main = loginToChat(KEN);
        GroupTest.createGroup(main, group, "Lily", "Bob");

        // First share: news to the friend Lily. The row lookup waits because the contact list
        // fills in asynchronously.
        FriendContactActivity pickFriend = shareScreen("news", news);
        ListView friends = ((EaseContactList) pickFriend.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("the friends", () -> FriendSteps.rowWith(friends, friends.getAdapter(), "Lily") != null);
        GroupTest.clickRow(friends, "Lily");
        confirmShare();
        // This share succeeds only when the toast text appears and the contacts screen is
        // finishing. The goods share below checks only that its screen finishes.
        TestDevice.waitFor("the news shared", () -> "资讯分享成功".equals(ShadowToast.getTextOfLatestToast()) && pickFriend.isFinishing());

        FriendContactActivity pickGoodsFriend = shareScreen("good", goods);
        ListView again = ((EaseContactList) pickGoodsFriend.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("the friends", () -> FriendSteps.rowWith(again, again.getAdapter(), "Lily") != null);
        GroupTest.clickRow(again, "Lily");
        confirmShare();
        TestDevice.waitFor("the goods shared", pickGoodsFriend::isFinishing);

        // Third share: the same news, but through the group entry, which moves to GroupsActivity.
        // That screen, not the contacts screen, is the one that finishes after sending.
        FriendContactActivity pickGroup = shareScreen("news", news);
        TestDevice.tap(pickGroup.findViewById(R.id.friend_contact_group));
        GroupsActivity groups = next(pickGroup, GroupsActivity.class);
        RecyclerView list = groups.findViewById(R.id.groups_list);
        TestDevice.tap(TestDevice.runUntil(() -> FriendsTest.rowOf(list, group)));
        confirmShare();
        TestDevice.waitFor("the news shared to the group", groups::isFinishing);
        // Logs out so that the receiving account can log in next and see the messages.
        logout();

        loginToChat(LILY);
        // Lily opens her chat with Ken, and each card is found by its visible title or name text.
        ChatActivity chat = RedEnvelopeTest.openChat(KEN_TEL, 1);
        ListView messages = RedEnvelopeTest.messageList(chat);
        View newsCard = TestDevice.runUntil(() -> FriendSteps.rowWith(messages, messages.getAdapter(), "Market opens higher"));
        TestDevice.tap(newsCard.findViewById(R.id.bubble));
        NewsDetailActivity opened = next(chat, NewsDetailActivity.class);
        // The news card hands the bean's id on as news_id.
        assertEquals("31", opened.getIntent().getStringExtra("news_id"));
        // Looked up without runUntil, so the goods card must already be in the list once the news
        // card was found; a null row would fail on the tap.
        View goodsCard = FriendSteps.rowWith(messages, messages.getAdapter(), "Earphones");
        TestDevice.tap(goodsCard.findViewById(R.id.bubble));
        GoodsDetailActivity shop = next(chat, GoodsDetailActivity.class);
        assertEquals("101", shop.getIntent().getStringExtra("goods_id"));
        // share_id carries the sharing account's number, KEN_TEL, not the viewer's.
        assertEquals(KEN_TEL, shop.getIntent().getStringExtra("share_id"));

        // Lily is a group member, so the news shared to the group also shows in her group chat.
        ChatActivity groupChat = GroupTest.openGroupChat(group);
        ListView groupMessages = RedEnvelopeTest.messageList(groupChat);
        assertNotNull(TestDevice.runUntil(() -> FriendSteps.rowWith(groupMessages, groupMessages.getAdapter(), "Market opens higher")));
    }
}
