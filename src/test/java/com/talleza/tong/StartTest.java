package com.talleza.tong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): does the host's part of a device. It starts the backend stand-in,
 * lets Robolectric create the Application named in the manifest, starts the launcher activity, lets
 * the splash's countdown run and follows the screens it opens, writing a PNG of each screen (and of a
 * dialog that shows) into target/start/ and printing the name of the activity showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "+w360dp-h640dp-xhdpi", shadows = DeviceToast.class)
public class StartTest {

    @Rule
    public final TestDevice device = new TestDevice();

    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int shots;

    @Test
    public void startsAtTheLauncherAndFollowsTheScreensItOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(TongApp.class, app.getClass());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity shown = open(launch);
        for (int step = 0; step < 5; step++) {
            // the splash counts down 2 or 4 s; other screens load over the network
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog showing over " + shown.getClass().getName() + ": " + dialog.getClass().getName());
                shoot(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
                break; // the user's turn
            }
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                break;
            }
            shown = open(next);
        }
        assertTrue(shots > 0);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("activity showing: " + type.getName());
        shoot(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    private void shoot(View view, String name) throws IOException {
        out.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(out, (++shots) + "-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screen written: " + file.getPath());
    }
}
