package com.talleza.tong.mine;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The "Me" page: the user's header from the server, the unread marker, the three service chats. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class MineTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void theMePageShowsTheUserAndOpensTheServiceChats() {
        MainActivity main = MePage.open(SettingsTest.MALLORY);
        // Mallory is a community node (level 1); the server names levels in the language the app asks in
        TestDevice.waitFor("Mallory's level", () -> "社群节点".equals(MePage.text(main, R.id.mine_tv_host)));
        TestDevice.waitFor("her identity check", () -> main.getString(R.string.un_trust).equals(MePage.text(main, R.id.tv_frag_kyc_state)));
        assertEquals("Mallory", MePage.text(main, R.id.tv_frag_user_nick));
        // no system notice read yet: the marker without a number
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_notify_withoutcount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_notify_count).getVisibility());

        int[] entries = {R.id.ly_online_server, R.id.ly_wallet_server, R.id.ly_store_helper};
        String[] services = {"008610000000001", "008610000000002", "008610000000003"};
        for (int i = 0; i < entries.length; i++) {
            TestDevice.tap(main.findViewById(entries[i]));
            Intent intent = MePage.nextIntent(main, ChatActivity.class);
            assertEquals(services[i], intent.getStringExtra("extra_chat_convesation_id"));
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            assertFalse(chat.isFinishing());
            chat.finish();
        }
    }
}
