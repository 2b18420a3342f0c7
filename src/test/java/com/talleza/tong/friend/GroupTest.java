/*
 * Drives the app's group features end to end under Robolectric and checks the results against the
 * server state in StandInServer. Users log in, create a group from the add menu, chat and send a
 * lucky envelope, edit the group's detail, and remove and re-add members. They also save and scan
 * the group's QR code and ask to join an invite-only group. Static helpers each walk one screen
 * change and return the next activity, so a test chains them. They also reuse RedEnvelopeTest's
 * chat, message-list and balance helpers. Tests switch users with logout and loginToChat, then
 * assert both on widgets and on server tables such as groups and group_members.
 */
package com.talleza.tong.friend;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.hyphenate.chat.EMMessage;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.hyphenate.easeui.widget.EaseContactList;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.CreateGroupActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupCodeActrivity;
import com.talleza.tong.mvp.views.friend.activity.GroupDetailActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupManageActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupsActivity;
import com.talleza.tong.mvp.views.friend.activity.JoinGroupActivity;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.mvp.views.friend.activity.NewFriendsMsgActivity;
import com.talleza.tong.mvp.views.friend.activity.ResetGroupInfoActivity;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.tong.wallet.NewUser;
import com.talleza.utilslibrary.util.FilePathUtils;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;

