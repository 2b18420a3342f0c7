package com.talleza.utilslibrary.retrofit;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.dao.UserDataDao;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TongApp;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.user.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own login against the stand-in server: LoginActivity's login button, LoginPresenter,
 * Retrofit (RetrofitManager, ApiService), BaseRequestPresenter.convert and LoginUserSubscriber,
 * and what the user gets back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class LoginRequestTest {

    private Application app;
    private SharedPreferences settings;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        forgetSingletons();
    }

    /**
     * Each test is a new start of the app, as in a new process: the singletons that keep an earlier
     * test's application (settings, database, user) go.
     */
    @After
    public void forgetSingletonsAfter() throws Exception {
        forgetSingletons();
    }

    private static void forgetSingletons() throws Exception {
        for (Field field : new Field[]{TongApp.class.getDeclaredField("appComponent"),
                UserInfoHelper.class.getDeclaredField("instance"), DatabaseHelper.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void waitForAppStart() {
        app = RuntimeEnvironment.getApplication();
        settings = app.getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        // a device has an ANDROID_ID, which the login sends as device_sn; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e2b7d4e61");
        // TongApp sets up the request config on a thread of its own; storing the language is its last step
        runUntil(() -> settings.contains("multi_language") ? true : null);
    }

    /** Runs the main looper until the value is there (the request goes over HTTP on an io thread). */
    private static <T> T runUntil(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        return result;
    }

    /** What the user does: agrees to the protocol dialog, types phone and password, ticks the agreement, taps login. */
    private LoginActivity login(String telephone, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.login_et_name)).setText(telephone);
        ((EditText) activity.findViewById(R.id.login_et_passWord)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        activity.findViewById(R.id.login_bt_startLogin).performClick();
        return activity;
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity activity = login("13800000001", "123456");
        Intent next = runUntil(() -> shadowOf(activity).getNextStartedActivity());

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fromLogin", 0));
        assertTrue(activity.isFinishing());
        assertEquals("1", settings.getString("id", null));
        String token = settings.getString("token", null);
        // the stored token is the server's session for this user, and later requests carry it
        assertEquals("Alice", StandInServer.state().userByToken(token).get("nick").getAsString());
        assertEquals(token, RetrofitManager.getInstance(app).config.getToken());
        assertEquals(1, settings.getInt("1_wallet_status", 0));
        assertEquals("86", settings.getString("area_code", null));
        assertEquals("008613800000001", UserDataDao.queryById("1").getTel());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity activity = login("13800000001", "wrong-pwd");
        // the button, disabled while the request runs, comes back with the error
        runUntil(() -> activity.findViewById(R.id.login_bt_startLogin).isEnabled() ? true : null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(settings.getString("token", null));
    }

    @Test
    public void expiredSessionOpensTheLoginScreen() {
        // a stored session whose token the server no longer knows (TongApp.initNetwork hands it on)
        settings.edit().putString("id", "1").commit();
        RetrofitManager.getInstance(app).setToken("expired");
        // as MainActivity refreshes the user on start: HTTP 401 -> BaseRequestPresenter.convert -> login
        UserInfoHelper.getInstance(app).updateUserInfo();
        Intent next = runUntil(() -> shadowOf(app).getNextStartedActivity());

        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
