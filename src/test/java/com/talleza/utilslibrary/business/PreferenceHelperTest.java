/*
 * Checks PreferenceHelper against the "walletSetting" preferences file. Its getters return the
 * caller's default for a missing key. Its puts keep the value's type, so a plain SharedPreferences
 * on the same file reads it back. Per-user values are stored under "userId_key", so they are
 * separate for each user id.
 */
package com.talleza.utilslibrary.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.talleza.tong.TestDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings go to "walletSetting", which much of the app also reads directly, and per-user values
 * use the "userId_key" names that AccountUtils and the login observers build by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreferenceHelperTest {

    /**
     * The TestDevice rule runs around each test; each test expects "walletSetting" to start empty,
     * so a value that survived from an earlier test would break the defaults test.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * This is the same application context that the helper and the direct SharedPreferences read
     * both use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingKeysGiveTheCallersDefaults() {
        PreferenceHelper helper = new PreferenceHelper(context);
        assertEquals("", helper.getString("wallet_address", ""));
        // Defaults come back unchanged: "-1" here, where an empty string would also be plausible.
        assertEquals("-1", helper.getString("id", "-1"));
        assertEquals(-1, helper.getInt("7_wallet_status", -1));
        assertEquals(0L, helper.getLong("last_time", 0));
        assertFalse(helper.getBoolean("frist_login", false));
        assertEquals(0, helper.getUserInt("7", "WALLET_LOGIN_TYPE", 0));
        assertEquals("", helper.getUserString("7", "wallet_address", ""));
        assertTrue(helper.getUserBoolean("7", "open_voice", true));
    }

    @Test
    public void valuesKeepTheirTypeAndAreSharedWithDirectReaders() {
        PreferenceHelper helper = new PreferenceHelper(context);
        helper.putValue("id", "7");
        // An Integer is stored as an int, so the direct getInt finds it; a String under that key
        // would make getInt throw ClassCastException.
        helper.putValue("7_wallet_status", Integer.valueOf(2));
        // The Object cast calls the Object-typed overload, and the direct read below still finds a
        // String.
        helper.putValue("multi_language", (Object) "en");
        helper.putValue("frist_login", false);

        SharedPreferences direct = context.getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        assertEquals("7", direct.getString("id", ""));
        assertEquals("en", direct.getString("multi_language", "zh"));
        assertEquals(2, direct.getInt("7_wallet_status", -1));
        assertFalse(direct.getBoolean("frist_login", true));
    }

    @Test
    public void userValuesAreKeptPerUser() {
        PreferenceHelper helper = new PreferenceHelper(context);
        helper.putUserValue("7", "WALLET_LOGIN_TYPE", Integer.valueOf(1));
        helper.putUserValue("7", "newest_activity_day", "2019-05-01");

        assertEquals(1, helper.getUserInt("7", "WALLET_LOGIN_TYPE", 0));
        // The user value written for "7" is readable as the plain key "7_WALLET_LOGIN_TYPE", which
        // shows how the name is built.
        assertEquals(1, helper.getInt("7_WALLET_LOGIN_TYPE", 0));
        assertEquals("2019-05-01", helper.getUserString("7", "newest_activity_day", ""));
        // Nothing was written for user "8", so its read falls back to the default 0.
        assertEquals(0, helper.getUserInt("8", "WALLET_LOGIN_TYPE", 0));
    }
}
