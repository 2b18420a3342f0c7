package com.talleza.tong.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;

import org.robolectric.Robolectric;


import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the friend and chat tests do as a user: log in and wait for the chat connection, log out
 * through the settings screen, read the texts a view or a list row shows, tap a dialog's button.
 */
final class FriendSteps {

    static final String KEN = "13800000011";
    static final String LILY = "13800000012";
    static final String KEN_TEL = "0086" + KEN;
    static final String LILY_TEL = "0086" + LILY;

    private FriendSteps() {
    }

    /** Logs in through the login screen and starts the main screen, which logs in to the chat. */
    static MainActivity loginToChat(String phone) {
        Intent main = TestDevice.login(phone, "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestDevice.waitFor("chat login of " + phone, () -> ("0086" + phone).equals(EMClient.getInstance().getCurrentUser()));
        // what the main screen started on its own (the storage permission request) is behind the user
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        return activity;
    }

    /** Settings, log out, confirm: the app ends its session and the chat connection. */
    static void logout() {
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        TestDevice.tap(settings.findViewById(R.id.user_center_logOut));
        TestDevice.runUntil(() -> TestDevice.latestDialog());
        clickText(TestDevice.latestDialog(), settings.getString(R.string.dialog_btn_sure));
        TestDevice.waitFor("chat logout", () -> EMClient.getInstance().getCurrentUser() == null);
        boolean login = false;
        Intent next;
        while ((next = shadowOf(settings).getNextStartedActivity()) != null) {
            login |= next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue("the login screen did not open", login);
    }

    /** The next intent the activity started with this action (others passed over). */
    static Intent nextIntent(Activity from, String action) {
        Intent intent = TestDevice.runUntil(() -> {
            Intent started;
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (action.equals(started.getAction())) {
                    return started;
                }
            }
            return null;
        });
        assertNotNull(action + " was not started", intent);
        return intent;
    }

    /** The screen the activity started next (other intents, such as the system's, are passed over), built with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = TestDevice.runUntil(() -> {
            Intent started;
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        assertNotNull(screen.getSimpleName() + " did not open", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text shown in the view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The rows an adapter view shows, each as its views (made by the adapter as the list does). */
    static List<View> rows(ViewGroup list, Adapter adapter) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    /** The first row whose texts include the text, or null. */
    static View rowWith(ViewGroup list, Adapter adapter, String text) {
        for (View row : rows(list, adapter)) {
            for (String shown : texts(row)) {
                if (shown.contains(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps (as {@link TestDevice#tap}) the view in the dialog (or activity) that shows this text. */
    static void clickText(Object window, String text) {
        View root = window instanceof Dialog ? ((Dialog) window).getWindow().getDecorView()
                : ((Activity) window).getWindow().getDecorView();
        View view = Ui.findShown(root, text);
        assertNotNull("nothing shows " + text, view);
        TestDevice.tap(view);
    }
}
