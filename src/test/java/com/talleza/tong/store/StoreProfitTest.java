package com.talleza.tong.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitReturnDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitSelectCurrencyActivity;
import com.talleza.tong.mvp.views.megaStore.ui.ProfitWithdrawalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static com.talleza.tong.store.StoreScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's store profit (rebates), its records, and withdrawing it to the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreProfitTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * default_code picks the currency the screen shows first.
     */
    private static MyProfitActivity profit(String asset) {
        MyProfitActivity profit = open(new Intent(RuntimeEnvironment.getApplication(), MyProfitActivity.class).putExtra("default_code", asset));
        TextView amount = profit.findViewById(R.id.tv_profit_amount);
        TestDevice.waitFor("the profit", () -> amount.getText().length() > 0);
        return profit;
    }

    private static BigDecimal amount(MyProfitActivity profit) {
        // Throws NumberFormatException if the text is not a plain number, so call it only once the
        // profit has loaded.
        return new BigDecimal(((TextView) profit.findViewById(R.id.tv_profit_amount)).getText().toString());
    }

    /** Today's rebates, the records by type, another currency (with none of the first one's rows). */
    @Test
    public void profitByPeriodTypeAndCurrency() {
        TestDevice.login(IVAN, "123456");
        MyProfitActivity profit = profit("TONG");
        RecyclerView today = profit.findViewById(R.id.rv_profit);
        // One TONG rebate today in the server's data.
        TestDevice.waitFor("today's rebates", () -> rows(today) == 1);

        tap(profit.findViewById(R.id.ll_profit_return_detail));
        MyProfitReturnDetailActivity records = open(next(profit, MyProfitReturnDetailActivity.class));
        RecyclerView all = records.findViewById(R.id.rv_profitDetail);
        // The records page lists both records.
        TestDevice.waitFor("the records", () -> rows(all) == 2);

        tap(profit.findViewById(R.id.tv_myProfit_currency));
        Intent choosing = next(profit, MyProfitSelectCurrencyActivity.class);
        MyProfitSelectCurrencyActivity currencies = open(choosing);
        RecyclerView codes = currencies.findViewById(R.id.rv_myProfitSelectCurrency);
        TestDevice.waitFor("the currencies", () -> rows(codes) == 2);
        // The second currency row is USDT.
        tap(row(codes, 1));
        // The chooser's result Intent is passed back so the profit screen switches currency.
        shadowOf(profit).receiveResult(choosing, Activity.RESULT_OK, shadowOf(currencies).getResultIntent());
        TextView code = profit.findViewById(R.id.tv_profit_code);
        TestDevice.waitFor("USDT", () -> "USDT".equals(code.getText().toString()));
        // equals compares scale too, so the amount must read exactly 5.00.
        assertEquals(new BigDecimal("5.00"), amount(profit));
        // no USDT rebate today, and no TONG row left
        TestDevice.waitFor("today's rebates emptied", () -> today.getChildCount() == 0);
    }

    /** Part of the profit withdrawn to the wallet; not more than there is. */
    @Test
    public void profitWithdrawn() {
        TestDevice.login(IVAN, "123456");
        MyProfitActivity profit = profit("TONG");
        BigDecimal before = amount(profit);
        tap(profit.findViewById(R.id.tv_profit_withdrawal));
        Intent withdrawing = next(profit, ProfitWithdrawalActivity.class);
        ProfitWithdrawalActivity withdrawal = open(withdrawing);
        EditText amount = withdrawal.findViewById(R.id.et_amount);
        // One more than the whole profit, for example 26.50 typed when 25.50 is held, so the check
        // for the maximum must refuse it.
        amount.setText(before.add(BigDecimal.ONE).toPlainString());
        tap(withdrawal.findViewById(R.id.btn_withdrawal));
        assertEquals("兑换金额不能超出最大金额", toast());
        // 10 must be within the profit, or the withdrawal would be refused as above.
        amount.setText("10");
        tap(withdrawal.findViewById(R.id.btn_withdrawal));
        // The withdrawal page finishes only on success.
        TestDevice.waitFor("withdrawn", withdrawal::isFinishing);
        assertEquals("提交成功", toast());
        // Without this result the profit screen is not told of the withdrawal.
        shadowOf(profit).receiveResult(withdrawing, Activity.RESULT_OK, null);
        // compareTo ignores scale, so 15 and 15.00 count as equal when the 10 is taken off.
        TestDevice.waitFor("the profit left", () -> amount(profit).compareTo(before.subtract(BigDecimal.TEN)) == 0);
    }

    /** An amount that is no number (a lone ".") is refused on the spot. */
    @Test
    public void withdrawalOfNoNumberRefused() {
        TestDevice.login(IVAN, "123456");
        MyProfitActivity profit = profit("TONG");
        tap(profit.findViewById(R.id.tv_profit_withdrawal));
        ProfitWithdrawalActivity withdrawal = open(next(profit, ProfitWithdrawalActivity.class));
        ((EditText) withdrawal.findViewById(R.id.et_amount)).setText(".");
        // A lone "." is refused before any withdrawal goes through, with the same toast as a zero
        // amount.
        tap(withdrawal.findViewById(R.id.btn_withdrawal));
        assertEquals("兑换金额不能为0", toast());
    }
}
