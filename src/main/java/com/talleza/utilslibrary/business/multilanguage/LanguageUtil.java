/*
 * Turns a stored language code into a Locale and applies it to resources. applyLanguage builds a
 * new configuration context on Android 7.0 and up; on older versions changeAppLanguage updates the
 * existing resources in place. getLocale does the code-to-Locale choice for both.
 */
package com.talleza.utilslibrary.business.multilanguage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 多语言：把设置中的语言代码（"zh"、"zh-TW"、"en"...）应用到 Context 的资源配置。
 */
public class LanguageUtil {

    /**
     * 7.0 及以上返回带新语言配置的 Context（在 attachBaseContext 中使用）；7.0 以下直接改资源配置并返回原 Context
     */
    public static Context applyLanguage(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Copies the configuration so the context's shared one is left untouched.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(getLocale(language));
            // Only the returned context carries the new locale; callers must use it in place of
            // the one passed in.
            return context.createConfigurationContext(configuration);
        }
        changeAppLanguage(context, language);
        return context;
    }

    /**
     * 直接修改 Context 资源的语言配置（7.0 以下切换语言时使用）
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Mutates the live Configuration object and then pushes it into the resources, which
        // affects everything using these resources.
        configuration.locale = getLocale(language);
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * "en..." 为英文，含 "TW" 为繁体中文，其余为简体中文
     */
    private static Locale getLocale(String language) {
        // The English check runs first, so "en-TW" gives English; "zh-TW" gives Traditional, while
        // null, "zh" and unknown codes give Simplified.
        if (language != null && language.startsWith("en")) {
            return Locale.ENGLISH;
        }
        if (language != null && language.contains("TW")) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return Locale.SIMPLIFIED_CHINESE;
    }
}
