/*
 * Screen that changes or resets the payment password, with its behaviour chosen by an integer from
 * the launching intent. initViewsAndListener reads that mode, sets the title, hides the
 * old-password row for resets and focuses the first field to fill in. onViewClicked toggles
 * visibility for each password field, requests an SMS code and passes the field contents to the
 * injected presenter. The presenter reports back through loadData, which closes the screen for
 * mode 0 in modes 2 and 3. The mode, the phone number and the three visibility flags are the state
 * shared between these methods.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.ResetPayPwdPresenter;
import com.talleza.tong.mvp.views.mine.AccountView;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.util.RegisterInputViewUtil;
import com.talleza.tong.util.user.UserInfoHelper;

public class ReSetPayPwdActivity extends BaseAppActivity implements AccountView {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.ly_old_pwd)
    LinearLayout lyOldPwd;
    @BindView(R.id.ly_reset_code)
    LinearLayout lyResetCode;
    @BindView(R.id.ly_new_pwd)
    LinearLayout lyNewPwd;
    @BindView(R.id.ly_confirm_pwd)
    LinearLayout lyConfirmPwd;
    @BindView(R.id.reset_etOld)
    EditText etOldPwd;
    @BindView(R.id.reset_et_code)
    EditText etCode;
    @BindView(R.id.reset_et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.reset_etconfirm)
    EditText etConfirmPwd;
    @BindView(R.id.reset_payPwd_submit)
    TextView tvSubmit;
    @BindView(R.id.img_old_pwd_visible)
    ImageView imgPwdVisible;
    @BindView(R.id.img_new_pwd_visible)
    ImageView imgNewPwdVisible;
    @BindView(R.id.img_confirm_visible)
    ImageView imgConfirmPwdVisible;
    @BindView(R.id.reset_tv_getCode)
    TextView tvGetCode;

    /**
     * The default is -1 when the intent has no such extra. In that case no title is set, submit
     * does nothing and loadData never finishes the screen.
     */
    private int payPwdMode;

    /**
     * Phone number of the stored user, used for the SMS code request. It stays null when no user
     * data is stored.
     */
    private String userTel;

    /**
     * Each flag records whether its field currently shows plain text. All three start as masked.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    private boolean confirmPwdVisible = false;


    @Inject
    ResetPayPwdPresenter presenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reset_paypwd);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        UserDataEntity db = UserInfoHelper.getInstance(this).getUserData();
        // Without stored user data the method returns early, and the code request later receives a
        // null userTel.
        if (db == null) return;
        userTel = db.getTel();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        //1是修改支付密码，2和3是重置支付密码，3完成后跳转导入钱包
        payPwdMode = this.getIntent().getIntExtra("goReSetPayPwdActivity",-1);

        // Only modes 1, 2 and 3 set a title. Any other value leaves the title text and the row
        // visibility untouched.
        switch (payPwdMode){
            case 1:
                topNormalCenterName.setText(getResources().getString(R.string.account_manage_bnt_changePayPwd));
                break;
            case 2:
            case 3:
                topNormalCenterName.setText(getResources().getString(R.string.account_manage_reset_payPwd));
                // Resets do not ask for the old password, and the reset submit call below also
                // leaves it out.
                lyOldPwd.setVisibility(View.GONE);
                break;
        }

        // 初始化
        ReSetPayPwdTextWatcher textWatcher = new ReSetPayPwdTextWatcher(this);
        RegisterInputViewUtil inputViewUtil = new RegisterInputViewUtil();
        inputViewUtil.setInputViewListener(textWatcher, etOldPwd, lyOldPwd, null, -1);
        inputViewUtil.setInputViewListener(textWatcher, etNewPwd, lyNewPwd, null, -1);
        inputViewUtil.setInputViewListener(textWatcher, etCode, lyResetCode, null, -1);
        inputViewUtil.setInputViewListener(textWatcher, etConfirmPwd, lyConfirmPwd, null, -1);

        // Mode 1 starts on the old-password field. Every other mode, including -1, starts on the
        // code field. The chosen row gets the focus background.
        if(payPwdMode==1){
            lyOldPwd.setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
            etOldPwd.requestFocus();
        }else{
            lyResetCode.setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
            etCode.requestFocus();
        }
    }

    @Override
    public void loadData(int mode, Object o) {
        // Only mode 0 from the presenter is handled. Any other mode is ignored.
        if (mode == 0) {
            // Mode 2 just closes the screen. Mode 3 opens the wallet import screen and then
            // closes. Mode 1, or any other value, returns without finishing, so a password change
            // leaves the screen open.
            switch (payPwdMode){
                case 2:
                    break;
                case 3:
                    startActivity(new Intent(this, ImportWalletActivity.class));
                    break;
                default:
                    return;
            }
            finish();
        }
    }

    @Override
    public void loadMoreData(int mode, Object o) {

    }

    @Override
    public void loadNoData(int i) {

    }

    @OnClick({R.id.iv_top_back, R.id.reset_payPwd_submit,R.id.img_old_pwd_visible,R.id.img_new_pwd_visible,R.id.img_confirm_visible,R.id.reset_tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.img_old_pwd_visible:
                // The flipped flag decides which input type applies. True shows the text as a
                // visible password, and false masks it again.
                oldPwdVisible = !oldPwdVisible;
                if (oldPwdVisible) {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgPwdVisible.setImageResource(R.drawable.ic_visible);
                } else {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPwdVisible.setImageResource(R.drawable.ic_invisible);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character. For example, with 6 characters typed, the selection goes to 6.
                etOldPwd.setSelection(etOldPwd.getText().length());
                break;
            case R.id.img_new_pwd_visible:
                newPwdVisible = !newPwdVisible;
                if (newPwdVisible) {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgNewPwdVisible.setImageResource(R.drawable.ic_visible);
                } else {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgNewPwdVisible.setImageResource(R.drawable.ic_invisible);
                }
                etNewPwd.setSelection(etNewPwd.getText().length());
                break;
            case R.id.img_confirm_visible:
                confirmPwdVisible = !confirmPwdVisible;
                if (confirmPwdVisible) {
                    etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgConfirmPwdVisible.setImageResource(R.drawable.ic_visible);
                } else {
                    etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgConfirmPwdVisible.setImageResource(R.drawable.ic_invisible);
                }
                etConfirmPwd.setSelection(etConfirmPwd.getText().length());
                break;
            case R.id.reset_payPwd_submit:
                // Mode 1 sends the old, new and confirm passwords plus the code. Modes 2 and 3
                // send everything except the old password. Any other mode sends nothing.
                switch (payPwdMode){
                    case 1:
                        presenter.changePayPwd(etOldPwd.getText().toString(),etNewPwd.getText().toString(),
                                etConfirmPwd.getText().toString(),etCode.getText().toString());
                        break;
                    case 2:
                    case 3:
                        presenter.resetPayPwd(etNewPwd.getText().toString(),
                                etConfirmPwd.getText().toString(),etCode.getText().toString());
                        break;
                }
                break;
            case R.id.reset_tv_getCode:
                // Requests a code for userTel with type 3 and an empty first string. The countdown
                // on the button starts at once, without waiting for the request's outcome.
                presenter.getSmsCode(this,this,"",userTel,null,3);
                countTime(tvGetCode, 60,getResources().getString(R.string.reset_phone_bnt_docs1), R.color.text_gray_one, R.color.color_2078F4);
                break;
        }
    }
}
