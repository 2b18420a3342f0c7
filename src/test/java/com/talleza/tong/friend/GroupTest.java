package com.talleza.tong.friend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseContactList;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.CreateGroupActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupsActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Groups: made from the add menu, listed, chatted in; their detail, members, QR and invite-only switch. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class GroupTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Taps the row of a list that shows this text (as the user taps a list entry). */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Add menu, create group: name and intro, then the friends picked in the contacts. */
    static void createGroup(MainActivity main, String name, String... friends) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(2);
        TestDevice.runUntil(() -> main.findViewById(R.id.friend_top_right_add));
        main.findViewById(R.id.friend_top_right_add).performClick();
        ((AlertDialog) TestDevice.latestDialog()).getListView().performItemClick(null, 2, 2);
        CreateGroupActivity create = next(main, CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.create_group_name)).setText(name);
        ((EditText) create.findViewById(R.id.create_group_intro)).setText("about " + name);
        tap(create.findViewById(R.id.top_normal_rightBnt));
        FriendContactActivity pick = next(create, FriendContactActivity.class);
        ListView contacts = ((EaseContactList) pick.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("the friends to pick", () -> FriendSteps.rowWith(contacts, contacts.getAdapter(), friends[0]) != null);
        for (String friend : friends) {
            clickRow(contacts, friend);
        }
        tap(pick.findViewById(R.id.top_normal_rightTextBnt));
        TestDevice.waitFor("the group created", () -> pick.getString(R.string.create_successed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Contacts, groups: the group's chat, opened from the list of the user's groups. */
    static ChatActivity openGroupChat(String name) {
        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        tap(contacts.findViewById(R.id.friend_contact_group));
        GroupsActivity groups = next(contacts, GroupsActivity.class);
        RecyclerView list = groups.findViewById(R.id.groups_list);
        View row = TestDevice.runUntil(() -> FriendsTest.rowOf(list, name));
        assertNotNull("the group " + name + " in my groups", row);
        tap(row);
        ChatActivity chat = next(groups, ChatActivity.class);
        assertEquals(2, chat.getIntent().getIntExtra("extra_chat_type", 0));
        return chat;
    }

    @Test
    public void aGroupIsMadeAndChattedInWithMentionsAndALuckyEnvelope() {
        String name = "Team " + System.nanoTime() % 100000;
        MainActivity main = loginToChat(KEN);
        TestDevice.importWallet("123456");
        createGroup(main, name, "Lily", "Bob");
        ChatActivity chat = openGroupChat(name);
        ListView messages = RedEnvelopeTest.messageList(chat);
        String hello = "hello team " + name;
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(hello);
        chat.findViewById(R.id.btn_send).performClick();
        TestDevice.waitFor("the group message", () -> FriendSteps.rowWith(messages, messages.getAdapter(), hello) != null);
        RedEnvelopeTest.sendRedEnvelope(chat, "1", "2", "lucky " + name, "123456");
        TestDevice.waitFor("the envelope in the group", () -> RedEnvelopeTest.envelopes(messages) == 1);
        chat.finish();
        logout();

        // Lily: the group's chat, the envelope opened, Ken mentioned
        loginToChat(LILY);
        BigDecimal lilysBefore = RedEnvelopeTest.balance(12, "TONG").add(RedEnvelopeTest.balance(12, "WEC"));
        ChatActivity lilys = openGroupChat(name);
        ListView received = RedEnvelopeTest.messageList(lilys);
        View envelope = TestDevice.runUntil(() -> FriendSteps.rowWith(received, received.getAdapter(), "lucky " + name));
        BigDecimal lilysShare = openEnvelope(lilys, envelope);
        assertEquals(0, lilysBefore.add(lilysShare).compareTo(RedEnvelopeTest.balance(12, "TONG").add(RedEnvelopeTest.balance(12, "WEC"))));
        View kensMessage = FriendSteps.rowWith(received, received.getAdapter(), hello);
        kensMessage.findViewById(R.id.iv_userhead).performLongClick();
        EditText input = lilys.findViewById(R.id.et_sendmessage);
        assertTrue(input.getText().toString(), input.getText().toString().contains("@Ken"));
        input.append("look at this");
        lilys.findViewById(R.id.btn_send).performClick();
        TestDevice.waitFor("the mention sent", () -> FriendSteps.rowWith(received, received.getAdapter(), "look at this") != null);
        lilys.finish();
        logout();

        // Ken: the group marked "@ me" in the conversation list; the other share is his
        MainActivity kensMain = loginToChat(KEN);
        ((BottomNavigationBar) kensMain.findViewById(R.id.main_bottom_bar)).selectTab(2);
        ListView conversations = TestDevice.runUntil(() -> kensMain.findViewById(R.id.friend_conversationlist));
        TestDevice.waitFor("the group's row", () -> FriendSteps.rowWith(conversations, conversations.getAdapter(), "look at this") != null);
        assertEquals(View.VISIBLE, FriendSteps.rowWith(conversations, conversations.getAdapter(), "look at this").findViewById(R.id.mentioned).getVisibility());
        ChatActivity again = openGroupChat(name);
        ListView history = RedEnvelopeTest.messageList(again);
        View same = TestDevice.runUntil(() -> FriendSteps.rowWith(history, history.getAdapter(), "lucky " + name));
        BigDecimal kensShare = openEnvelope(again, same);
        assertEquals("the shares add up to the envelope", 0, BigDecimal.ONE.compareTo(lilysShare.add(kensShare)));
    }

    /** Taps the envelope, opens it in its dialog; the share received, as its details screen shows it. */
    static BigDecimal openEnvelope(ChatActivity chat, View envelope) {
        tap(envelope.findViewById(R.id.bubble));
        Dialog open = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.dialog_red_envelope_open) != null ? shown : null;
        });
        assertNotNull("the dialog to open the envelope", open);
        tap(open.findViewById(R.id.dialog_red_envelope_open));
        RedEnvelopeInfoActivity info = next(chat, RedEnvelopeInfoActivity.class);
        return new BigDecimal(((TextView) info.findViewById(R.id.red_envelope_info_amount)).getText().toString());
    }
}
