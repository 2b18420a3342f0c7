package com.talleza.tong.mine;

import android.content.Intent;
import android.webkit.WebView;

import com.hyphenate.chat.EMClient;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.AboutUsActivity;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 the settings hub (about, agreements, log out), J6 payment voice, J7 the language. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "w411dp-h2000dp")
public class SettingsTest {

    static final String MALLORY = "13800000013";

    @Rule
    public final TestDevice device = new TestDevice();

    /** Mallory on the settings screen, opened from the Me tab. */
    static SettingMainActivity openSettings() {
        MainActivity main = MePage.open(MALLORY);
        MePage.tap(main.findViewById(R.id.iv_mine_setting));
        return MePage.next(main, SettingMainActivity.class);
    }

    @Test
    public void aboutTheAgreementAndLogOut() {
        SettingMainActivity settings = openSettings();

        MePage.tap(settings.findViewById(R.id.ly_about_us));
        AboutUsActivity about = MePage.next(settings, AboutUsActivity.class);
        MePage.tap(about.findViewById(R.id.about_us_version_docs));
        String notes = StandInServer.state().data("versions").getAsJsonObject().getAsJsonObject("android").get("remark").getAsString();
        TestDevice.waitFor("the version's notes", () -> TestDevice.latestDialog() != null
                && MePage.find(TestDevice.latestDialog().getWindow().getDecorView(), notes + "\n\n" + about.getString(R.string.version) + ":1.0.0") != null);
        TestDevice.latestDialog().dismiss();

        MePage.tap(settings.findViewById(R.id.ly_user_agreement));
        AgreementActivity agreement = MePage.next(settings, AgreementActivity.class);
        String html = StandInServer.state().data("documents").getAsJsonObject().getAsJsonObject("useragent").get("zh").getAsString();
        WebView page = agreement.findViewById(R.id.agreement_webView);
        TestDevice.waitFor("the user agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && html.equals(shadowOf(page).getLastLoadDataWithBaseURL().data));

        MePage.tap(settings.findViewById(R.id.user_center_logOut));
        MePage.tap(MePage.find(TestDevice.runUntil(TestDevice::latestDialog).getWindow().getDecorView(), settings.getString(R.string.dialog_btn_sure)));
        Intent login = MePage.nextIntent(settings, LoginActivity.class);
        assertNotNull(login);
        assertEquals("", TestDevice.settings().getString("token", null));
        TestDevice.waitFor("the chat logout", () -> EMClient.getInstance().getCurrentUser() == null);
    }
}
