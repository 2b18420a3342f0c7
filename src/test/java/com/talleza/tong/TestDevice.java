package com.talleza.tong;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talleza.standin.StandInServer;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.OutputCardActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a device as the app finds it on a phone (the stand-in server running, a new
 * process for each test, an ANDROID_ID), the user's login through the login screen, and running the
 * main looper until an answer from the server shows. Each test class holds it as a rule:
 * {@code @Rule public final TestDevice device = new TestDevice();}
 */
public final class TestDevice extends ExternalResource {

    /** Singletons that keep an earlier test's application; a new process starts without them. */
    private static final String[][] SINGLETONS = {
            {"com.talleza.tong.TongApp", "appComponent"},
            {"com.talleza.databaselibrary.DatabaseHelper", "instance"},
            {"com.talleza.utilslibrary.business.AppManager", "instance"},
            {"com.talleza.utilslibrary.retrofit.RetrofitManager", "instance"},
            {"com.talleza.tong.util.user.UserInfoHelper", "instance"},
            {"com.talleza.tong.util.friend.IMHelper", "instance"},
            {"com.talleza.tong.util.friend.GroupHelper", "instance"},
            {"com.talleza.tong.util.assest.WalletHelper", "instance"},
            {"com.talleza.tong.aliyun_push.PushHelper", "instance"},
            {"com.talleza.tong.util.helpers.UpDateHelper", "instance"},
            {"com.talleza.tong.util.OperaController", "mControll"},
            {"com.hyphenate.chat.EMClient", "instance"},
            {"com.hyphenate.easeui.EaseUI", "instance"},
            // their subscribers: the screens of earlier tests
            {"com.talleza.tong.util.helpers.rxbus.RxBusHelper", "mInstance"},
            {"com.holiday.library.EventBusHelper", "instance"},
            {"com.talleza.tong.util.tts.TtsHelper", "ttsHelper"},
    };

    /**
     * Robolectric has made the application (TongApp) by now: the stand-in server goes up, the
     * device gets its ANDROID_ID (the login sends it as device_sn; Robolectric has none), and
     * TongApp's own start thread has stored the language and given the requests their config.
     */
    @Override
    protected void before() {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e2b7d4e61");
        runUntil(TestDevice::requestConfig);
        longAfterTheLastTap();
    }

    /**
     * The app on another phone, for a second user: a new process (the singletons forgotten, the
     * application started again) with nothing stored yet (no local database, no settings).
     */
    public static void anotherPhone() {
        forgetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        settings().edit().clear().commit();
        app.onCreate();
        assertNotNull("the app's start on another phone", runUntil(TestDevice::requestConfig));
        longAfterTheLastTap();
    }

