package com.talleza.utilslibrary.retrofit;

import android.content.Context;
import android.os.Looper;

import com.holiday.library.LibraryManager;
import com.talleza.standin.StandInServer;
import com.talleza.tong.api.ApiService;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.mvp.model.mine.UserInfoBean;
import com.talleza.utilslibrary.config.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own request path (RetrofitManager, ApiService, RequestHelper with ResponseMapper and
 * ErrorObserver) against the running stand-in server, as LoginPresenter sends a login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginRequestTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** What TongApp.onCreate sets up for the request path: the library context and the request config. */
    private static Context context() {
        Context context = RuntimeEnvironment.getApplication();
        LibraryManager.getInstance().init(RuntimeEnvironment.getApplication());
        RetrofitManager.getInstance(context).setConfig(new RequestConfig().setLanguage("zh").setToken(null));
        return context;
    }

    private static ApiService api(Context context) {
        return RetrofitManager.getInstance(context).getRetrofit(AppConstants.getBaseUrl(context)).create(ApiService.class);
    }

    /** The parameters LoginPresenter.login puts in a password login. */
    private static Map<String, String> passwordLogin(String areaCode, String telephone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", "00" + areaCode + telephone);
        params.put("pwd", pwd);
        params.put("device_sn", "robolectric");
        params.put("device_type", "android");
        params.put("type", "0");
        return params;
    }

    /** Runs the main looper until the subscriber got onNext or onError. */
    private static <T> void await(AtomicReference<T> data, AtomicReference<Throwable> error) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (data.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void settingsPointAtTheStandIn() {
        Context context = context();
        assertEquals(StandInServer.baseUrl(), AppConstants.getBaseUrl(context));
        assertEquals(StandInServer.baseUrl(), AppConstants.getStoreBaseUrl(context));
        // the page paths come from the manifest's meta-data
        assertEquals(StandInServer.baseUrl() + "/front/game/#/", AppConstants.getGameUrl(context));
    }

    @Test
    public void passwordLoginReturnsTheUserAndAWorkingToken() throws Exception {
        Context context = context();
        AtomicReference<UserData> data = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        RequestHelper.subscribe(context, api(context).loginUser(passwordLogin("86", "13800000001", "123456")),
                new ApiSubscriber<UserData>() {
                    @Override
                    public void onNext(UserData userData) {
                        data.set(userData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                    }
                });
        await(data, error);
        assertNull(error.get());
        assertNotNull(data.get());
        assertEquals("008613800000001", data.get().getUser().getTel());
        assertEquals("Alice", data.get().getUser().getNick());
        assertEquals(1, data.get().getWallet_status());
        assertFalse(data.get().getToken().isEmpty());

        // LoginUserSubscriber hands the token on; a call that needs it then goes through
        RetrofitManager.getInstance(context).setToken(data.get().getToken());
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        AtomicReference<Throwable> userError = new AtomicReference<>();
        RequestHelper.subscribe(context, api(context).getUserInfo(String.valueOf(data.get().getUser().getId())),
                new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean info) {
                        user.set(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        userError.set(e);
                    }
                });
        await(user, userError);
        assertNull(userError.get());
        assertEquals("Alice", user.get().getNick());
        assertEquals(1, user.get().getAuthorized());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        Context context = context();
        AtomicReference<UserData> data = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        RequestHelper.subscribe(context, api(context).loginUser(passwordLogin("86", "13800000001", "wrong-pwd")),
                new ApiSubscriber<UserData>() {
                    @Override
                    public void onNext(UserData userData) {
                        data.set(userData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                    }
                });
        await(data, error);
        assertNull(data.get());
        assertNotNull(error.get());
        assertEquals("账号或密码错误", error.get().getMessage());
    }
}
