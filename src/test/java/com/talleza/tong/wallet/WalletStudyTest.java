/*
 * Covers the wallet study section: its articles and its five-question quiz, under Robolectric,
 * with a logged-in user. answer logs in, opens WecStudyActivity, answers each question shown
 * against the quiz data held by StandInServer, and follows the finish tap to
 * ExamineFinishActivity. The result tests then compare its status strings with string resources.
 * article reads the HTML last loaded into the study screen's WebView, so the article test can wait
 * for each subject's text to appear.
 */
package com.talleza.tong.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.examine.ExamineFinishActivity;
import com.talleza.tong.mvp.views.examine.WecStudyActivity;
import com.talleza.tong.mvp.views.examine.WecStudyTestList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The study articles; the wallet quiz of the study screen, its result (how many right), then on to creating a wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h3000dp")
public class WalletStudyTest {

    /**
     * TestDevice runs around each test as a JUnit rule; tap, login and waitFor come from it as
     * static helpers.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /** The study screen's quiz answered: the right option for the first `right` questions, a wrong one after. */
    static ExamineFinishActivity answer(int right) {
        // Every quiz test logs in as the same user before the study screen is built.
        TestDevice.login("13800000006", "123456");
        WecStudyActivity study = Robolectric.buildActivity(WecStudyActivity.class).setup().get();
        TestDevice.tap(study.findViewById(R.id.wec_study_entrance_answer));
        WecStudyTestList quiz = WalletManageTest.next(study, WecStudyTestList.class);
        RecyclerView list = quiz.findViewById(R.id.test_listRecycler);
        // RecyclerView only attaches rows that fit on screen. Waiting for five children, helped by
        // the very tall qualifier, is what lets getChildAt(i) below reach row i.
        TestDevice.waitFor("the questions", () -> list.getChildCount() == 5);
        int i = 0;
        // The questions are walked in the order of StandInServer's "mnemonic" array, so row i on
        // screen has to be question i of that array.
        for (JsonElement q : StandInServer.state().data("wallet").getAsJsonObject().getAsJsonObject("questions").getAsJsonArray("mnemonic")) {
            int answer = q.getAsJsonObject().get("answer").getAsInt();
            ViewGroup options = list.getChildAt(i).findViewById(R.id.item_testAnswerContainer);
            // Answers are 1-based and options 0-based. A correct tap uses answer - 1; a wrong tap
            // uses 2 - answer. For answer 1 that is option 0 right and option 1 wrong; for answer
            // 2 it is option 1 right and option 0 wrong.
            TestDevice.tap(options.getChildAt(i < right ? answer - 1 : 2 - answer));
            i++;
        }
        TestDevice.tap(quiz.findViewById(R.id.test_listFinish));
        // ExamineFinishActivity is built from the intent the finish button starts, so it gets the
        // quiz's result extras.
        return WalletManageTest.next(quiz, ExamineFinishActivity.class);
    }

    /** The articles' text the study screen shows for a subject. */
    static String article(WecStudyActivity study) {
        // The WebView is taken as the container's first child rather than found by id.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) study.findViewById(R.id.wec_studyWebContainer)).getChildAt(0);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        // Before anything has been loaded there is no record, and "" lets the waits' contains
        // checks stay false instead of throwing.
        return loaded == null ? "" : loaded.data;
    }

    @Test
    public void studyArticles() {
        TestDevice.login("13800000006", "123456");
        // extra_is_create set to true opens the language screen in its create flow; its right top
        // button then leads to the study screen.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity.class).putExtra("extra_is_create", true);
        com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity language = Robolectric.buildActivity(
                com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity.class, intent).setup().get();
        TestDevice.tap(language.findViewById(R.id.top_normal_rightTextBnt));
        WecStudyActivity study = WalletManageTest.next(language, WecStudyActivity.class);
        TestDevice.tap(study.findViewById(R.id.wec_study_entrance_begin));
        // Each wait checks for a word of the article that the tap just before it selects, so a
        // screen that still shows the previous article keeps waiting.
        TestDevice.waitFor("the first article", () -> article(study).contains("钱包"));
        TestDevice.tap(study.findViewById(R.id.wec_study_whatKeyStore));
        TestDevice.waitFor("the keystore article", () -> article(study).contains("Keystore"));
        TestDevice.tap(study.findViewById(R.id.wec_study_whatMnemonic));
        TestDevice.waitFor("the mnemonic article", () -> article(study).contains("助记词"));
    }

    @Test
    public void fourRightOfFive() {
        // Four right answers are enough for the text21 status; allFiveRight additionally checks
        // the text19 content.
        ExamineFinishActivity result = answer(4);
        assertEquals(result.getString(R.string.wec_study_text21), ((TextView) result.findViewById(R.id.examine_finish_statusText)).getText().toString());
        // on to creating the wallet
        TestDevice.tap(result.findViewById(R.id.examine_finish_createWallet));
        // The create tap sets result code 119 on the finish screen, which is what the screen that
        // opened it acts on.
        assertEquals(119, shadowOf(result).getResultCode());
    }

    @Test
    public void allFiveRight() {
        ExamineFinishActivity result = answer(5);
        assertEquals(result.getString(R.string.wec_study_text21), ((TextView) result.findViewById(R.id.examine_finish_statusText)).getText().toString());
        assertEquals(result.getString(R.string.wec_study_text19), ((TextView) result.findViewById(R.id.examine_finish_statusContent)).getText().toString());
    }

    @Test
    public void fewerThanThreeRightSendsBackToStudy() {
        // One right answer gives the text15 status instead of text21.
        ExamineFinishActivity result = answer(1);
        assertEquals(result.getString(R.string.wec_study_text15), ((TextView) result.findViewById(R.id.examine_finish_statusText)).getText().toString());
    }
}
