/*
 * Imports a wallet from a 12-word mnemonic and a payment password. Both edit fields share one text
 * watcher, the mnemonic field also gets an emoji filter, and intent extras can prefill either
 * field. The import button validates the input and hands it to the presenter. The view callbacks
 * setDirection and showTransferInfo toggle the forgot-mnemonic link and move on to
 * OutputCardActivity. Other buttons open the mnemonic help page, the privacy page, a reset dialog,
 * or the pay-password reset screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.ImportWalletPresenter;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity;
import com.talleza.tong.mvp.views.wallet.TransferView;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;

import javax.inject.Inject;

public class ImportWalletActivity extends BaseAppActivity implements TransferView {
    @BindView(R.id.iv_top_back)
    ImageView topNormalBackBnt;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.import_wallet_editWord)
    EditText importWalletEditWord;
    @BindView(R.id.import_wallet_bt_whatMnemonic)
    TextView importWalletBtWhatMnemonic;
    @BindView(R.id.import_wallet_editPay_pwd)
    EditText importWalletEditPayPwd;
    @BindView(R.id.import_wallet_bt_startImport)
    Button importWalletBtStartImport;
    @BindView(R.id.import_wallet_bt_protocol)
    TextView importWalletBtProtocol;
    @BindView(R.id.import_wallet_bt_forgetWord)
    TextView resetWort;
    /**
     * Created with this activity when the object is built and attached to both edit fields, so a
     * change in either field reaches the same watcher.
     */
    private TextWatcher textWatcher = new ImportWalletTextWatcher(this);
    @Inject
    ImportWalletPresenter presenter;

    /**
     * A level of 3 or more shows the forgot-mnemonic link and lower levels hide it, so 2 hides it
     * and 3 shows it. The null check skips the change while the view is not bound.
     */
    @Override
    public void setDirection(int WEC_LEVEL) {
        if (resetWort != null) {
            resetWort.setVisibility(WEC_LEVEL >= 3 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTransferInfo(String mnemonic, String payKey) {
        Intent intent = new Intent(this, OutputCardActivity.class);
        intent.putExtra("mnemonic", mnemonic);
        intent.putExtra("payKey", payKey);
        startActivity(intent);
        // Finishing here means going back from the output screen does not return to this form with
        // the mnemonic still filled in.
        finish();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_import_wallet);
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
    public void initViewsAndListener() {
        topNormalCenterName.setText(getResources().getString(R.string.create_wallet_bnt_import));
        importWalletEditWord.addTextChangedListener(textWatcher);
        FormatUtils.addNoEmojiFilter(importWalletEditWord,new ImportWalletNoEmojiCallback(this));
        importWalletEditPayPwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Prefilled values go through setText, so a watcher that is already attached reacts as if
        // the text were typed. Extras that FormatUtils.isEmpty rejects leave the fields untouched.
        String memonic = intent.getStringExtra("memonicFromKeyStore");
        if (!FormatUtils.isEmpty(memonic)) {
            importWalletEditWord.setText(memonic);
        }

        String memonicPayPwd = intent.getStringExtra("memonicPayPwd");
        if (!FormatUtils.isEmpty(memonicPayPwd)) {
            importWalletEditPayPwd.setText(memonicPayPwd);
        }

    }

    @Override
    public void loadData(int type, Object data) {

    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @OnClick({R.id.import_wallet_bt_whatMnemonic, R.id.import_wallet_bt_protocol, R.id.import_wallet_bt_startImport, R.id.iv_top_back, R.id.import_wallet_bt_forgetWord, R.id.import_wallet_bt_forgerPayPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.import_wallet_bt_whatMnemonic:
                Intent intent = new Intent(this, AgreementActivity.class);
                // Both help links open AgreementActivity and differ only in the goAgreementUrl
                // value.
                intent.putExtra("goAgreementUrl", "mnemonic");
                startActivity(intent);
                break;
            case R.id.import_wallet_bt_protocol:
                Intent policyIntent = new Intent(this, AgreementActivity.class);
                policyIntent.putExtra("goAgreementUrl", "privatepolicy");
                startActivity(policyIntent);
                break;
            case R.id.import_wallet_bt_startImport:
                String word = importWalletEditWord.getText().toString();
                String payPwd = importWalletEditPayPwd.getText().toString();
                if (FormatUtils.isEmpty(word)) {
                    showToast(getResources().getString(R.string.import_wallet_toast1));
                    return;
                }
                // the mnemonic must consist of exactly 12 words
                String words = word.trim().replaceAll(" +", " ");
                // Trimming and collapsing runs of spaces makes "  a  b ... l " count as 12. Only
                // spaces are collapsed, so words joined by a newline or tab count as one word and
                // fail the check.
                int wordCount = words.split(" ").length;
                if (12 != wordCount) {
                    showToast(getResources().getString(R.string.import_wallet_toast4));
                    return;
                }
                // The password is checked only after the mnemonic passes, and it is sent as typed,
                // without trimming. The presenter receives the cleaned mnemonic, not the raw text.
                if (!FormatUtils.isEmpty(payPwd)) {
                    presenter.importWallet(words, importWalletEditPayPwd.getText().toString());
                } else {
                    showToast(getResources().getString(R.string.import_wallet_toast2));
                }
                break;
            case R.id.import_wallet_bt_forgetWord:
                // The cancel button gets no listener of its own. The reset button's listener
                // receives this activity, and config objects that also receive it style both
                // buttons.
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.import_wallet_dialog_docs_title))
                        .setText(getResources().getString(R.string.import_wallet_dialog_docs_forgetWord))
                        .setNegative(getResources().getString(R.string.dialog_btn_cancel), null)
                        .configNegative(new ImportWalletCancelButtonConfig(this))
                        .setPositive(getResources().getString(R.string.import_wallet_dialog_bnt_reset),
                                new ImportWalletPayPwdClickListener(this))
                        .configPositive(new ImportWalletConfirmButtonConfig(this))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(1f)
                        .setWidth(0.8f)
                        .show(getSupportFragmentManager());
                break;
            case R.id.import_wallet_bt_forgerPayPwd:
                Intent resetPwdIntent = new Intent(this, ReSetPayPwdActivity.class);
                resetPwdIntent.putExtra("goReSetPayPwdActivity", 2);
                startActivity(resetPwdIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusHelper.getInstance().unSubcribe();
    }

}
