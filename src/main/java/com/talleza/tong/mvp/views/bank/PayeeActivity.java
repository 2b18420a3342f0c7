/*
 * Withdrawal screen. It shows the SSG balance from the wallet cache, lets the user enter an amount
 * and submits a withdrawal to a bound card through PayeePresenter. Fee settings come from the
 * cached charge data or, when none is cached, from a wallet settings request. Results reach
 * loadData: code 0 carries the card data that submission requires, and code 1 refreshes assets and
 * shows a confirmation dialog. The card list is reloaded on every resume.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.bank.payee.PayeePresenter;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 提币
 */
public class PayeeActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView tvTitle;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView tvRight;
    @BindView(R.id.et_payee_money)
    EditText etMoney;
    @BindView(R.id.tv_payee_moneyHint)
    TextView tvMoneyHint;
    @BindView(R.id.tv_payee_balance)
    TextView tvBalance;
    @BindView(R.id.tv_payee_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_payee_poundage)
    TextView tvPoundage;
    @BindView(R.id.tv_payee_rate)
    TextView tvRate;
    @BindView(R.id.ll_payee_card_list)
    LinearLayout llCardList;
    @BindView(R.id.tv_payee_submit)
    TextView tvSubmit;

    /**
     * Null until initDagger runs the component injection; initPresenter then attaches this view to
     * the presenter.
     */
    @Inject
    PayeePresenter presenter;

    /**
     * Set only by loadData with code 0; while it is null, submit is refused with a toast.
     */
    private UserBankBindData bindData;
    ChargeBean chargeBean;

    /**
     * Starts empty; initData appends the fee deduction label to it.
     */
    private StringBuffer feeDescription = new StringBuffer();


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_payee);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {

        List<AssetItemData> data = WalletHelper.getInstance(this).getWalletAssetBean().getAssets();
        if (data != null) {
            // Only an asset coded SSG sets the balance. If several assets match, the last one
            // wins; if none match, the view keeps its layout text.
            for (AssetItemData item : data)
                if ("SSG".equals(item.getAsset_code())) tvBalance.setText(item.getBalance());
        }

        chargeBean = WalletHelper.getInstance(this).getmChargeData();

        // When no charge data is cached, the settings are requested and the result goes to
        // PayeeChargeCallback, so tvRate below is not set here.
        if(chargeBean==null){
            BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getWalletSettings(),new PayeeChargeCallback(this));

        }

        feeDescription.append(getString(R.string.deduction_of_handling_fee));
        if (chargeBean != null) {
            // Shows the fee as a percentage; a withdraw fee of 0.5 gives "(" plus the rate label
            // plus "0.5%)".
            tvRate.setText("(" + getString(R.string.deduction_of_handling_rate) + chargeBean.getWithdraw_fee() + "%)");
        }

    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        tvTitle.setText(R.string.withdrawal);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.payee_cash_text5);
        etMoney.addTextChangedListener(new PayeeMoneyTextWatcher(this));
    }

    @Override
    public void loadData(int resultCode, Object resultObj) {
        switch (resultCode) {
            case 0:
                // The instanceof check leaves bindData unchanged if the result has another type.
                if (resultObj instanceof UserBankBindData) bindData = (UserBankBindData) resultObj;
                break;
            case 1:
                WalletHelper.getInstance(this).queryAllUserAssets();
                new CircleDialog.Builder()
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .setText(getString(R.string.act_payee_text1))
                        .setPositive(getString(R.string.dialog_btn_sure), new PayeeSubmitClickListener2(this))
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void loadMoreData(int resultCode, Object resultObj) {
    }

    @Override
    public void loadNoData(int resultCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, including after returning from BankManagerActivity.
        presenter.loadPayeeList(llCardList);
    }

    @OnClick({R.id.tv_payee_submit, R.id.tv_payee_bind, R.id.iv_top_back, R.id.rl_payee_all_withdrawal,
            R.id.top_normal_rightTextBnt
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_payee_submit:
                // The checks run in this order: authorization, non-empty amount, selected card,
                // non-zero amount, then balance. The first failure shows its toast and stops.
                if (!AccountUtils.isUserAuthorized(PayeeActivity.this, true)) {
                    return;
                }
                String content = etMoney.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.act_payee_text2));
                    return;
                }
                if (bindData == null) {
                    showToast(getString(R.string.act_payee_text3));
                    return;
                }

                // The balance is read back from the text view, so it is the value initData set
                // there.
                double number = Double.parseDouble(content);
                double balance = Double.parseDouble(tvBalance.getText().toString());
                if (0.0 == number) {
                    showToast(getString(R.string.act_payee_text4));
                    return;
                }
                // The amount must not exceed the displayed balance. For example, with a balance of
                // 10.5, an amount of 12 is refused and 10.5 is accepted.
                if (balance < number) {
                    showToast(getString(R.string.act_payee_text10));
                    return;
                }
                presenter.withdraw(number, bindData);
                break;
            case R.id.tv_payee_bind:
                intent = new Intent(this, BankManagerActivity.class);
                intent.putExtra("goBindAndUnBindActivityType", 1);
                startActivity(intent);
                break;
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.rl_payee_all_withdrawal:
                // Fills the amount field with the whole displayed balance after first clearing it.
                etMoney.setText("");
                etMoney.setText(tvBalance.getText().toString());
                break;
            case R.id.top_normal_rightTextBnt:
                intent = new Intent(this, CashApplyLogsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
