/*
 * Lets the user choose Chinese or English for the mnemonic, then opens CreateWallet with the
 * language code, the pay password, the create flag and fromRegister. If the launching intent has
 * no pay password, it asks for one through a password dialog; the callback holds this activity and
 * can call goToCreateWallet. Clicks go through the same AspectJ repeated-click filter used
 * elsewhere before onClickBody handles them by id. When the screen was opened from registration,
 * the back key and back button lead to MainActivity, not to the previous screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.examine.WecStudyActivity;
import com.talleza.tong.mvp.views.wallet.WalletView;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.tong.util.user.UserInfoHelper;

public class MnenmonicLanguageActivity extends BaseAppActivity implements View.OnClickListener, WalletView {
    @Override
    public void initDagger() {

    }

    /**
     * Starts as true, so confirming without tapping a language sends "zh".
     */
    private boolean chineseSelected = true;

    /**
     * Read from the intent during view setup; it decides where back goes and is forwarded to
     * CreateWallet.
     */
    private boolean fromRegister = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mnenmonic_language);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The title bar is painted white to match the white status bar with dark icons set above.
        findViewById(R.id.titleBarGroup).setBackgroundColor(getResources().getColor(R.color.white));
        TextView top_normal_centerName = findViewById(R.id.top_normal_centerName);
        ImageView top_normal_back = findViewById(R.id.iv_top_back);
        TextView top_normal_rightText = findViewById(R.id.top_normal_rightTextBnt);
        chineseButton = findViewById(R.id.tv_langue_ch);
        englishButton = findViewById(R.id.tv_langue_en);
        chineseButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        findViewById(R.id.tv_langue_bnt).setOnClickListener(this);

        top_normal_centerName.setText("选择助记词语言");
        top_normal_rightText.setVisibility(View.VISIBLE);
        top_normal_rightText.setText("学习区块链");

        top_normal_back.setOnClickListener(this);
        top_normal_rightText.setOnClickListener(this);

        // Defaults to false when the caller did not set the extra.
        fromRegister = getIntent().getBooleanExtra("fromRegister",false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadData(int flag, Object data) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    @Override
    public void loadMoreData(int flag, Object data) {

    }

    // AspectJ join point of onClick, used by ClickFilterHook
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MnenmonicLanguageActivity.java", MnenmonicLanguageActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity", "android.view.View", "v", "", "void"), 94);
    }

    private static final void onClickBody(MnenmonicLanguageActivity mnenmonicLanguageActivity, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Language taps leave the switch and fall through to the shared update below; every other
        // id returns before reaching it. The English case leaves chinese false.
        boolean chinese = false;
        switch (view.getId()) {
            case R.id.iv_top_back:
                mnenmonicLanguageActivity.finish();
                return;
            case R.id.top_normal_rightTextBnt:
                mnenmonicLanguageActivity.startActivity(new Intent(mnenmonicLanguageActivity, WecStudyActivity.class));
                return;
            case R.id.tv_langue_bnt:
                // The pay password may come in with the launching intent; when it is missing or
                // empty, the user is asked for it first.
                String payPwd = mnenmonicLanguageActivity.getIntent().getStringExtra("extra_pay_pwd");
                if (TextUtils.isEmpty(payPwd)) {
                    mnenmonicLanguageActivity.requestPayPwdThenCreate();
                    return;
                } else {
                    mnenmonicLanguageActivity.goToCreateWallet(payPwd);
                    return;
                }
            case R.id.tv_langue_ch:
                chinese = true;
                break;
            case R.id.tv_langue_en:
                break;
            default:
                return;
        }
        // Each language tap rewrites the flag and restyles both buttons, so tapping the selected
        // language again changes nothing.
        mnenmonicLanguageActivity.chineseSelected = chinese;
        mnenmonicLanguageActivity.updateLanguageButtons();
    }

    private static final void onClickFiltered(MnenmonicLanguageActivity mnenmonicLanguageActivity, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        // Non-Integer or missing tags count as 0, so only an Integer tag of -100 skips the filter.
        int i = 0;
        if (clickedView != null) {
            Object tag = clickedView.getTag();
            if (tag != null && (tag instanceof Integer)) {
                i = ((Integer) tag).intValue();
            }
        }
        // views tagged -100 bypass the repeated-click filter
        if (-100 == i) {
            try {
                onClickBody(mnenmonicLanguageActivity, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // Drops the click when less than FILTER_TIME has passed since the last accepted click
        // recorded on ClickFilterHook; that time is shared across every screen that uses the hook.
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // The time is recorded before the body runs, and any exception from the body is printed
        // and swallowed.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            onClickBody(mnenmonicLanguageActivity, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's only argument, which the filter reads to find
        // its tag.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private TextView chineseButton;
    private TextView englishButton;

    /**
     * The entered password is handled by MnenmonicLanguagePayPwdCallback.
     */
    private void requestPayPwdThenCreate() {
        // Requires a current user; its id goes to the password dialog together with a callback
        // holding this activity.
        String  useri = UserInfoHelper.getCurrentUser().getId();
        new BaseOperationPresenter().showSimplyPwdInputDialog(this, useri, new MnenmonicLanguagePayPwdCallback(this));
    }

    final void goToCreateWallet(String payPwd) {
        Intent intent = new Intent(this, CreateWallet.class);
        // Sends a two-letter code taken from the current selection: "zh" when Chinese is chosen,
        // "en" otherwise.
        intent.putExtra("extra_langue", chineseSelected ? "zh" : "en");
        intent.putExtra("extra_pay_pwd", payPwd);
        // Forwards the caller's create flag, which defaults to true when it is absent.
        intent.putExtra("extra_is_create",getIntent().getBooleanExtra("extra_is_create",true) );
        intent.putExtra("fromRegister",fromRegister);
        startActivity(intent);
        // Closes this screen so going back from CreateWallet skips the language choice.
        finish();
    }

    private void updateLanguageButtons() {
        // Both buttons are styled from the single flag, so exactly one shows the selected drawable
        // with white text.
        chineseButton.setBackground(getResources().getDrawable(chineseSelected ? R.drawable.shape_language_selected : R.drawable.shape_language_normal));
        chineseButton.setTextColor(getResources().getColor(chineseSelected ? R.color.white : R.color.color_384454));

        englishButton.setBackground(getResources().getDrawable(!chineseSelected ? R.drawable.shape_language_selected : R.drawable.shape_language_normal));
        englishButton.setTextColor(getResources().getColor(!chineseSelected ? R.color.white : R.color.color_384454));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and finishToMain handles the navigation; all other
        // keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishToMain();
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void finishToMain(){
        // After registration, MainActivity is opened before finishing so that leaving lands on the
        // main screen; otherwise the activity only finishes.
        if(fromRegister){
            startActivity(new Intent(this,MainActivity.class));
        }
        finish();
    }
}