    /** The config (language, token) TongApp's start thread gives the requests once the language is stored, or null. */
    private static Object requestConfig() {
        try {
            Field config = RetrofitManager.class.getDeclaredField("config");
            config.setAccessible(true);
            return config.get(RetrofitManager.getInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next test is a new start of the app, as in a new process. */
    @Override
    protected void after() {
        answersIn();
        forgetSingletons();
        longAfterTheLastTap();
        Contacts.CONTACTS.clear();
        // the FileProvider's roots, kept per authority: this test's files directories
        try {
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user's tap, some time after the last one: the app drops a tap within half a second of the
     * last accepted one (ClickFilterHook's last-click time, static and on the real clock, so also
     * across tests) and ButterKnife one before the looper ran the post that takes taps again.
     */
    public static void tap(View view) {
        tapFound(() -> view);
    }

    /** As {@link #tap}, for a view found once the looper has run (a list may have bound its rows again). */
    public static void tapFound(Supplier<View> view) {
        shadowOf(Looper.getMainLooper()).idle();
        longAfterTheLastTap();
        view.get().performClick();
    }

    /** A user's finger on the view where it shows, some time after the last tap: the window hands it to the view that takes it. */
    public static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        longAfterTheLastTap();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until none of the app's requests and image loads is under way and runs what they posted:
     * a screen that shows a stored copy first has its server's answer in, as a user waits for it to
     * load; at a test's end, a post arriving later would run in the next test's start, with no
     * application there.
     */
    public static void answersIn() {
        List<Supplier<Boolean>> busy = new ArrayList<>();
        Object manager = field(RetrofitManager.class, null, "instance");
        if (manager != null) {
            for (Object retrofit : ((Map<?, ?>) field(RetrofitManager.class, manager, "clients")).values()) {
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit).callFactory()).dispatcher();
                busy.add(() -> calls.runningCallsCount() > 0);
            }
        }
        Object glide = field(com.bumptech.glide.Glide.class, null, "glide");
        if (glide != null) {
            Object jobs = field(com.bumptech.glide.load.engine.Engine.class, field(com.bumptech.glide.Glide.class, glide, "engine"), "engineJobFactory");
            for (String executor : new String[] {"diskCacheExecutor", "sourceExecutor", "sourceUnlimitedExecutor", "animationExecutor"}) {
                java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) field(com.bumptech.glide.load.engine.executor.GlideExecutor.class,
                        field(jobs.getClass(), jobs, executor), "delegate");
                busy.add(() -> pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
            }
        }
        int[] quiet = {0};
        // (twice quiet: a result is posted just after its work ends)
        waitFor("the requests and image loads under way", () -> {
            for (Supplier<Boolean> working : busy) {
                if (working.get()) {
                    quiet[0] = 0;
                    return false;
                }
            }
            return ++quiet[0] >= 2;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The click filter's last click long ago, ButterKnife's taps taken (as in a new process). */
    private static void longAfterTheLastTap() {
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(0L);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forgetSingletons() {
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no singleton " + singleton[0] + "." + singleton[1], e);
            }
        }
    }

    /** The app's settings file (SharedPreferences "walletSetting"). */
    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
    }

    /** Runs the main looper (at least once) until the value is there (requests go over HTTP on io threads); null after 60 s. */
    public static <T> T runUntil(Supplier<T> value) {
        long end = System.currentTimeMillis() + 60000;
        // the looper runs at least once: what a tap posted runs (ButterKnife takes taps again
        // only then), even when the server's answer came before this
        shadowOf(Looper.getMainLooper()).idle();
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
            if (result == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return result;
    }

    /** Runs the main looper until the condition holds; fails the test after 60 s. */
    public static void waitFor(String what, Supplier<Boolean> condition) {
        assertNotNull("waited for " + what, runUntil(() -> condition.get() ? Boolean.TRUE : null));
    }

    /** The dialog showing last, or null. */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * What the user does on the login screen: agrees to the protocol dialog, types phone and
     * password, ticks the agreement and taps login. Returns the screen (the request is on its way).
     */
    public static LoginActivity typeLogin(String telephone, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog protocol = latestDialog();
        if (protocol instanceof AlertDialog) {
            ((AlertDialog) protocol).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        ((EditText) activity.findViewById(R.id.login_et_name)).setText(telephone);
        ((EditText) activity.findViewById(R.id.login_et_passWord)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        tap(activity.findViewById(R.id.login_bt_startLogin));
        return activity;
    }

    /**
     * Logs in with phone (without the area code) and password as the user does, and returns the
     * intent the login screen starts the main screen with (the session is stored by then).
     */
    public static Intent login(String telephone, String pwd) {
        LoginActivity activity = typeLogin(telephone, pwd);
        // (screens others opened meanwhile, e.g. the login screen an earlier test's late answers open, are passed over)
        Intent next = runUntil(() -> {
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        assertNotNull("login of " + telephone + " opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        gone(activity);
        return next;
    }

    /**
     * A screen that finished itself is destroyed, as Android does: it stops listening for the app's
     * events (a finished login screen would log in again with a WeChat code meant for another screen).
     */
    public static void gone(Activity activity) {
        assertTrue(activity.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    /**
     * After {@link #login}: imports the user's wallet as the user does on the import screen (the
     * mnemonic words the server holds for the user, the pay password), so the local database holds
     * the key pair encrypted with the pay password, which the pay-password dialogs decrypt.
     * Returns the intent of the screen it opens next (OutputCardActivity).
     */
    public static Intent importWallet(String payPwd) {
        String id = settings().getString("id", null);
        String mnemonic = StandInServer.state().table("wallets").get(id).get("mnemonic").getAsString();
        ImportWalletActivity activity = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.import_wallet_editWord)).setText(mnemonic);
        ((EditText) activity.findViewById(R.id.import_wallet_editPay_pwd)).setText(payPwd);
        tap(activity.findViewById(R.id.import_wallet_bt_startImport));
        // (screens opened before, e.g. by the main screen, are passed over)
        Intent next = runUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && OutputCardActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull("the wallet import of user " + id + " opened nothing", next);
        return next;
    }

    /**
     * Logs in, imports the user's wallet (as {@link #importWallet}) and opens the main screen with
     * the intent the login screen sends.
     */
    public static MainActivity homeWithWallet(String telephone, String pwd, String payPwd) {
        Intent main = login(telephone, pwd);
        importWallet(payPwd);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The user's taps on the pay-password dialog's number keys (BaseOperationPresenter's keyboard), once it shows. */
    public static void enterPayPassword(String pwd) {
        View keyboard = runUntil(() -> {
            Dialog dialog = latestDialog();
            return dialog == null ? null : dialog.findViewById(R.id.keyboard);
        });
        assertNotNull("no pay password dialog", keyboard);
        for (char digit : pwd.toCharArray()) {
            View key = key((ViewGroup) keyboard, String.valueOf(digit));
            assertNotNull("no key " + digit, key);
            key.performClick();
        }
    }

    private static View key(ViewGroup group, String digit) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof ViewGroup ? key((ViewGroup) child, digit)
                    : child instanceof TextView && digit.contentEquals(((TextView) child).getText()) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The phone's contacts (the device's contacts provider), which the user lets the app read:
     * names and numbers in turn, e.g. {@code phoneContacts("Zoe", "139 1234 5678")}.
     */
    public static void phoneContacts(String... namesAndNumbers) {
        Contacts.CONTACTS.clear();
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            Contacts.CONTACTS.put(namesAndNumbers[i], namesAndNumbers[i + 1]);
        }
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The contacts provider: a row (display name, number) a contact, whatever is asked. */
    public static class Contacts extends ContentProvider {

        static final Map<String, String> CONTACTS = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (Map.Entry<String, String> contact : CONTACTS.entrySet()) {
                cursor.addRow(new Object[]{contact.getKey(), contact.getValue()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
