/*
 * Robolectric tests that drive the friend features as two users, Ken and Lily, on one test device.
 * They cover finding a user by phone, asking, refusing and agreeing; a friend's profile (remark,
 * mute, clearing history, complaint); and matching phone contacts and inviting them by SMS. A test
 * switches user with logout followed by loginToChat, and friendships persist between steps and
 * tests. That is why the helpers first bring Ken and Lily to a known state: not friends, or
 * friends. Each screen is built with Robolectric from the intent the previous screen started, and
 * every wait goes through TestDevice.waitFor or runUntil.
 */
package com.talleza.tong.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseContactList;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.AddFriendActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.ComplainActivity;
import com.talleza.tong.mvp.views.friend.activity.ResetGroupInfoActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.mvp.views.friend.activity.LocalContactActivity;
import com.talleza.tong.mvp.views.friend.activity.NewFriendsMsgActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.talleza.tong.widget.FriendSearchBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talleza.tong.friend.FriendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends: finding a user, asking, agreeing or refusing, the contacts, a friend's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class FriendsTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Builds the profile from the tel extra alone and waits until profile_tel shows that tel.
     * Callers then read the loaded state, such as which button row is visible, instead of the
     * layout's initial visibilities.
     */
    static ProfileActivity openProfile(String tel) {
        Intent intent = new Intent().putExtra("extra_profile_tel", tel);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TestDevice.waitFor("the profile of " + tel, () -> ((TextView) profile.findViewById(R.id.profile_tel)).getText().toString().contains(tel));
        return profile;
    }

    /**
     * The laid-out row of a recycler view that shows this text, or null: then the user scrolls on a
     * screen (back to the top from the end of the list) for the next look.
     */
    static View rowOf(RecyclerView list, String text) {
        // Only laid-out children are checked, so a row scrolled off screen is not found by this
        // call.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                if (shown.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Returning null after scrolling lets runUntil call again on the next screenful. For
        // example, with 30 rows and 10 visible, calls check rows 0–9, then 10–19, then 20–29, then
        // jump back to the top, so repeated calls cycle through the whole list.
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight());
        } else if (list.canScrollVertically(-1)) {
            list.scrollToPosition(0);
        }
        return null;
    }

    /** Ken ends the friendship from Lily's profile when they are friends. */
    private static void kenDeletesLilyIfFriends() {
        // A visible profile_chat_delete_view is taken to mean the two are friends; otherwise
        // nothing needs undoing.
        ProfileActivity profile = openProfile(LILY_TEL);
        if (profile.findViewById(R.id.profile_chat_delete_view).getVisibility() == View.VISIBLE) {
            profile.findViewById(R.id.profile_btn_delete).performClick();
            clickText(TestDevice.latestDialog(), profile.getString(R.string.dialog_btn_sure));
            // The profile finishing is the sign that the confirmed delete went through.
            TestDevice.waitFor("the friend deleted", profile::isFinishing);
        }
    }

    @Test
    public void aUserFoundByPhoneIsAskedAndAgrees() {
        MainActivity main = loginToChat(KEN);
        // Starts from "not friends" so Lily's profile offers the apply button instead of chat and
        // delete.
        kenDeletesLilyIfFriends();

        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(2);
        // The contacts tab's view may not exist right after the tab is selected, so the lookup is
        // repeated until it returns a view.
        TestDevice.runUntil(() -> main.findViewById(R.id.friend_top_right_add));
        main.findViewById(R.id.friend_top_right_add).performClick();
        AlertDialog menu = (AlertDialog) TestDevice.latestDialog();
        // The first entry of the add menu is the one expected to open AddFriendActivity.
        menu.getListView().performItemClick(null, 0, 0);
        AddFriendActivity add = next(main, AddFriendActivity.class);
        ((FriendSearchBar) add.findViewById(R.id.friend_search_bar)).getSearchContent().setText(LILY);
        add.findViewById(R.id.add_friend_search_view).performClick();
        ProfileActivity lily = next(add, ProfileActivity.class);
        TestDevice.waitFor("Lily's profile", () -> lily.findViewById(R.id.profile_apply_view).getVisibility() == View.VISIBLE);
        lily.findViewById(R.id.profile_btn_apply).performClick();
        // Success of the request is judged only by the latest toast equalling toast_applied.
        TestDevice.waitFor("the request sent", () -> lily.getString(R.string.toast_applied).equals(ShadowToast.getTextOfLatestToast()));
        logout();

        loginToChat(LILY);
        RecyclerView lilysRequests = requests();
        View kensRequest = TestDevice.runUntil(() -> rowOf(lilysRequests, "Ken"));
        kensRequest.findViewById(R.id.item_apply_refuse).performClick();
        // rowOf is called again inside the wait because the row views can be rebound after the
        // refusal.
        TestDevice.waitFor("the request refused", () -> rowOf(lilysRequests, "Ken").findViewById(R.id.item_apply_done_refuse).getVisibility() == View.VISIBLE);
        assertNull(rowWith(friendList(), "Ken"));

        // Lily opens a chat with Ken, conversation id KEN_TEL and chat type 1. Since they are not
        // friends, the not-a-friend bar with its add button should appear.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("extra_chat_convesation_id", KEN_TEL).putExtra("extra_chat_type", 1)).setup().get();
        View notFriend = chat.findViewById(R.id.layout_not_friend_hint);
        TestDevice.waitFor("the not-a-friend bar", () -> notFriend.getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.add_friend).performClick();
        TestDevice.waitFor("Lily's request sent", () -> chat.getString(R.string.toast_applied).equals(ShadowToast.getTextOfLatestToast()));
        chat.finish();
        logout();

        loginToChat(KEN);
        RecyclerView kensRequests = requests();
        View lilysRequest = TestDevice.runUntil(() -> rowOf(kensRequests, "Lily"));
        lilysRequest.findViewById(R.id.item_apply_agree).performClick();
        TestDevice.waitFor("the request agreed", () -> rowOf(kensRequests, "Lily").findViewById(R.id.item_apply_done_agree).getVisibility() == View.VISIBLE);
        ListView kensFriends = friendList();
        assertNotNull(rowWith(kensFriends, "Lily"));
        // Bob is expected to already be one of Ken's friends, so the search below has a row to
        // hide.
        assertNotNull(rowWith(kensFriends, "Bob"));

        // the contacts' search
        FriendContactActivity search = (FriendContactActivity) kensFriends.getContext();
        ((FriendSearchBar) search.findViewById(R.id.friend_search_bar)).getSearchContent().setText("Li");
        // Typing "Li" filters the list; waiting for Bob's row to disappear shows the filter has
        // run.
        TestDevice.waitFor("only Lily found", () -> rowWith(kensFriends, "Bob") == null);
        assertNotNull(rowWith(kensFriends, "Lily"));
    }

    /** Ken and Lily become friends again when they are not (Ken asks, Lily agrees), then Ken is logged in. */
    private static ProfileActivity kensProfileOfLilyAsFriend() {
        // Precondition: Ken is logged in. If they are already friends this profile is returned at
        // once; otherwise it runs a full ask-and-agree round through both accounts and reopens the
        // profile as Ken.
        ProfileActivity profile = openProfile(LILY_TEL);
        if (profile.findViewById(R.id.profile_chat_delete_view).getVisibility() == View.VISIBLE) {
            return profile;
        }
        profile.findViewById(R.id.profile_btn_apply).performClick();
        TestDevice.waitFor("the request sent", () -> profile.getString(R.string.toast_applied).equals(ShadowToast.getTextOfLatestToast()));
        logout();
        loginToChat(LILY);
        RecyclerView requests = requests();
        TestDevice.runUntil(() -> rowOf(requests, "Ken")).findViewById(R.id.item_apply_agree).performClick();
        TestDevice.waitFor("the request agreed", () -> rowOf(requests, "Ken").findViewById(R.id.item_apply_done_agree).getVisibility() == View.VISIBLE);
        logout();
        loginToChat(KEN);
        return openProfile(LILY_TEL);
    }

    /** The screen the caller started for a result hands it back (as the system does when it finishes). */
    private static void returnResult(Activity caller, Activity callee) {
        // The callee must already have finished, which is the point where the system would hand
        // back its result.
        assertTrue(callee.isFinishing());
        // Uses the callee's own starting intent so the caller's shadow can match it to the pending
        // request and deliver the callee's result code and data to onActivityResult.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void aFriendsProfileActions() {
        loginToChat(KEN);
        ProfileActivity profile = kensProfileOfLilyAsFriend();
        // Random digits make each run's remark differ, so the later checks cannot pass on a remark
        // left by an earlier run.
        String remark = "Lily " + StandInState.randomDigits(3);

        TestDevice.tap(profile.findViewById(R.id.layout_set_remark_name));
        ResetGroupInfoActivity edit = next(profile, ResetGroupInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_group_name)).setText(remark);
        edit.findViewById(R.id.top_normal_rightTextBnt).performClick();
        returnResult(profile, edit);
        TestDevice.waitFor("the remark shown", () -> remark.contentEquals(((TextView) profile.findViewById(R.id.remark_name)).getText()));

        Switch mute = profile.findViewById(R.id.switch_mute);
        // The mute state persists across runs, so the test records it first and only checks that
        // the tap flips it.
        boolean muted = mute.isChecked();
        TestDevice.tap(profile.findViewById(R.id.layout_mute));
        TestDevice.waitFor("the mute switch turned", () -> mute.isChecked() != muted);
        profile.finish();
        // Fresh profile screens check that the remark and mute were stored, not just shown on the
        // edited screen.
        assertEquals(remark, openProfile(LILY_TEL).<TextView>findViewById(R.id.remark_name).getText().toString());
        assertEquals(!muted, openProfile(LILY_TEL).<Switch>findViewById(R.id.switch_mute).isChecked());

        ProfileActivity again = openProfile(LILY_TEL);
        TestDevice.tap(again.findViewById(R.id.profile_btn_chat));
        ChatActivity chat = next(again, ChatActivity.class);
        assertEquals(LILY_TEL, chat.getIntent().getStringExtra("extra_chat_convesation_id"));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("to be cleared");
        chat.findViewById(R.id.btn_send).performClick();
        // A conversation with Lily exists once the message is sent, so its disappearance below
        // proves the clearing worked.
        TestDevice.waitFor("the message sent", () -> EMClient.getInstance().chatManager().getConversation(LILY_TEL) != null);
        // The profile behind the chat is still live, and clearing from it must also empty the open
        // chat's message list.
        TestDevice.tap(again.findViewById(R.id.layout_clear_history_msg));
        clickText(TestDevice.latestDialog(), again.getString(R.string.dialog_btn_sure));
        TestDevice.waitFor("the history cleared", () -> EMClient.getInstance().chatManager().getConversation(LILY_TEL) == null
                && chat.<EaseChatMessageList>findViewById(R.id.message_list).getListView().getAdapter().getCount() == 0);

        ProfileActivity last = openProfile(LILY_TEL);
        TestDevice.tap(last.findViewById(R.id.layout_complaints));
        ComplainActivity complain = next(last, ComplainActivity.class);
        assertNotNull(complain);
    }

    @Test
    public void phoneContactsMatchedAndInvitedBySms() {
        // Name/number pairs written with spaces and dashes; "138 0000 0012" is Lily's login phone
        // and "138-0000-0001" is Alice's.
        TestDevice.phoneContacts("Lily Phone", "138 0000 0012", "Alice Phone", "138-0000-0001", "Zoe", "139 1234 5678");
        MainActivity main = loginToChat(KEN);
        // the main screen's "find more friends": the contacts who are users ask to be friends
        android.support.v7.app.AlertDialog findMore = null;
        // Searches every shown dialog for the find-more-friends title, since other dialogs may be
        // open on the main screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.title_find_more_friend))) {
                findMore = (android.support.v7.app.AlertDialog) dialog;
            }
        }
        assertNotNull("the find-more-friends dialog", findMore);
        findMore.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Makes Lily a friend so the local contacts screen below can check that friends are left
        // out.
        kensProfileOfLilyAsFriend().finish();
        RecyclerView found = requests();
        // Alice's row appearing in the requests list shows the confirmed dialog matched her as a
        // user.
        TestDevice.waitFor("Alice found among the contacts", () -> rowOf(found, "Alice") != null);

        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        TestDevice.tap(contacts.findViewById(R.id.friend_local_contact));
        LocalContactActivity local = next(contacts, LocalContactActivity.class);
        RecyclerView list = local.findViewById(R.id.recyclerView);
        View alice = TestDevice.runUntil(() -> rowOf(list, "Alice"));
        View zoe = rowOf(list, "Zoe");
        assertNull("a friend is not offered", rowOf(list, "Lily"));
        // Alice, a user, is offered "add"; Zoe, who is not a user, is offered "invite".
        assertTrue(texts(alice).contains(local.getString(R.string.add)));
        assertTrue(texts(zoe).contains(local.getString(R.string.to_invite)));

        // The row is looked up inside the lambda so the lookup can run again if the list has
        // scrolled or been rebound.
        TestDevice.tapFound(() -> rowOf(list, "Zoe").findViewById(R.id.add_friend));
        Intent sms = nextIntent(local, Intent.ACTION_SENDTO);
        // Separators are stripped from Zoe's number: "139 1234 5678" becomes smsto:13912345678.
        assertEquals("smsto:13912345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Ken"));
        // The body starts with the contact's name and a comma, and names Ken as the sender.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").startsWith("Zoe,"));

        TestDevice.tapFound(() -> rowOf(list, "Alice").findViewById(R.id.add_friend));
        ProfileActivity profile = next(local, ProfileActivity.class);
        // Alice's "138-0000-0001" is passed to the profile as 0086 followed by its digits.
        assertEquals("0086" + "13800000001", profile.getIntent().getStringExtra("extra_profile_tel"));
    }

    /** Contacts, new friends: the requests sent to the user. */
    private static RecyclerView requests() {
        // A new contacts screen is built on each call, so the list reflects the user logged in at
        // that moment.
        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        TestDevice.tap(contacts.findViewById(R.id.friend_contact_applys));
        NewFriendsMsgActivity requests = next(contacts, NewFriendsMsgActivity.class);
        return requests.findViewById(R.id.applys_list_view);
    }

    /** The contacts screen's friend list, once loaded. */
    private static ListView friendList() {
        FriendContactActivity contacts = Robolectric.buildActivity(FriendContactActivity.class).setup().get();
        ListView friends = ((EaseContactList) contacts.findViewById(R.id.contact_list)).getListView();
        // A non-empty friend count is the sign that the friend list has loaded.
        TestDevice.waitFor("the friends loaded", () -> ((TextView) contacts.findViewById(R.id.friend_contact_count)).getText().length() > 0);
        return friends;
    }

    /**
     * Reads rows through the list's own adapter, so the search filter applied above takes effect.
     */
    private static View rowWith(ListView list, String text) {
        return FriendSteps.rowWith(list, list.getAdapter(), text);
    }
}
