/*
 * Shows the details of one withdrawal log entry, which arrives in the intent as a parcelable
 * CashLogsItemBean. initData copies its fields into the bound text views: the amount formatted by
 * FormatUtils, the asset code, the channel, the last part of the channel account, the creation
 * date, a status label and colour, the remark and the trade number. The activity uses no presenter
 * or injection, and its only action is the back arrow, which finishes it.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;

public class CashLogsDetailActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.cash_logs_total)
    TextView cashLogsTotal;
    @BindView(R.id.cash_logs_code)
    TextView cashLogsCode;
    @BindView(R.id.cash_logs_goWhere)
    TextView cashLogsGoWhere;
    @BindView(R.id.cash_logs_lastCardNumber)
    TextView cashLogsLastCardNumber;
    @BindView(R.id.cash_logs_times)
    TextView cashLogsTimes;
    @BindView(R.id.cash_logs_balance)
    TextView cashLogsBalance;
    @BindView(R.id.cash_logs_state)
    TextView cashLogsState;
    @BindView(R.id.cash_logs_ways)
    TextView cashLogsWays;
    @BindView(R.id.cash_logs_remark)
    TextView cashLogsRemark;
    @BindView(R.id.cash_logs_serial)
    TextView cashLogsSerial;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_cash_logs_detail);

    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // The extra key must match the one used by the screen that opens this activity; without
        // the extra, the views keep their layout defaults.
        CashLogsItemBean data = intent.getParcelableExtra("withdrawalSubmitBean");

        if (data == null) {
            return;
        }

        cashLogsTotal.setText((String) FormatUtils.roundDecimal(-1, 2, 2, new BigDecimal(data.getAmount())));
        cashLogsCode.setText(data.getAsset_code());
        cashLogsGoWhere.setText(data.getChannel_name());

        String mkBankAccount = data.getChannel_account();
        if (!TextUtils.isEmpty(mkBankAccount)) {
            // Only the last space-separated token is shown after the prefix. For example, "6222
            // 0000 1234" gives account[2] = "1234", and an account with no spaces is shown whole.
            String[] account = mkBankAccount.split(" ");
            cashLogsLastCardNumber.setText(getString(R.string.payee_cash_text20) + account[account.length - 1]);
        }

        cashLogsTimes.setText(FormatUtils.formatDate(data.getCreated()));

        // Statuses 0 to 3 map to payee_cash_text16 to 19, and statuses 1 and 3 also change the
        // text colour; any other value leaves the state view unchanged.
        switch (data.getStatus()) {
            case 0:
                cashLogsState.setText(R.string.payee_cash_text16);
                break;
            case 1:
                cashLogsState.setText(R.string.payee_cash_text17);
                cashLogsState.setTextColor(getResources().getColor(R.color.blue_one));
                break;
            case 2:
                cashLogsState.setText(R.string.payee_cash_text18);
                break;
            case 3:
                cashLogsState.setText(R.string.payee_cash_text19);
                cashLogsState.setTextColor(getResources().getColor(R.color.color_market_buy));
                break;
        }

        cashLogsWays.setText(R.string.cashlogs_ways1);

        String remark = data.getRemark();
        // A null or empty remark becomes an empty string before it is set on the view.
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }

        cashLogsRemark.setText(remark);

        cashLogsSerial.setText(data.getTrade_no());

    }

    @Override
    public void initViewsAndListener() {

        topNormalCenterName.setText(R.string.payee_cash_text15);
    }

    @Override
    public void loadData(int resultCode, Object resultObj) {

    }

    @Override
    public void loadMoreData(int resultCode, Object resultObj) {

    }

    @Override
    public void loadNoData(int resultCode) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        AppManager.getInstance().finishCurrentActivity();
    }
}
