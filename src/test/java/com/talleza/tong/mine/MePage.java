package com.talleza.tong.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the mine and settings tests do as a user: log in and open the "Me" tab, follow the screen
 * a tap opened, find a view showing a text.
 */
final class MePage {

    private MePage() {
    }

    /** Logs in through the login screen and opens the main screen's "Me" tab. */
    static MainActivity open(String phone) {
        Intent intent = TestDevice.login(phone, "123456");
        return meTab(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    /** The main screen with its "Me" tab shown. */
    static MainActivity meTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(3);
        TestDevice.waitFor("the Me tab", () -> main.findViewById(R.id.tv_frag_user_nick) != null);
        // what the main screen started on its own (the storage permission request) is behind the user
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** The screen the activity started next (others passed over), built with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = nextIntent(from, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the next screen of this class the activity started (others passed over). */
    static Intent nextIntent(Activity from, Class<? extends Activity> screen) {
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
        return intent;
    }

    /**
     * The next screen the activity started for a result whose intent names this class or action
     * (other started screens passed over).
     */
    static ShadowActivity.IntentForResult forResult(Activity from, String classOrAction) {
        ShadowActivity.IntentForResult started = TestDevice.runUntil(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                if (classOrAction.equals(intent.getAction())
                        || intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
        assertNotNull(classOrAction + " was not started for a result", started);
        return started;
    }


    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