import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups: made from the add menu, listed, chatted in; their detail, members, QR and invite-only switch. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class GroupTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** Taps the row of a list that shows this text (as the user taps a list entry). */
    static void clickRow(ListView list, String text) {
        // getView with a null convertView builds a fresh row for each position, so rows that are
        // not on screen are checked too. The first row with any text containing the given text, as
        // a substring, is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // No match, including an empty adapter, fails the test instead of clicking nothing.
        throw new AssertionError("no row shows " + text);
    }

    /** Add menu, create group: name and intro, then the friends picked in the contacts. */
    static void createGroup(MainActivity main, String name, String... friends) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(2);
        // Waits until the friends tab has its add button before clicking it.
        TestDevice.runUntil(() -> main.findViewById(R.id.friend_top_right_add));
        main.findViewById(R.id.friend_top_right_add).performClick();
        ((AlertDialog) TestDevice.latestDialog()).getListView().performItemClick(null, 2, 2);
        // Position 2 in the add menu's list opens group creation; the helper picks up the
        // CreateGroupActivity that click started.
        CreateGroupActivity create = next(main, CreateGroupActivity.class);
        TestDevice.tap(create.findViewById(R.id.top_normal_rightBnt));
        // Saving with an empty name must first be refused with the name-required toast, which
        // checks validation before the real name goes in.
        assertEquals(create.getString(R.string.group_name_cannot_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_group_name)).setText(name);
        ((EditText) create.findViewById(R.id.create_group_intro)).setText("about " + name);
        // With the name and intro filled in, the same button now moves on to picking friends.
        TestDevice.tap(create.findViewById(R.id.top_normal_rightBnt));
        FriendContactActivity pick = next(create, FriendContactActivity.class);
        assertTrue(Ui.readable(pick.findViewById(R.id.top_normal_rightTextBnt)));
        ListView contacts = ((EaseContactList) pick.findViewById(R.id.contact_list)).getListView();
        // friends must not be empty, because friends[0] is read here. The contact list fills in
        // asynchronously, so the wait ends once the first friend's row appears.
        TestDevice.waitFor("the friends to pick", () -> FriendSteps.rowWith(contacts, contacts.getAdapter(), friends[0]) != null);
        for (String friend : friends) {
            clickRow(contacts, friend);
        }
        TestDevice.tap(pick.findViewById(R.id.top_normal_rightTextBnt));
        // Creation is confirmed only by the success toast and nothing is returned, so callers find
        // the new group by its name.
        TestDevice.waitFor("the group created", () -> pick.getString(R.string.create_successed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Contacts, groups: the group's chat, opened from the list of the user's groups. */
    static ChatActivity openGroupChat(String name) {
        // A fresh contacts screen is built directly instead of being reached from the main screen.
        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        TestDevice.tap(contacts.findViewById(R.id.friend_contact_group));
        GroupsActivity groups = next(contacts, GroupsActivity.class);
        RecyclerView list = groups.findViewById(R.id.groups_list);
        // The row may never appear, so the assertNotNull below turns that case into a failure that
        // names the group.
        View row = TestDevice.runUntil(() -> FriendsTest.rowOf(list, name));
        assertNotNull("the group " + name + " in my groups", row);
        TestDevice.tap(row);
        ChatActivity chat = next(groups, ChatActivity.class);
        // The group list opens a chat with type 2; RedEnvelopeTest opens one-to-one chats with
        // type 1.
        assertEquals(2, chat.getIntent().getIntExtra("extra_chat_type", 0));
        return chat;
    }

    @Test
    public void aGroupIsMadeAndChattedInWithMentionsAndALuckyEnvelope() {
        // Random digits keep the name unique, since rows are found by a substring of the name.
        String name = "Team " + StandInState.randomDigits(5);
        MainActivity main = loginToChat(KEN);
        // The 123456 given here is also the pay password typed for the envelope below.
        TestDevice.importWallet("123456");
        createGroup(main, name, "Lily", "Bob");
        ChatActivity chat = openGroupChat(name);
        ListView messages = RedEnvelopeTest.messageList(chat);
        String hello = "hello team " + name;
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(hello);
        chat.findViewById(R.id.btn_send).performClick();
        TestDevice.waitFor("the group message", () -> FriendSteps.rowWith(messages, messages.getAdapter(), hello) != null);
        // An amount of 1 split into 2 shares; the two shares opened later must add up to 1.
        RedEnvelopeTest.sendRedEnvelope(chat, "1", "2", "lucky " + name, "123456");
        // Exactly one message carrying the envelope attribute shows that the send reached the
        // group.
        TestDevice.waitFor("the envelope in the group", () -> RedEnvelopeTest.envelopes(messages) == 1);
        chat.finish();
        logout();

        // Lily: the group's chat, the envelope opened, Ken mentioned
        loginToChat(LILY);
        // User id 12 is the account this test reads for the second user. Both assets are summed
        // because the envelope's asset is not fixed in this test.
        BigDecimal lilysBefore = RedEnvelopeTest.balance(12, "TONG").add(RedEnvelopeTest.balance(12, "WEC"));
        ChatActivity lilys = openGroupChat(name);
        ListView received = RedEnvelopeTest.messageList(lilys);
        View envelope = TestDevice.runUntil(() -> FriendSteps.rowWith(received, received.getAdapter(), "lucky " + name));
        BigDecimal lilysShare = openEnvelope(lilys, envelope);
        // The balance after opening must equal the balance before plus the share. compareTo
        // ignores scale, so 1.0 and 1.00 compare equal.
        assertEquals(0, lilysBefore.add(lilysShare).compareTo(RedEnvelopeTest.balance(12, "TONG").add(RedEnvelopeTest.balance(12, "WEC"))));
        View kensMessage = FriendSteps.rowWith(received, received.getAdapter(), hello);
        // Long-pressing the first user's avatar in the group chat must put an @-mention of him
        // into the input; the assertion message prints the actual input.
        kensMessage.findViewById(R.id.iv_userhead).performLongClick();
        EditText input = lilys.findViewById(R.id.et_sendmessage);
        assertTrue(input.getText().toString(), input.getText().toString().contains("@Ken"));
        input.append("look at this");
        lilys.findViewById(R.id.btn_send).performClick();
        TestDevice.waitFor("the mention sent", () -> FriendSteps.rowWith(received, received.getAdapter(), "look at this") != null);
        lilys.finish();
        logout();

        // Ken, on a new phone: the group, by its name, marked "@ me" in the conversation list; the other share is his
        TestDevice.anotherPhone();
        MainActivity kensMain = loginToChat(KEN);
        ((BottomNavigationBar) kensMain.findViewById(R.id.main_bottom_bar)).selectTab(2);
        ListView conversations = TestDevice.runUntil(() -> kensMain.findViewById(R.id.friend_conversationlist));
        // The row is found by the last message's text. The group's name is then waited for
        // separately, since the name can fill in after the row appears.
        TestDevice.waitFor("the group's row", () -> FriendSteps.rowWith(conversations, conversations.getAdapter(), "look at this") != null);
        TestDevice.waitFor("the group's name on its row", () -> texts(FriendSteps.rowWith(conversations, conversations.getAdapter(), "look at this")).contains(name));
        // The mention marker on the group's row must be visible for the first user.
        assertEquals(View.VISIBLE, FriendSteps.rowWith(conversations, conversations.getAdapter(), "look at this").findViewById(R.id.mentioned).getVisibility());
        ChatActivity again = openGroupChat(name);
        ListView history = RedEnvelopeTest.messageList(again);
        View same = TestDevice.runUntil(() -> FriendSteps.rowWith(history, history.getAdapter(), "lucky " + name));
        BigDecimal kensShare = openEnvelope(again, same);
        // If one share is 0.37, the other must be 0.63, so that 0.37 + 0.63 compares equal to 1
        // regardless of scale.
        assertEquals("the shares add up to the envelope", 0, BigDecimal.ONE.compareTo(lilysShare.add(kensShare)));
    }

    /** Taps the envelope, opens it in its dialog; the share received, as its details screen shows it. */
    static BigDecimal openEnvelope(ChatActivity chat, View envelope) {
        TestDevice.tap(envelope.findViewById(R.id.bubble));
        // Polls until the latest dialog is the one holding the open button, skipping any other
        // dialog that is shown first.
        Dialog open = TestDevice.runUntil(() -> {
            Dialog shown = TestDevice.latestDialog();
            return shown != null && shown.findViewById(R.id.dialog_red_envelope_open) != null ? shown : null;
        });
        assertNotNull("the dialog to open the envelope", open);
        TestDevice.tap(open.findViewById(R.id.dialog_red_envelope_open));
        RedEnvelopeInfoActivity info = next(chat, RedEnvelopeInfoActivity.class);
        // The share is parsed from the amount text on the info screen, so any text that is not a
        // plain number there makes BigDecimal throw NumberFormatException.
        return new BigDecimal(((TextView) info.findViewById(R.id.red_envelope_info_amount)).getText().toString());
    }

    /** The group's detail from its chat (the "..." at the top right), once loaded. */
    static GroupDetailActivity openDetail(ChatActivity chat, String name) {
        // startsWith allows extra text after the group's name in the chat title.
        TestDevice.waitFor("the group's data", () -> chat.<TextView>findViewById(R.id.top_normal_centerName).getText().toString().startsWith(name));
        TestDevice.tap(chat.findViewById(R.id.top_normal_rightBnt));
        GroupDetailActivity detail = next(chat, GroupDetailActivity.class);
        TestDevice.waitFor("the detail", () -> name.contentEquals(detail.<TextView>findViewById(R.id.group_detil_name).getText()));
        // the stored copy shows first: the server's detail, once in, would undo an edit made before it
        TestDevice.answersIn();
        return detail;
    }

    /**
     * Quits the group from its detail (dissolves it, for the owner) and confirms. The screen asks
     * only once the server's detail is in (it shows a cached copy before, and a tap then just says
     * the group's data is missing), so the user taps until it asks.
     */
    static void quit(GroupDetailActivity detail) {
        // The confirm button is matched by its localized text, not by an id.
        String sure = detail.getString(R.string.dialog_btn_sure);
        Dialog ask = TestDevice.runUntil(() -> {
            TestDevice.tap(detail.findViewById(R.id.group_detail_quite));
            Dialog shown = TestDevice.latestDialog();
            return shown != null && Ui.findShown(shown.getWindow().getDecorView(), sure) != null ? shown : null;
        });
        assertNotNull("the dialog to quit", ask);
        clickText(ask, sure);
    }

    /** A detail entry edited on the edit screen and handed back. */
    static void edit(GroupDetailActivity detail, int entry, int field, String value) {
        // entry is the detail row to tap and field is the EditText on the edit screen. The
        // nickname edit reuses the et_group_name id.
        TestDevice.tap(detail.findViewById(entry));
        ResetGroupInfoActivity edit = next(detail, ResetGroupInfoActivity.class);
        assertTrue(Ui.readable(edit.findViewById(R.id.top_normal_rightTextBnt)));
        ((EditText) edit.findViewById(field)).setText(value);
        edit.findViewById(R.id.top_normal_rightTextBnt).performClick();
        assertTrue(edit.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the edit
        // screen's result code and intent are handed to the detail screen by hand.
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The owner's "+" or "-" in the member grid (after the members). */
    static MemberEditActivity memberEdit(GroupDetailActivity detail, int after) {
        RecyclerView grid = detail.findViewById(R.id.group_detail_member_listview);
        // More than 2 items means at least one member has loaded besides the two trailing buttons.
        TestDevice.waitFor("the members", () -> grid.getAdapter().getItemCount() > 2);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // The last two items are the owner's "+" and "-", so after 0 picks "+" and after 1 picks
        // "-". With 3 members the adapter holds 5 items: index 3 is "+" and index 4 is "-".
        int members = adapter.getItemCount() - 2;
        // A holder is created and bound by hand for that position, with view type 0, instead of
        // relying on the grid's laid-out children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, members + after);
        holder.itemView.performClick();
        return next(detail, MemberEditActivity.class);
    }

    static int memberCount(String groupCode) {
        // Counts group_members keys that start with the group code followed by '#'. The '#' keeps
        // code 12 from also matching the rows of code 123.
        return StandInServer.state().table("group_members").keySet().stream().filter(k -> k.startsWith(groupCode + "#")).toArray().length;
    }

    /** Picks a picture of the device's gallery in the image selector the screen opened for a result. */
    static void pickPicture(Activity from, File picture) {
        ImageSelectorActivity selector = next(from, ImageSelectorActivity.class);
        // The image selector asks for a system chooser. The gallery's answer is injected as that
        // chooser's result, using a URI from Gallery.uriOf so the app reads the file through the
        // registered provider.
        Intent chooser = nextIntent(selector, Intent.ACTION_CHOOSER);
        shadowOf(selector).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Gallery.uriOf(picture)));
        // The selector finishes only after it has handled the picked picture, which can take
        // several loop runs.
        TestDevice.waitFor("the picked picture", selector::isFinishing);
        // The selector's own result is then passed back by hand to the screen that launched it.
        shadowOf(from).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void aNewGroupNameTypedCanBeSaved() {
        String name = "Band " + StandInState.randomDigits(5);
        MainActivity main = loginToChat(KEN);
        createGroup(main, name, "Lily", "Bob");
        GroupDetailActivity detail = openDetail(openGroupChat(name), name);
        TestDevice.tap(detail.findViewById(R.id.group_detil_layout_name));
        ResetGroupInfoActivity edit = next(detail, ResetGroupInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_group_name)).setText(name + " renamed");
        TestDevice.touch(edit.findViewById(R.id.top_normal_rightTextBnt));
        assertTrue("the name handed back", edit.isFinishing());
        // Only the new_name extra handed back is checked; neither the server nor the detail screen
        // is looked at here.
        assertEquals(name + " renamed", shadowOf(edit).getResultIntent().getStringExtra("new_name"));
    }

    @Test
    public void aGroupsDetailMembersQrCodeAndInviteOnlyJoin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front so that scanning and saving the QR
        // image don't stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Gallery under the "gallery" authority that uriOf builds, so the picked
        // picture's URI resolves.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        String name = "Club " + StandInState.randomDigits(5);
        String renamed = name + " renamed";
        MainActivity main = loginToChat(KEN);
        createGroup(main, name, "Lily", "Bob");
        ChatActivity chat = openGroupChat(name);
        // The conversation id of a group chat is the group code. It is used below as the key into
        // the groups and group_members tables.
        String code = chat.getIntent().getStringExtra("extra_chat_convesation_id");
        GroupDetailActivity detail = openDetail(chat, name);

        edit(detail, R.id.group_detil_layout_name, R.id.et_group_name, renamed);
        // Each edit is confirmed by the detail screen's text changing, which shows the handed-back
        // result was applied.
        TestDevice.waitFor("the new name", () -> renamed.contentEquals(detail.<TextView>findViewById(R.id.group_detil_name).getText()));
        edit(detail, R.id.group_detil_layout_desc, R.id.et_group_desc, "we meet on Fridays");
        TestDevice.waitFor("the new description", () -> "we meet on Fridays".contentEquals(detail.<TextView>findViewById(R.id.group_detil_desc).getText()));
        edit(detail, R.id.group_detil_layout_nick, R.id.et_group_name, "Captain Ken");
        TestDevice.waitFor("my group nickname", () -> "Captain Ken".contentEquals(detail.<TextView>findViewById(R.id.group_detil_nick).getText()));
        Switch mute = detail.findViewById(R.id.switch_mute);
        // Tapping the row, not the Switch itself, toggles mute; the wait ends once the switch
        // shows checked.
        TestDevice.tap(detail.findViewById(R.id.layout_mute));
        TestDevice.waitFor("muted", mute::isChecked);

        MemberEditActivity remove = memberEdit(detail, 1);
        assertTrue(Ui.readable(remove.findViewById(R.id.top_normal_rightTextBnt)));
        ListView removable = ((EaseContactList) remove.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("the members to remove", () -> FriendSteps.rowWith(removable, removable.getAdapter(), "Lily") != null);
        clickRow(removable, "Lily");
        TestDevice.tap(remove.findViewById(R.id.top_normal_rightTextBnt));
        // The group started with three members (the owner and two friends), so removing one leaves
        // 2.
        TestDevice.waitFor("Lily removed", () -> memberCount(code) == 2);
        MemberEditActivity add = memberEdit(detail, 0);
        ListView addable = ((EaseContactList) add.findViewById(R.id.contact_list)).getListView();
        TestDevice.waitFor("the friends to add", () -> FriendSteps.rowWith(addable, addable.getAdapter(), "Lily") != null);
        clickRow(addable, "Lily");
        TestDevice.tap(add.findViewById(R.id.top_normal_rightTextBnt));
        // Adding the same friend back restores 3.
        TestDevice.waitFor("Lily added again", () -> memberCount(code) == 3);

        TestDevice.tap(detail.findViewById(R.id.group_detil_layout_qrcode));
        GroupCodeActrivity qr = next(detail, GroupCodeActrivity.class);
        TestDevice.tap(qr.findViewById(R.id.top_normal_rightBnt));
        ((AlertDialog) TestDevice.latestDialog()).getListView().performItemClick(null, 0, 0);
        // The saved file is found by the renamed group's name, which is unique per run. Exactly
        // one must exist, and it is kept for the second user to scan.
        File[] saved = new File(FilePathUtils.getImageDir()).listFiles((dir, file) -> file.startsWith(renamed));
        assertTrue("the QR code saved", saved != null && saved.length == 1);
        File qrCode = saved[0];

        TestDevice.tap(detail.findViewById(R.id.group_detil_ly_manage));
        GroupManageActivity manage = next(detail, GroupManageActivity.class);
        TestDevice.tap(manage.findViewById(R.id.group_manage_ly_join_verify));
        // The join-verification row sets members_only to 1 on the server, so joining now needs the
        // owner's approval.
        TestDevice.waitFor("invite only", () -> StandInServer.state().table("groups").get(code).get("members_only").getAsInt() == 1);
        logout();

        // Lily leaves, then asks to join again from the saved QR code: the owner must agree
        MainActivity lilysMain = loginToChat(LILY);
        // The second user finds the group under its new name, which shows the rename reached the
        // other members.
        ChatActivity lilys = openGroupChat(renamed);
        GroupDetailActivity lilysDetail = openDetail(lilys, renamed);
        quit(lilysDetail);
        // Her quitting drops the count from 3 to 2.
        TestDevice.waitFor("Lily left", () -> memberCount(code) == 2);
        ((BottomNavigationBar) lilysMain.findViewById(R.id.main_bottom_bar)).selectTab(2);
        TestDevice.runUntil(() -> lilysMain.findViewById(R.id.friend_top_right_add));
        lilysMain.findViewById(R.id.friend_top_right_add).performClick();
        ((AlertDialog) TestDevice.latestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the add menu started the scanner.
        CaptureActivity scan = next(lilysMain, CaptureActivity.class);
        TestDevice.tap(scan.findViewById(R.id.topCapture_rightBnt));
        // The scanner's top-right button opens the image selector, where the saved QR file is
        // picked instead of a camera frame.
        pickPicture(scan, qrCode);
        JoinGroupActivity join = next(scan, JoinGroupActivity.class);
        TestDevice.tap(join.findViewById(R.id.join_group_btn));
        TestDevice.waitFor("the request to join", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("群主"));
        // The request only produces a toast; the count staying at 2 shows the join waits for the
        // owner.
        assertEquals(2, memberCount(code));
        logout();

        // Ken agrees in new friends, then dissolves the group
        loginToChat(KEN);
        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        TestDevice.tap(contacts.findViewById(R.id.friend_contact_applys));
        NewFriendsMsgActivity requests = next(contacts, NewFriendsMsgActivity.class);
        RecyclerView list = requests.findViewById(R.id.applys_list_view);
        // The owner's pending requests are listed, and the request is found by the group's name.
        View request = TestDevice.runUntil(() -> FriendsTest.rowOf(list, renamed));
        request.findViewById(R.id.item_apply_agree).performClick();
        TestDevice.waitFor("Lily in the group", () -> memberCount(code) == 3);
        GroupDetailActivity last = openDetail(openGroupChat(renamed), renamed);
        quit(last);
        // When the owner quits, the group is dissolved: its whole row leaves the groups table,
        // rather than the member count falling.
        TestDevice.waitFor("the group dissolved", () -> !StandInServer.state().table("groups").containsKey(code));
    }

    @Test
    public void allMembersOfAGroupOfMoreThanTwentyAreListed() throws Exception {
        String name = "Crowd " + StandInState.randomDigits(5);
        // Starts from three members: the owner and two friends.
        createGroup(loginToChat(KEN), name, "Lily", "Bob");
        ChatActivity chat = openGroupChat(name);
        String code = chat.getIntent().getStringExtra("extra_chat_convesation_id");
        StringBuilder newcomers = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // Each NewUser is a newly registered account. Its phone number goes in with a 0086
            // prefix and a leading comma.
            newcomers.append(",0086").append(new NewUser().tel);
        }
        // The owner's server id is looked up by phone number so the add-member call can be made on
        // his behalf.
        int ken = StandInServer.state().userByTel(KEN_TEL).get("id").getAsInt();
        NewUser.call(ken, "/v1/chat/add-member", "application/x-www-form-urlencoded",
                "user_id=" + ken + "&group_code=" + code + "&group_member=" + newcomers.substring(1));
        GroupDetailActivity detail = openDetail(chat, name);
        View showAll = detail.findViewById(R.id.group_detail_show_all);
        // With 3 + 20 = 23 members, the detail screen must show its entry to the full member list.
        TestDevice.waitFor("the entry to all members", () -> showAll.getVisibility() == View.VISIBLE);
        TestDevice.tap(showAll);
        ListView all = ((EaseContactList) next(detail, MemberEditActivity.class).findViewById(R.id.contact_list)).getListView();
        // Waits until more than 18 rows have loaded, then requires all 23.
        TestDevice.waitFor("the members from the server", () -> all.getAdapter().getCount() > 18);
        assertEquals(23, all.getAdapter().getCount());
    }
}
