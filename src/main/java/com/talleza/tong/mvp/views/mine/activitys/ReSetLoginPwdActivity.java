/*
 * Runs a password form in one of two modes, chosen by the setLoginPwd extra: changing the login
 * password with old, new and confirm fields, or setting a pay password with a field and its
 * confirmation. initData reads the extras, shows the matching group, wires each input to a shared
 * text watcher and focuses the first field. The submit button hands the entered text to
 * PasswordPresenter, and loadData reacts to request type 0 by opening MnenmonicLanguageActivity or
 * simply closing. A fromRegister extra adds a skip button and sends back presses to MainActivity.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.PasswordPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.wallet.WalletView;
import com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity;
import com.talleza.tong.util.RegisterInputViewUtil;

public class ReSetLoginPwdActivity extends BaseAppActivity implements WalletView {
    long timestamp;
    /**
     * Attached to this view in initPresenter. The submit handler calls it, so it must be set
     * before the first tap.
     */
    PasswordPresenter presenter;
    @BindView(R.id.iv_top_back)
    ImageView topNormalBackBnt;
    @BindView(R.id.reset_loginPwd_etOld)
    EditText resetLoginPwdEtOld;
    @BindView(R.id.reset_loginPwd_etNew)
    EditText resetLoginPwdEtNew;
    @BindView(R.id.reset_loginPwd_etConfirm)
    EditText resetLoginPwdEtConfirm;
    @BindView(R.id.reset_loginPwd_submit)
    TextView resetLoginPwdSubmit;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightTvBtn;
    @BindView(R.id.img_login_new_pwd_visible)
    ImageView imgNewLoginPwdVisible;
    @BindView(R.id.loginPwdGroup)
    LinearLayout loginPwdGroup;
    @BindView(R.id.reset_loginPwd_payPwdGroup)
    LinearLayout resetLoginPwdPayPwdGroup;
    @BindView(R.id.img_login_confirm_visible)
    ImageView imgConfirmLoginPwdVisible;
    @BindView(R.id.reset_loginPwd_payPwdEt)
    EditText resetLoginPwdPayPwdEt;
    @BindView(R.id.reset_loginPwd_payPwdConfirmEt)
    EditText resetLoginPwdPayPwdConfirmEt;
    @BindView(R.id.reset_pay_pwdDocs)
    TextView payPwdDocs;
    @BindView(R.id.ly_confirm_pay_pwd)
    LinearLayout lyConfirmPayPwd;
    @BindView(R.id.ly_pay_pwd)
    LinearLayout lyPayPwd;
    @BindView(R.id.ly_login_confirm_pwd)
    LinearLayout lyConfirmLoginPwd;
    @BindView(R.id.ly_login_new_pwd)
    LinearLayout lyNewLoginPwd;
    @BindView(R.id.ly_login_pwd)
    LinearLayout lyLoginPwd;
    @BindView(R.id.iv_login_pwd_visible)
    ImageView imgLoginPwdVisible;


    /**
     * Switches an EditText between a visible-password and a masked-password input type and shows
     * ic_visible or ic_invisible to match. Changing the input type can move the cursor, so
     * afterwards it is put back at the end of the text.
     */
    private void setPasswordVisible(EditText editText, ImageView imageView, boolean isVisible) {
        int drawbleId = R.drawable.ic_visible;
        if (isVisible)
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            drawbleId = R.drawable.ic_invisible;
        }
        imageView.setImageResource(drawbleId);
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        // initData also sets the title for each mode, and whichever call runs later decides the
        // text shown.
        topNormalCenterName.setText(getResources().getString(R.string.account_manage_bnt_changeLoginPwd));
    }

    /**
     * False unless the intent carries fromRegister true; it decides whether skip is shown and
     * where back leads.
     */
    private boolean fromRegister = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reset_loginpwd);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    /**
     * Read from the intent in initData with a default of true, so a caller that omits the extra
     * gets login password mode.
     */
    boolean setLoginPwd;

    @Override
    protected void initData() {
        fromRegister = getIntent().getBooleanExtra("fromRegister", false);
        if (fromRegister) {
            topRightTvBtn.setVisibility(View.VISIBLE);
            topRightTvBtn.setText(R.string.skip);
        }
        setLoginPwd = getIntent().getBooleanExtra("setLoginPwd", true);
        // One watcher is shared by every input of the chosen mode.
        final ReSetLoginPwdTextWatcher textWatcher = new ReSetLoginPwdTextWatcher(this);
        RegisterInputViewUtil inputViewUtil = new RegisterInputViewUtil();
        if (setLoginPwd) {
            topNormalCenterName.setText(R.string.account_manage_bnt_changeLoginPwd);
            payPwdDocs.setVisibility(View.INVISIBLE);
            loginPwdGroup.setVisibility(View.VISIBLE);
            resetLoginPwdPayPwdGroup.setVisibility(View.GONE);
            //登录密码
            inputViewUtil.setInputViewListener(textWatcher, resetLoginPwdEtOld
                    , lyLoginPwd, null, -1);
            inputViewUtil.setInputViewListener(textWatcher, resetLoginPwdEtNew
                    , lyNewLoginPwd, null, -1);
            inputViewUtil.setInputViewListener(textWatcher, resetLoginPwdEtConfirm
                    , lyConfirmLoginPwd, null, -1);
            // The first field is given the focused background and the focus directly, so the form
            // opens ready for typing there.
            lyLoginPwd.setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
            resetLoginPwdEtOld.requestFocus();
        } else {
            // Pay password mode relabels submit and fills payPwdDocs through setupAgreeContactLab
            // with two strings, two colours and the span.
            resetLoginPwdSubmit.setText(R.string.transfer_bnt_next);
            topNormalCenterName.setText(R.string.reset_pwd_set);
            loginPwdGroup.setVisibility(View.GONE);
            resetLoginPwdPayPwdGroup.setVisibility(View.VISIBLE);
            RegisterInputViewUtil.setupAgreeContactLab(payPwdDocs, getString(R.string.regist_agree)
                    , getString(R.string.server_contact), R.color.text_gray_one
                    , R.color.text_blue_one, new ReSetLoginPwdAgreementSpan(this));
            //设置支付密码
            inputViewUtil.setInputViewListener(textWatcher, resetLoginPwdPayPwdEt
                    , lyPayPwd, null, -1);
            inputViewUtil.setInputViewListener(textWatcher, resetLoginPwdPayPwdConfirmEt
                    , lyConfirmPayPwd, null, -1);
            lyPayPwd.setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
            resetLoginPwdPayPwdEt.requestFocus();
        }
    }

    /**
     * Each flag records whether its login field was last switched to clear text. All three start
     * false; a tap flips the flag and passes the new value to setPasswordVisible.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    private boolean confirmPwdVisible = false;

    @OnClick({R.id.iv_top_back, R.id.iv_login_pwd_visible, R.id.img_login_new_pwd_visible, R.id.reset_loginPwd_submit
            , R.id.img_login_confirm_visible, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_top_back:
                // After registration, back opens MainActivity instead of just closing, the same as
                // the skip button below.
                if (fromRegister) {
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.top_normal_rightTextBnt:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_login_pwd_visible:
                oldPwdVisible = !oldPwdVisible;
                setPasswordVisible(resetLoginPwdEtOld, imgLoginPwdVisible, oldPwdVisible);
                break;
            case R.id.img_login_new_pwd_visible:
                newPwdVisible = !newPwdVisible;
                setPasswordVisible(resetLoginPwdEtNew, imgNewLoginPwdVisible, newPwdVisible);
                break;
            case R.id.img_login_confirm_visible:
                confirmPwdVisible = !confirmPwdVisible;
                setPasswordVisible(resetLoginPwdEtConfirm, imgConfirmLoginPwdVisible, confirmPwdVisible);
                break;
            case R.id.reset_loginPwd_submit:
                if (setLoginPwd) {
                    // Login passwords are trimmed before submit, so leading and trailing spaces
                    // are dropped.
                    String oldLoginPwd = resetLoginPwdEtOld.getText().toString().trim();
                    String loginPwd = resetLoginPwdEtNew.getText().toString().trim();
                    String repeatPwd = resetLoginPwdEtConfirm.getText().toString().trim();
                    presenter.resetLoginPassword(oldLoginPwd, loginPwd, repeatPwd);
                } else {
                    // Pay passwords are passed exactly as typed, without trimming.
                    presenter.setPayPassword(resetLoginPwdPayPwdEt.getText().toString(),
                            resetLoginPwdPayPwdConfirmEt.getText().toString());
                }
                break;
        }

    }

    @Override
    public void loadData(int requestType, Object info) {
        // Only request type 0 is handled; other types are ignored. Unless onlySetPwd is true, info
        // is turned into a string with String.valueOf, so a null info would be sent as the text
        // null. It is passed to MnenmonicLanguageActivity as extra_pay_pwd, together with the
        // create and fromRegister flags. The activity then finishes in both cases.
        if (requestType == 0) {
            boolean onlySetPwd = getIntent().getBooleanExtra("onlySetPwd", false);
            if (!onlySetPwd) {
                Intent intent = new Intent(ReSetLoginPwdActivity.this, MnenmonicLanguageActivity.class);
                intent.putExtra("extra_pay_pwd", String.valueOf(info));
                intent.putExtra("extra_is_create", true);
                intent.putExtra("fromRegister", true);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void loadNoData(int requestType) {

    }

    @Override
    public void loadMoreData(int requestType, Object info) {

    }


}
