/*
 * Collects a payee name and an account number for a chosen bank and submits them as a new binding.
 * The user picks a bank on a selection screen that is started for a result, and onActivityResult
 * stores that bank in selectedBank and relabels the input fields for it. Tapping submit asks
 * KycPresenter for the user's KYC data, which comes back to loadData with tag 1. Only when the
 * typed name equals the KYC name does submitBind check the fields and send a UserBankBindData
 * built with the wallet id read from the "walletSetting" preferences. updateSubmitState enables
 * the submit view only when a bank is chosen and both fields hold text.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.bank.SupportBankCardBean;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.model.usercenter.UserKycData;
import com.talleza.tong.mvp.presenter.KycPresenter;
import com.talleza.tong.mvp.views.mine.activitys.SetLanguageActivity;
import com.talleza.tong.util.bank.BankCardTextWatcher;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

public class BankBindActivity extends BaseAppActivity {

    @BindView(R.id.topCapture_rightBnt)
    ImageView ivRight;
    @BindView(R.id.iv_bankBind_bankIcon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bankBind_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_bankBind_name)
    TextView tvName;
    @BindView(R.id.et_bankBind_cardUserName)
    EditText etUserName;
    @BindView(R.id.tv_bankBind_bankAccount)
    TextView tvAccount;
    @BindView(R.id.et_bankBind_cardNumber)
    EditText etCardNumber;
    @BindView(R.id.tv_bankBind_submit)
    TextView tvSubmit;
    @BindView(R.id.topCapture_centerName)
    TextView tvTitle;

    /**
     * Filled by mActivityComponent.inject in initDagger, and initPresenter dereferences it, so
     * injection has to happen before initPresenter runs.
     */
    KycPresenter presenter;

    /**
     * Passed to startActivityForResult when the bank picker is opened, and onActivityResult
     * ignores any result that does not carry this code.
     */
    private final int bankSelectRequestCode = 16;
    /**
     * Stays null until the picker returns a bank, and every submit path and updateSubmitState
     * treat null as "no bank chosen".
     */
    private SupportBankCardBean selectedBank;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bank_bind);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_main_bank_card).statusBarDarkFont(false).init();
        tvTitle.setText(R.string.bank_bind_manage_text2);
        ivRight.setVisibility(View.INVISIBLE);
        etUserName.addTextChangedListener(textWatcher);
        etCardNumber.addTextChangedListener(textWatcher);
        FormatUtils.addNoEmojiFilter(etUserName, new BankBindEmojiListener(this));
    }

    @Override
    public void loadData(int tag, Object data) {
        // Tag 1 is the KYC reply to the request made from the submit click, and other tags are
        // ignored.
        switch (tag) {
            case 1:
                UserKycData bean = (UserKycData) data;
                if (bean == null) {
                    showToast(getString(R.string.bank_submit_userdata_failed));
                    return;
                }
                // This is an exact, case-sensitive match against the untrimmed field text, so "ABC
                // " with a trailing space does not match a KYC name of "ABC" and shows the
                // mismatch toast.
                if (etUserName.getText().toString().equals(bean.getName())) {
                    submitBind();
                } else {
                    showToast(getString(R.string.bank_submit_unsame));
                }
                break;
        }
    }

    @Override
    public void loadMoreData(int tag, Object data) {
    }

    @Override
    public void loadNoData(int tag) {
    }

    /**
     * A single watcher instance is registered on both the name field and the card field in
     * initViewsAndListener.
     */
    private TextWatcher textWatcher = new CardInputWatcher(this);

    /**
     * Any one missing input disables the view and swaps in the selector_login_button3 background.
     * For example, a chosen bank with the name "A" and an empty card number still leaves submit
     * disabled.
     */
    final void updateSubmitState() {
        if (selectedBank == null
            || TextUtils.isEmpty(etUserName.getText().toString()) ||
            TextUtils.isEmpty(etCardNumber.getText().toString())) {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.drawable.selector_login_button3);
        } else {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.drawable.selector_login_button);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21 is the result code of the bank selection screen
        if (requestCode == bankSelectRequestCode && resultCode == 21) {
            // The bank comes back under the extra "selectBankData". A null parcel returns early,
            // which leaves the earlier selection and its labels unchanged.
            SupportBankCardBean bank = data.getParcelableExtra("selectBankData");
            if (bank == null) return;
            updateSubmitState();
            selectedBank = bank;
            ivBankIcon.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(bank.getLogo()).placeholder(R.mipmap.ic_launcher).into(ivBankIcon);
            tvBankName.setText(bank.getName());
            // Clears the card number so a number typed for the previous bank is not carried over
            // to the new one.
            etCardNumber.setText("");
            BankCardTextWatcher.bind(etCardNumber);
            // The choice compares the name just shown in tvBankName with the literal. A match sets
            // account-style labels and hints and goes through configureInputField. Any other name
            // gets card-holder labels and a numeric-only input type.
            if (TextUtils.equals("支付宝", tvBankName.getText().toString())) {
                tvName.setText("姓 名");
                tvAccount.setText("支付宝号");
                etUserName.setHint("请输入支付宝姓名");
                etCardNumber.setHint("请输入支付宝账号");
                configureInputField(etCardNumber);
            } else {
                tvName.setText("持 卡 人");
                tvAccount.setText("银行卡号");
                etUserName.setHint("请输入持卡人姓名");
                etCardNumber.setHint("请输入银行卡卡号");
                etCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    /**
     * 初始化输入框
     */
    public void configureInputField(EditText inputField) {
        // setKeyListener replaces the field's key listener, and the key listener decides which
        // characters the field accepts.
        inputField.addTextChangedListener(new CardInputWatcher(this));
        inputField.setKeyListener(new AccountKeyListener(this));
    }


    @OnClick({R.id.topCapture_backBnt, R.id.tv_bankBind_bankName, R.id.ll_bankBind_choseBank, R.id.tv_bankBind_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topCapture_backBnt:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.tv_bankBind_bankName:
            case R.id.ll_bankBind_choseBank:
                // Bank choice reuses SetLanguageActivity with the extra "goSetLanguageActivity"
                // set to 2. It is started with bankSelectRequestCode so that the result reaches
                // onActivityResult.
                Intent intent = new Intent(BankBindActivity.this, SetLanguageActivity.class);
                intent.putExtra("goSetLanguageActivity", 2);
                startActivityForResult(intent, bankSelectRequestCode);
                break;
            case R.id.tv_bankBind_submit:
                // Checking for a bank here means no KYC request is sent when no bank is chosen.
                if (selectedBank == null) {
                    showToast(getString(R.string.bank_bind_manage_hint1));
                    return;
                }
                // the KYC data comes back in loadData, which then submits the binding
                presenter.loadKycData();
                break;
        }
    }

    /**
     * Reached only from loadData after the names match. The checks run in this order: bank,
     * trimmed name, trimmed card number, card length. The first one that fails shows its toast and
     * stops the submit.
     */
    private void submitBind(){
        if (selectedBank == null) {
            showToast(getString(R.string.bank_bind_manage_hint1));
            return;
        }
        String userName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast(getString(R.string.bank_bind_manage_hint2));
            return;
        }
        String cardNumber = etCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            showToast(getString(R.string.bank_bind_manage_hint3));
            return;
        }

        // Any bank other than the literal needs at least 12 characters after trimming, and that
        // count includes inner spaces. For example, "1234 5678 901" has 13 characters and passes
        // even though it holds only 11 digits.
        if (!TextUtils.equals("支付宝", tvBankName.getText().toString()) && etCardNumber.getText().toString().trim().length() < 12) {
            showToast("请输入正确的银行卡号");
            return;
        }

        SharedPreferences preferences = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        // The wallet id is the "id" preference, or "0" when it is absent. Integer.parseInt on the
        // next line throws NumberFormatException if the stored value is not an integer.
        String walletId = preferences.getString("id", "0");
        // The bank key, name and logo are copied from selectedBank, and the payee name and card
        // number are the trimmed field values.
        UserBankBindData data = new UserBankBindData(userName, "", cardNumber, selectedBank.getKey(), selectedBank.getName(), selectedBank.getLogo(), Integer.parseInt(walletId));
        // The save request goes through a new BaseRequestPresenter rather than the injected
        // KycPresenter, and its outcome is handled by BankBindRequestSubscriber, which holds this
        // activity.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(BankBindActivity.this).saveUserBank(data), new BankBindRequestSubscriber(this));
    }
}
