/*
 * Robolectric tests of the settings screens for the user MALLORY. One walks about-us with the
 * version notes, the user agreement and log-out. One toggles payment voice and checks what the
 * app's speech engine says when receivables are pushed. One switches the language to English and
 * checks the restarted app and the language of later server documents. The helpers open settings
 * from the Me tab, push a transfer to Mallory, read the last spoken text through the speech
 * engine's shadow, and find a laid-out row in the language list.
 */
package com.talleza.tong.mine;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.alibaba.sdk.android.push.PushCloud;
import com.hyphenate.chat.EMClient;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.PushTest;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.AboutUsActivity;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.mine.activitys.GeneralSettingActivity;
import com.talleza.tong.mvp.views.mine.activitys.SetLanguageActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.tong.util.tts.TtsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub (about, agreements, log out), payment voice, the language. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class SettingsTest {

    /**
     * Also used by ProfileTest; the server's record for it is under "0086" plus this number.
     */
    static final String MALLORY = "13800000013";

    @Rule
    public final TestDevice device = new TestDevice();

    /** Mallory on the settings screen, opened from the Me tab. */
    static SettingMainActivity openSettings() {
        MainActivity main = MePage.open(MALLORY);
        TestDevice.tap(main.findViewById(R.id.iv_mine_setting));
        return MePage.next(main, SettingMainActivity.class);
    }

    @Test
    public void aboutTheAgreementAndLogOut() {
        SettingMainActivity settings = openSettings();

        TestDevice.tap(settings.findViewById(R.id.ly_about_us));
        AboutUsActivity about = MePage.next(settings, AboutUsActivity.class);
        TestDevice.tap(about.findViewById(R.id.about_us_version_docs));
        // The expected dialog text is built from the server's android release remark, a blank
        // line, the version label and ":1.0.0".
        String notes = StandInServer.state().data("versions").getAsJsonObject().getAsJsonObject("android").get("remark").getAsString();
        TestDevice.waitFor("the version's notes", () -> TestDevice.latestDialog() != null
                && Ui.findShown(TestDevice.latestDialog().getWindow().getDecorView(), notes + "\n\n" + about.getString(R.string.version) + ":1.0.0") != null);
        // Dismissed so latestDialog later finds the log-out dialog, not this one.
        TestDevice.latestDialog().dismiss();

        TestDevice.tap(settings.findViewById(R.id.ly_user_agreement));
        AgreementActivity agreement = MePage.next(settings, AgreementActivity.class);
        WebView page = agreement.findViewById(R.id.agreement_webView);
        // The agreement page must show the "useragent" document in Chinese, the language used
        // before any switch.
        TestDevice.waitFor("the user agreement", () -> Ui.showsDocument(page, "useragent", "zh"));

        TestDevice.tap(settings.findViewById(R.id.user_center_logOut));
        // Confirming the log-out dialog must start the login screen, leave the stored token as an
        // empty string and end the chat session.
        TestDevice.tap(Ui.findShown(TestDevice.runUntil(TestDevice::latestDialog).getWindow().getDecorView(), settings.getString(R.string.dialog_btn_sure)));
        Intent login = MePage.nextIntent(settings, LoginActivity.class);
        assertNotNull(login);
        assertEquals("", TestDevice.settings().getString("token", null));
        TestDevice.waitFor("the chat logout", () -> EMClient.getInstance().getCurrentUser() == null);
    }

    /** Money comes in to Mallory (a transfer of TONG), and the server pushes it to her account: a receivables message with the words to speak. */
    static void receivablesPushed(String amount) throws java.io.IOException {
        String mallory = StandInServer.state().userByTel("0086" + MALLORY).get("id").getAsString();
        // Waits until the push service reports Mallory's id as the bound account before any money
        // is sent to her.
        TestDevice.waitFor("the push account bound", () -> mallory.equals(PushCloud.boundAccount()));
        // The user id is parsed as an int for carolSends; a non-numeric id would throw
        // NumberFormatException.
        PushTest.carolSends(Integer.parseInt(mallory), amount);
    }

    /** The words the app's speech engine (TtsHelper's) said last, or null. */
    static String spoken() throws ReflectiveOperationException {
        // Reads the private mTextToSpeech field of the TtsHelper singleton by reflection, and its
        // shadow gives the last text spoken, or null.
        Field engine = TtsHelper.class.getDeclaredField("mTextToSpeech");
        engine.setAccessible(true);
        return shadowOf((TextToSpeech) engine.get(TtsHelper.getInstance(RuntimeEnvironment.getApplication()))).getLastSpokenText();
    }

    @Test
    public void paymentVoiceSpeaksReceiptsOnlyWhenOn() throws Exception {
        SettingMainActivity settings = openSettings();
        TestDevice.tap(settings.findViewById(R.id.ly_general_setting));
        GeneralSettingActivity general = MePage.next(settings, GeneralSettingActivity.class);
        Switch voice = general.findViewById(R.id.switch_open_voice);
        // Voice starts off; assertNotEquals is used because spoken may be null or an earlier
        // phrase, and neither may be the new receipt.
        assertTrue(!voice.isChecked());
        receivablesPushed("8");
        assertNotEquals("收款 8 TONG", spoken());

        // Tapping the row turns the switch on, and the next receipt is spoken exactly.
        TestDevice.tap(general.findViewById(R.id.ly_open_voice));
        assertTrue(voice.isChecked());
        receivablesPushed("9");
        assertEquals("收款 9 TONG", spoken());

        // the switch keeps its state for the user
        GeneralSettingActivity again = org.robolectric.Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch_open_voice)).isChecked());

        // a finger on the switch itself is the row's tap: off, and kept off
        TestDevice.touch(voice);
        assertTrue(!voice.isChecked());
        receivablesPushed("10");
        assertNotEquals("收款 10 TONG", spoken());
    }

    /** The row of the language list that shows the name, the list laid out as on the screen. */
    static View languageRow(RecyclerView list, String name) {
        // An exact measure and layout at 1080 by 4000 pixels gives the RecyclerView its child
        // rows; without them getChildCount could be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Returns the first laid-out row that shows the name, or null if no row does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.findShown(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** On a phone set to Chinese the app starts in Chinese. */
    @Test
    @Config(qualifiers = "zh-rCN-w411dp-h2000dp")
    public void englishRestartsTheAppInEnglish() {
        SettingMainActivity settings = openSettings();
        assertEquals(settings.getString(R.string.language_chinese), MePage.text(settings, R.id.tv_langue_type));
        TestDevice.tap(settings.findViewById(R.id.ly_language_setting));
        SetLanguageActivity languages = MePage.next(settings, SetLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.language_list);
        // Tapping the English row saves "en" under multi_language and restarts MainActivity with
        // the new-task and clear-task flags and nothing else.
        TestDevice.tap(languageRow(list, languages.getString(R.string.language_english)));

        Intent restart = MePage.nextIntent(languages, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("en", TestDevice.settings().getString("multi_language", null));
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted app reads English strings: the Me tab, and the English label and title on
        // a fresh settings screen.
        assertEquals("Me", main.getString(R.string.act_main_mine));
        SettingMainActivity again = org.robolectric.Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("English", MePage.text(again, R.id.tv_langue_type));
        assertEquals("Settings", MePage.text(again, R.id.top_normal_centerName));
        // the requests ask for English from now on: the server's documents come in English
        TestDevice.tap(again.findViewById(R.id.ly_user_agreement));
        WebView page = MePage.next(again, AgreementActivity.class).findViewById(R.id.agreement_webView);
        // Requests now ask for English, so the agreement page must show the English "useragent"
        // document.
        TestDevice.waitFor("the user agreement in English", () -> Ui.showsDocument(page, "useragent", "en"));
    }
}
