/*
 * Turns language codes into the locale a context is built with, through
 * LanguageUtil.applyLanguage. The test reads back the first locale of the returned context's
 * configuration for "zh", "zh-TW" and "en", and for the codes LanguageType gives.
 */
package com.talleza.utilslibrary.business.multilanguage;

import android.content.Context;

import com.talleza.tong.TestDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The saved language code chosen in settings is turned into the locale the screens are built with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LanguageUtilTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * The application context is passed in, and the locale is read from the returned context, not
     * from the application's own configuration.
     */
    private static Locale localeFor(String language) {
        Context context = LanguageUtil.applyLanguage(RuntimeEnvironment.getApplication(), language);
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void languageCodesGiveTheirLocales() {
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeFor("zh"));
        // "zh-TW" has to give TRADITIONAL_CHINESE; it must not fall back to simplified Chinese
        // because it starts with "zh".
        assertEquals(Locale.TRADITIONAL_CHINESE, localeFor("zh-TW"));
        assertEquals(Locale.ENGLISH, localeFor("en"));
        // These two lines tie LanguageType's codes to the same locales as the literal codes above.
        assertEquals(Locale.ENGLISH, localeFor(LanguageType.ENGLISH.getLanguage()));
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeFor(LanguageType.CHINESE.getLanguage()));
    }
}
