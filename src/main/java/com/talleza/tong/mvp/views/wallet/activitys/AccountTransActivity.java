/*
 * Screen for moving one asset between the wallet account and the market account. The asset code
 * comes from the "extra_code" intent extra or from a later selection result, and initData pushes
 * it into the labels and into the injected AccountTransPresenter, which also receives the amount
 * field. Balances arrive through loadData, the direction is held in fromWallet, and submit hands
 * code, direction and remark to the presenter. The presenter must be injected by initDagger and
 * attached by initPresenter before initData uses it, and it is detached in onDestroy.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.presenter.wallet3.AccountTransPresenter;
import com.talleza.tong.mvp.views.wallet.AccountTransView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

import javax.inject.Inject;

public class AccountTransActivity extends BaseAppActivity implements AccountTransView {
    @BindView(R.id.layout_top)
    View layoutTop;
    @BindView(R.id.top_normal_centerName)
    TextView topCenterName;
    @BindView(R.id.iv_top_back)
    ImageView topBackIcon;
    @BindView(R.id.top_normal_rightBnt)
    ImageView topRightIcon;
    @BindView(R.id.transfer_img_icon)
    ImageView codeIcon;
    @BindView(R.id.account_trans_input)
    EditText amountInput;
    @BindView(R.id.transfer_tv_code)
    TextView codeTv;
    @BindView(R.id.account_trans_code)
    TextView codeTvUnit;
    @BindView(R.id.account_trans_market_amount)
    TextView marketCodeAmount;
    @BindView(R.id.account_trans_wallet_amount)
    TextView walletCodeAmount;
    @BindView(R.id.account_trans_account_from)
    TextView transFromAccount;
    @BindView(R.id.account_trans_account_to)
    TextView transToAccount;
    @BindView(R.id.account_trans_submit)
    Button submit;
    @BindView(R.id.account_trans_remark)
    EditText remarkInput;
    @BindView(R.id.account_trans_chargr_fee)
    TextView tvChargeFee;
    @BindView(R.id.account_trans_amount_out_error)
    TextView amountWarn;

    /**
     * Asset code shown and sent with the transfer. It stays non-null: a missing intent value
     * becomes "", and only a non-empty selection result replaces it. trans_all compares it with
     * "WEC" to decide whether to deduct the fee.
     */
    private String code = "";
    /**
     * Direction of the transfer: true moves funds from the wallet account to the market account,
     * and false the reverse. It picks which balance trans_all reads and is passed to asset
     * selection and submit.
     */
    private boolean fromWallet = true;
    /**
     * Cached in initViewsAndListener; onViewClicked reads charge data through it and triggers
     * queryCharge.
     */
    private WalletHelper walletHelper;
    /**
     * Supplied by initDagger; it stays null until that injection has run.
     */
    @Inject
    AccountTransPresenter presenter;

    /**
     * Fills both code labels, hands the code and amount field to the presenter, then shows the
     * transfer fee from the cached charge data. A missing bean or an empty fee string counts as 0,
     * so the hint shows a formatted zero. For example, a fee string of "0.5" parses to 0.5 and is
     * formatted into account_trans_fee_hint. A non-numeric fee string makes Double.valueOf throw
     * NumberFormatException. onActivityResult also reruns this method after the code changes.
     */
    @Override
    protected void initData() {
        codeTv.setText(code);
        codeTvUnit.setText(code);
        presenter.setAsset(code, codeIcon);
        presenter.bindAmountInput(amountInput);
        ChargeBean WECBean = WalletHelper.getInstance(this).getmChargeData();
        double fee = 0;
        if (null != WECBean) {
            String feeStr = WECBean.getTransaction_fee();
            fee = Double.valueOf(TextUtils.isEmpty(feeStr) ? "0" : feeStr);
        }
        tvChargeFee.setText(String.format(getString(R.string.account_trans_fee_hint), FormatUtils.formatAmount(fee)));
    }


    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    /**
     * Sets up the header and reads the asset code from the intent. Because fromWallet starts true,
     * the first labels read wallet account to market account.
     */
    @Override
    public void initViewsAndListener() {
        walletHelper = WalletHelper.getInstance(this);
        // A transparent status bar with light text and fitsSystemWindows(false) lets the layout
        // extend under the status bar; MeasureUtils.setLayoutPadding is then applied to the header
        // view layoutTop.
        mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, layoutTop);

        topBackIcon.setImageResource(R.mipmap.ic_arrow_left_white);
        topCenterName.setTextColor(getResources().getColor(R.color.white));
        topCenterName.setText(R.string.trans_money);
        topRightIcon.setImageResource(R.mipmap.ic_trans_history);
        topRightIcon.setVisibility(View.VISIBLE);
        refreshAccountLabels();
        String extraCode = getIntent().getStringExtra("extra_code");
        // A missing extra becomes "" so later setText and equals calls on code never see null.
        code = extraCode == null ? "" : extraCode;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this view after the base teardown.
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_account_trans);
    }

    @Override
    public void initDagger() {
        // Fills the @Inject presenter field through the activity component.
        mActivityComponent.inject(this);
    }

    /**
     * Receives balances by slot: 0 is the wallet balance, 1 the market balance, and other slots
     * are ignored. s must be a boxed Double, because the cast unboxes it. The formatted texts set
     * here are what trans_all later parses back into numbers.
     */
    @Override
    public void loadData(int i, Object s) {
        switch (i) {
            case 0:
                double amount = (double) s;
                walletCodeAmount.setText(FormatUtils.formatAmount(amount));
                break;

            case 1:
                double amount1 = (double) s;
                marketCodeAmount.setText(FormatUtils.formatAmount(amount1));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNoData(int i) {

    }

    @Override
    public void loadMoreData(int i, Object s) {

    }


    /**
     * Dispatches clicks from the six views wired in the binding class; any id not listed falls
     * through with no effect.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_trans_trans_all:
                // Takes the balance text of the source account as loadData displayed it and parses
                // it back into a number; text that isn't a plain number makes Double.valueOf
                // throw.
                double amount = Double.valueOf(fromWallet ? walletCodeAmount.getText().toString() : marketCodeAmount.getText().toString());

                ChargeBean chargeBean = walletHelper.getmChargeData();
                String feeStr = chargeBean == null ? null : chargeBean.getTransaction_fee();
                // A null bean or an empty fee string is treated as a fee of zero.
                double fee = Double.valueOf(TextUtils.isEmpty(feeStr) ? "0" : feeStr);
                // fee not loaded yet: request it and wait
                if (fee == 0) {
                    // This check runs for every asset code, not only WEC, so trans_all only starts
                    // queryCharge until a non-zero fee is cached. The user has to press again
                    // afterwards, because nothing here retries.
                    walletHelper.queryCharge();
                    showToast(getString(R.string.toast_waiting_for_loading_asset));
                    return;
                }

                // Only WEC has the fee deducted, with a floor of zero: a balance of 10 with a fee
                // of 0.5 fills 9.5, and a balance of 0.3 with a fee of 0.5 fills 0.
                if (code.equals("WEC")) {
                    amount = amount >= fee ? amount - fee : 0;
                }

                amountInput.setText(FormatUtils.formatAmount(amount));
                // Puts the cursor after the inserted amount.
                amountInput.setSelection(amountInput.getText().length());
                break;
            case R.id.account_trans_layout_select_code:
                // Passes the current direction along; a newly chosen code is accepted in
                // onActivityResult under request code 1.
                presenter.openAssetSelection(fromWallet);
                break;
            case R.id.account_trans_direction_taggle:
                // Flips the direction and relabels both sides; the amount already entered is left
                // unchanged.
                fromWallet = !fromWallet;
                refreshAccountLabels();
                break;
            case R.id.top_normal_rightBnt:
                Intent intent = new Intent(this, WalletLogsActivity.class);
                intent.putExtra("trades_type", "market-transfer");
                startActivity(intent);
                break;
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.account_trans_submit:
                String remark = remarkInput.getText().toString();
                // The amount isn't passed here, because the presenter received amountInput in
                // initData; the code and direction come from this activity's fields.
                presenter.submit(code, fromWallet, remark);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && RESULT_OK == resultCode) {
            String updateCode = data.getStringExtra("extra_code");
            if (!TextUtils.isEmpty(updateCode)) {
                code = updateCode;
                initData();
            }
        }
    }

    /**
     * Labels both sides from fromWallet: true shows the wallet account as source and the market
     * account as target, and false swaps them.
     */
    private void refreshAccountLabels() {
        transFromAccount.setText(getString(fromWallet ? R.string.wallet_account : R.string.market_account));
        transToAccount.setText(getString(fromWallet ? R.string.market_account : R.string.wallet_account));
    }

    /**
     * Updates the submit button and warning only when the state changes, so a repeated call with
     * the same value does nothing. True disables submit and shows amountWarn; false re-enables
     * submit and hides the warning.
     */
    public void setAmountOutOfRange(boolean outOfRange) {
        if (amountOutOfRange != outOfRange) {
            amountOutOfRange = outOfRange;
            submit.setEnabled(!outOfRange);
            amountWarn.setVisibility(outOfRange ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Last state applied by setAmountOutOfRange; it starts false, so a first call with false
     * changes nothing.
     */
    boolean amountOutOfRange = false;
}
