package com.talleza.utilslibrary.retrofit;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talleza.databaselibrary.dao.UserDataDao;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.user.UserInfoHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

    @Rule
    public final TestDevice device = new TestDevice();

    private Application app;
    private SharedPreferences settings;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        settings = TestDevice.settings();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity activity = TestDevice.typeLogin("13800000001", "123456");
        Intent next = TestDevice.runUntil(() -> shadowOf(activity).getNextStartedActivity());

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
        assertEquals("008613800000001", UserDataDao.queryUserData("1").getTel());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity activity = TestDevice.typeLogin("13800000001", "wrong-pwd");
        // the button, disabled while the request runs, comes back with the error
        TestDevice.waitFor("the login button", () -> activity.findViewById(R.id.login_bt_startLogin).isEnabled());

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
        Intent next = TestDevice.runUntil(() -> shadowOf(app).getNextStartedActivity());

        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
