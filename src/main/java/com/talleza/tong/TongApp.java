/*
 * Application class that sets up the app's libraries and shared state when the process starts.
 * attachBaseContext installs MultiDex first. onCreate then fills the static context and the
 * app-level dependency component, creates notification channels, and starts the chat, web and
 * crash-report libraries. It hands the rest to a background thread, which sets up routing,
 * resolves the interface language, configures requests and starts the X5 web core. Other code
 * reaches the shared context and component through the static getters, which return null until
 * onCreate has run.
 */
package com.talleza.tong;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.imageselector.ImageOperationManager;
import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.tong.di.AppComponent;
import com.talleza.tong.di.AppComponentImpl;
import com.talleza.tong.di.module.AppModule;
import com.talleza.tong.util.ChatImageLongClickOperation;
import com.talleza.tong.util.NotificationUtils;
import com.talleza.tong.util.tts.TtsHelper;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.talleza.tong.util.webexpand.weexexpand.ZhgWeexModule;
import com.talleza.utilslibrary.BaseApp;
import com.talleza.utilslibrary.app.AppMetaData;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.business.multilanguage.LanguageUtil;
import com.talleza.utilslibrary.retrofit.RequestConfig;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.talleza.utilslibrary.util.DebugUtils;
import com.holiday.library.LibraryManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.lwcd.weexexpand.WeexExpandManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

public class TongApp extends BaseApp {
    private static Context appContext;
    private static DatabaseHelper database;
    /**
     * Static, so the one component built in initDagger is reachable from anywhere; it stays null
     * until onCreate reaches initDagger.
     */
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initX5WebCore() {
        InitCallback x5CoreInitCallback = new InitCallback(this);
        QbSdk.initX5Environment(getApplicationContext(), x5CoreInitCallback);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load by the time onCreate starts the libraries.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every other step in onCreate, so getAppContext is non-null for the steps
        // below and for initAppSettings, which reads it on another thread.
        appContext = this;
        database = DatabaseHelper.getInstance(this);
        initDagger();
        TtsHelper.getInstance(this).init();
        // the channels the push notifications are posted on (Android 8+ drops them otherwise)
        NotificationUtils.createNotificationChannel(this, NotificationUtils.NOTIFICATION_CHANNEL_ID_FRIEND, getString(R.string.notify_channel_friend), getString(R.string.notify_channel_friend));
        NotificationUtils.createNotificationChannel(this, NotificationUtils.NOTIFICATION_CHANNEL_ID_WALLET, getString(R.string.notify_channel_wallet), getString(R.string.notify_channel_wallet));
        WebExpandHelper.getInstance().init(this);
        WeexExpandManager.getInstance().registerModule(this,"zhgModule", ZhgWeexModule.class);
        LibraryManager.getInstance().init(this);
        initEaseUI();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // initAppSettings runs on a new thread and nothing waits for it. Routing, the request
        // language and token, and the X5 core are therefore set up only after onCreate has
        // returned.
        new Thread(this::initAppSettings).start();
    }

    private void initARouter() {
        if (DebugUtils.isDebug(this)) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /**
     * Reads from the "walletSetting" preferences file. With no saved values the language is "zh"
     * and the token is null, and both go into the RetrofitManager config.
     */
    private void initNetwork() {
        SharedPreferences preferences = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        String language = preferences.getString("multi_language", "zh");
        String token = preferences.getString("token", null);
        RetrofitManager.getInstance(this).setConfig(new RequestConfig()
                .setLanguage(language)
                .setToken(token));
    }

    private void initEaseUI() {
        EMOptions options = new EMOptions();
        EaseUI.getInstance().init(this, options);
        try {
            // A failure here is only printed, so onCreate carries on with the remaining libraries.
            EMClient.getInstance().changeAppkey(AppMetaData.getChatAppKey(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDagger() {
        // The null check keeps one component per process even if onCreate runs again. inject then
        // goes to AppComponentImpl's no-op members injector, so it sets no field of the app.
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder()
                .module(new AppModule(this))
                .build();
        }
        appComponent.inject(this);
    }

    /**
     * ARouter is set up first. The language is then resolved: the saved "multi_language" value,
     * else the system locale's language. The result is written back so later reads find a value,
     * the request config among them.
     */
    private void initAppSettings() {
        initARouter();

        PreferenceHelper preference = new PreferenceHelper(appContext);
        String language = preference.getString("multi_language", "");
        // Example: with an empty saved value and an English device locale, getLanguage gives "en".
        if (TextUtils.isEmpty(language)) {
            language = getResources().getConfiguration().locale.getLanguage();
        }
        preference.putValue("multi_language", language);
        initNetwork();

        // Below API 24 the language is applied to the app context here; from API 24 on, this
        // method does not apply it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.applyLanguage(appContext, language);
        }

        // 图片选择额外操作
        ImageOperationManager.getmInstance().setOperation(new ChatImageLongClickOperation());

        initX5WebCore();

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
