/*
 * Withdrawal form: it reads an asset code and a maximum amount from the launching Intent and shows
 * them. On the withdraw button it checks the typed amount before handing the raw text and the code
 * to ProfitWithdrawalPresenter. Fields and click handling are wired by
 * ProfitWithdrawalActivity_ViewBinding through ButterKnife.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.ProfitWithdrawalPresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;

/**
 * 提现
 */

public class ProfitWithdrawalActivity extends BaseAppActivity implements ListDataView {


    ProfitWithdrawalPresenter presenter;
    @BindView(R.id.top_normal_centerName)
    TextView tvTitle;
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_could_amount)
    TextView tvAmount;
    private String code;
    /**
     * Kept as text from the "amount" extra and parsed again on each submit for the upper-bound
     * check.
     */
    private String maxAmount;


    @Override
    public void initDagger() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_profit_withdrawal);

    }

    @Override
    protected void initData() {
        presenter = new ProfitWithdrawalPresenter();
        presenter.attachView(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText(R.string.withdrawal);
        divide.setVisibility(View.INVISIBLE);
        mEtAmount= findViewById(R.id.et_amount);
        code=getIntent().getStringExtra("code");
        maxAmount=getIntent().getStringExtra("amount");
        tvCode.setText(code);
        // Shows the maximum followed by the code, for example "50 X" when the extras are "50" and
        // "X".
        tvAmount.setText(maxAmount+" "+code);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void loadData(int opera, Object res) {

    }

    @Override
    public void loadNoData(int opera) {

    }

    @Override
    public void loadMoreData(int opera, Object res) {

    }

    @OnClick({R.id.iv_top_back, R.id.btn_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                //返回
                finish();
                break;
            case R.id.btn_withdrawal:
                //提现
                String amountStr=mEtAmount.getText().toString();
                double amount;
                try {
                    amount=Double.parseDouble(amountStr);
                } catch (NumberFormatException e) {
                    amount=0;
                }
                // Empty, non-numeric or zero-valued input is rejected here. Other values go on
                // to the maximum check.
                if (TextUtils.isEmpty(amountStr)||amount==0){
                    showToast("兑换金额不能为0");
                    mEtAmount.requestFocus();

                }else if (amount>Double.parseDouble(maxAmount)){
                    showToast("兑换金额不能超出最大金额");
                    mEtAmount.requestFocus();
                }else {
                    // The typed text is sent, not the parsed double. An amount equal to the
                    // maximum passes, since only a larger value is rejected: with a maximum of
                    // "50", "50" is submitted and "60" is refused.
                    presenter.submitWithdrawal(amountStr,code);
                }
                break;
            default:
                break;
        }
    }
}
