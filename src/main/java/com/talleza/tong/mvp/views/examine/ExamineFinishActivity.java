/*
 * Shows the outcome of the quiz. It reads the answered questions from the parcelable list extra
 * "wecTestBeanList" and counts the items whose numeric answer matches the user's selection. That
 * score picks a status image, a title and a styled message. The message gets underlined blue
 * ranges and extra spans, and initViewsAndListener gives the content view a LinkMovementMethod so
 * taps reach clickable spans. The result list is only filled when the show-result button is
 * pressed, using the list kept by initData. The create-wallet button closes the screen with result
 * code 119.
 */
package com.talleza.tong.mvp.views.examine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.walletlib.mvp.model.WecTestBean;

import java.util.ArrayList;

public class ExamineFinishActivity extends BaseAppActivity {


    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.examine_finish_statusImg)
    ImageView examineFinishStatusImg;
    @BindView(R.id.examine_finish_statusText)
    TextView examineFinishStatusText;
    @BindView(R.id.examine_finish_statusContent)
    TextView examineFinishStatusContent;
    @BindView(R.id.examine_finish_resultList)
    RecyclerView examineFinishResultList;

    /**
     * Kept from the intent so the show-result click can hand it to the adapter; stays null when
     * the extra was missing.
     */
    private ArrayList<WecTestBean> examineResults;

    /**
     * Created on the first show-result tap, so later taps reuse the same adapter instead of
     * building a new one.
     */
    private MultiTypeWalletAdapter examineResultAdapter;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ArrayList<WecTestBean> wecTestBeanList = intent.getParcelableArrayListExtra("wecTestBeanList");
        // Without the extra nothing is set up: the status image and texts keep their layout
        // defaults and examineResults stays null.
        if (wecTestBeanList == null) return;
        this.examineResults = wecTestBeanList;
        // count the correctly answered questions
        int total = 0;
        for(WecTestBean item : wecTestBeanList){
            // getAnswer() is parsed with Integer.valueOf, so a non-numeric answer throws
            // NumberFormatException. The Integer is unboxed, so values are compared: answer "2"
            // with selection 2 counts as right.
            if(Integer.valueOf(item.getAnswer()) == item.getUserSelectStatus()){
                total++;
            }
        }
        int blueColor = getResources().getColor(R.color.blue_two);
        // Stays null when no branch matches, for example when a list of six items gives total 6,
        // and then the content text is left as it was.
        SpannableStringBuilder spannableStringBuilder = null;
        // Totals below 3, exactly 3, exactly 4 and all 5 right each have their own branch.
        if (total < 3) {
            examineFinishStatusImg.setImageResource(R.mipmap.ic_examine_finish_learn);
            examineFinishStatusText.setText(R.string.wec_study_text15);

            String text = getString(R.string.wec_study_text16);

            // The styled range starts just after the first "!" and runs to the end. With "!" at
            // index 9 in a 20-character text it covers 10..20. With no "!", indexOf gives -1 and
            // the range becomes the whole text.
            spannableStringBuilder = buildStyledText(text, null, text.indexOf("!") + 1, text.length(), 0,
                    blueColor, 0, -1, true, false);
            // The extra span covers exactly the styled range, so the blue underlined part is the
            // part that reacts.
            spannableStringBuilder.setSpan(new ExamineAgreeSpan(this), text.indexOf("!") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (total == 3) {
            examineFinishStatusImg.setImageResource(R.mipmap.ic_examine_finish_good);
            examineFinishStatusText.setText(R.string.wec_study_text17);

            String text = getString(R.string.wec_study_text18);
            // Two ranges are cut around the first ".": the six characters starting right after it,
            // and everything from nine characters after it to the end, leaving two characters
            // between them unstyled. With "." at index 10 that gives 11..17 and 19..end.
            spannableStringBuilder = buildStyledText(text,null, text.indexOf(".") + 1, text.indexOf(".") + 7, 0,
                    blueColor, 0, -1, true, false);

            // Passing the existing builder makes buildStyledText ignore the empty text argument
            // and add spans to the same string instead of starting over.
            spannableStringBuilder = buildStyledText("",spannableStringBuilder, text.indexOf(".") + 9, text.length(), 0,
                    blueColor, 0, -1, true, false);

            // Each span matches one of the two styled ranges built above.
            spannableStringBuilder.setSpan(new ExamineRejectSpan(this), text.indexOf(".") + 1, text.indexOf(".") + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ExamineAgreeLinkSpan(this), text.indexOf(".") + 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (total == 4) {
            examineFinishStatusImg.setImageResource(R.mipmap.ic_examine_finish_better);
            examineFinishStatusText.setText(R.string.wec_study_text21);

            String text = getString(R.string.wec_study_text22);
            spannableStringBuilder = buildStyledText(text, null, text.indexOf("!") + 1, text.length(), 0,
                    blueColor, 0, -1, true, false);
            spannableStringBuilder.setSpan(new ExamineRejectLinkSpan(this), text.indexOf("!") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (total == 5) {
            examineFinishStatusImg.setImageResource(R.mipmap.ic_examine_finish_better);
            examineFinishStatusText.setText(R.string.wec_study_text21);
            // A full score gets plain text with no spans, reusing the title and image of the
            // score-4 branch.
            spannableStringBuilder = new SpannableStringBuilder(getString(R.string.wec_study_text19));
        }
        if(spannableStringBuilder != null) examineFinishStatusContent.setText(spannableStringBuilder);

    }

    // styleRes of -1 means no StyleSpan; zero colors or size mean the span is skipped
    private SpannableStringBuilder buildStyledText(CharSequence text, SpannableStringBuilder spannable, int start, int end, int backgroundColorInt, int foregroundColorInt, int sizePx, int styleRes, boolean underlined, boolean strikeThrough) {
        // When a builder is passed in, the text argument is not used and spans accumulate on that
        // builder, which is how two ranges end up on one string.
        if (spannable == null) {
            spannable = new SpannableStringBuilder(text);
        }

        // Every span uses the same start, end and SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted
        // at either edge does not take on the style. In the calls above only the underline and the
        // blue foreground are applied, because background and size are 0 and styleRes is -1.
        if (0 != backgroundColorInt) {
            spannable.setSpan(new BackgroundColorSpan(backgroundColorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (0 != sizePx) {
            spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (-1 != styleRes) {
            spannable.setSpan(new StyleSpan(styleRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        if (underlined) {
            spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (0 != foregroundColorInt) {
            spannable.setSpan(new ForegroundColorSpan(foregroundColorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (strikeThrough) {
            spannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;

    }


    @Override
    public void initDagger() { }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_examine_finish);
    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(R.string.wec_study_text24);
        // LinkMovementMethod forwards taps in the status content to any ClickableSpan in its text;
        // without it, spans set in initData would not get clicks.
        examineFinishStatusContent.setMovementMethod(LinkMovementMethod.getInstance());
        examineFinishResultList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() { }

    @Override
    public void loadData(int requestType, Object data) { }

    @Override
    public void loadMoreData(int requestType, Object data) { }

    @Override
    public void loadNoData(int requestType) { }

    @OnClick({R.id.iv_top_back, R.id.examine_finish_showResult, R.id.examine_finish_createWallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                break;
            case R.id.examine_finish_showResult:
                if(examineResultAdapter == null){
                    // The list passed in is the examineResults kept by initData; the layout and
                    // the mode value 4 are passed as they stand.
                    examineResultAdapter = new MultiTypeWalletAdapter(R.layout.item_wec_test_list,this.examineResults, 4);
                    examineFinishResultList.setAdapter(examineResultAdapter);
                }
                // Returns rather than breaks, so showing the results keeps this screen open.
                return;

            case R.id.examine_finish_createWallet:
                // Result 119 goes to the screen that started this one. WecStudyTestList answers it
                // with its own setResult(68) and closes.
                setResult(119);
                break;

            default:
                // Unknown ids return before the shared finish call.
                return;
        }
        // Only the back and create-wallet cases get here.
        AppManager.getInstance().finishCurrentActivity();
    }
}
