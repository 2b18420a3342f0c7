package com.talleza.tong.home;

import android.content.Intent;
import android.app.Activity;

import com.talleza.tong.TestDevice;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.mvp.views.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class ExploreTest {
    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void explore() throws Exception {
        Intent main = TestDevice.login("13800000003", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (int i = 0; i < 40; i++) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20); }
        System.err.println("EXPLORE dialog=" + TestDevice.latestDialog());
    }
}
