/*
 * Covers bank cards and withdrawals: a card bound through the bind screen, a bound card listed and
 * unbound, a withdrawal to a card with its record and detail, and refusals for a wrong name, a
 * missing identity check, a lone point and an amount over the balance. Cards reach the server
 * either through the bind screen or directly with boundCard, and outcomes are checked on screen as
 * well as in the server's user_banks table or balances. The tall screen set in @Config keeps list
 * rows laid out, which rowShowing and the child-count waits rely on, since they look only at
 * attached child views.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.bank.BankBindActivity;
import com.talleza.tong.mvp.views.bank.BankManagerActivity;
import com.talleza.tong.mvp.views.bank.CashApplyLogsActivity;
import com.talleza.tong.mvp.views.bank.CashLogsDetailActivity;
import com.talleza.tong.mvp.views.bank.PayeeActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.SetLanguageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A card bound (KYC passed, the bank from the server's list), bound cards listed and unbound, a withdrawal to a card, its record and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class BankTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** The user's card bound earlier (as the bind screen sends it); its number as the app shows it (in groups of four). */
    static String boundCard(int userId) throws Exception {
        // A random twelve-digit tail gives a sixteen-digit number unlikely to match a card already
        // in the server's table.
        String number = "6222" + StandInState.randomDigits(12);
        NewUser.call(userId, "/v1/user-bank/save", "application/json",
                "{\"account_name\":\"Erin\",\"address\":\"\",\"card_num\":\"" + number + "\",\"code\":\"ICBC\",\"name\":\"中国工商银行\",\"logo\":\"\",\"user_id\":" + userId + "}");
        // Returned in groups of four, to match the text the list rows show.
        return grouped(number);
    }

    /** A card number as the app formats it (BankCardTextWatcher). */
    static String grouped(String digits) {
        // A space follows a group of four only when another digit comes after it (the lookahead),
        // so no trailing space is added: "622212341234123456" becomes "6222 1234 1234 1234 56".
        return digits.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    static boolean bound(String number) {
        // Spaces are stripped on both sides, so a grouped or a raw number matches the stored
        // card_num either way; an empty table gives false.
        for (JsonObject card : StandInServer.state().table("user_banks").values()) {
            if (card.get("card_num").getAsString().replace(" ", "").equals(number.replace(" ", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the list's attached children, so a row not laid out reads as absent; it
     * returns the whole row rather than the text view, so a click lands on the row.
     */
    static View rowShowing(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void boundCardIsListedAndUnbound() throws Exception {
        // a user (identity checked) with this one card: unbound, no card is left
        NewUser user = new NewUser().withWallet();
        // Set before login and before the bank manager opens, so the screens find the identity
        // check already passed.
        user.user.addProperty("authorized", 2);
        String number = boundCard(user.id);
        TestDevice.login(user.tel, "123456");
        TestDevice.importWallet("123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankManagerActivity.class).putExtra("goBindAndUnBindActivityType", 1);
        BankManagerActivity activity = Robolectric.buildActivity(BankManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bindBank);
        TestDevice.waitFor("the card", () -> rowShowing(list, R.id.tv_bank_card_num, number) != null);

        // The row's click brings up a dialog, whose sure button leads on to the pay password.
        rowShowing(list, R.id.tv_bank_card_num, number).performClick();
        // Yields null until a dialog is showing and holds a view reading the sure-button text,
        // then that view, which the click below needs.
        View sure = TestDevice.runUntil(() -> TestDevice.latestDialog() == null ? null
                : CreateWalletTest.text(TestDevice.latestDialog().getWindow().getDecorView(), activity.getString(R.string.dialog_btn_sure)) == null ? null
                : Ui.find(TestDevice.latestDialog().getWindow().getDecorView(), activity.getString(R.string.dialog_btn_sure)));
        sure.performClick();
        TestDevice.enterPayPassword("123456");
        // The row's disappearance is awaited first, then the server's table must no longer hold
        // the number either.
        TestDevice.waitFor("the card's removal", () -> rowShowing(list, R.id.tv_bank_card_num, number) == null);
        assertFalse(bound(number));
    }

    @Test
    public void withdrawalToACardIsRecorded() throws Exception {
        String number = boundCard(5);
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        // The SSG balance is taken before the withdrawal, as the base the wait below subtracts
        // from.
        BigDecimal ssg = StandInServer.state().balance(5, "wallet", "SSG");
        wallet.findViewById(R.id.ly_acount_wallet_withdrawal).performClick();
        PayeeActivity payee = WalletManageTest.next(wallet, PayeeActivity.class);
        ViewGroup cards = payee.findViewById(R.id.ll_payee_card_list);
        TestDevice.waitFor("the cards", () -> cards.getChildCount() > 0);
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Rows are matched by the card number's last four digits at the end of their text; the
            // last match wins, and if none matches, card stays null and the click fails the test.
            if (((TextView) cards.getChildAt(i).findViewById(R.id.tvFileDir_docText)).getText().toString().endsWith(number.substring(number.length() - 4))) {
                card = cards.getChildAt(i);
            }
        }
        card.performClick();

        ((EditText) payee.findViewById(R.id.et_payee_money)).setText("20");
        payee.findViewById(R.id.tv_payee_submit).performClick();
        TestDevice.enterPayPassword("123456");
        // 20 and the fee's 2 %
        TestDevice.waitFor("the withdrawal", () -> ssg.subtract(new BigDecimal("20.4")).compareTo(StandInServer.state().balance(5, "wallet", "SSG")) == 0);

        android.os.Looper looper = android.os.Looper.getMainLooper();
        // Runs what the withdrawal left queued on the main thread before the title bar's right
        // button opens the records.
        org.robolectric.Shadows.shadowOf(looper).idle();
        payee.findViewById(R.id.top_normal_rightTextBnt).performClick();
        CashApplyLogsActivity logs = WalletManageTest.next(payee, CashApplyLogsActivity.class);
        RecyclerView list = logs.findViewById(R.id.cash_applyLogsList);
        // The first laid-out row is opened, and the detail must name this withdrawal's card by its
        // last four digits.
        TestDevice.waitFor("the record", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        CashLogsDetailActivity detail = WalletManageTest.next(logs, CashLogsDetailActivity.class);
        assertTrue(((TextView) detail.findViewById(R.id.cash_logs_lastCardNumber)).getText().toString().contains(number.substring(number.length() - 4)));
        // The exact text is the payee_cash_text20 string followed directly by those four digits.
        assertEquals(detail.getString(R.string.payee_cash_text20) + number.substring(number.length() - 4),
                ((TextView) detail.findViewById(R.id.cash_logs_lastCardNumber)).getText().toString());
    }

    /** Erin (KYC passed) on the bind screen from the bank manager, the bank picked from the server's list. */
    static BankBindActivity bindScreen(ActivityController<BankManagerActivity> manager) {
        // Taps the manager's bind entry, then stops the manager as the system does when another
        // screen covers it, so the caller can later restart it and see its list again.
        TestDevice.tap(manager.get().findViewById(R.id.ll_bindBank));
        BankBindActivity bind = WalletManageTest.next(manager.get(), BankBindActivity.class);
        manager.pause().stop();
        TestDevice.tap(bind.findViewById(R.id.ll_bankBind_choseBank));
        // The bank picker is started for a result; it is built from that same intent so its answer
        // can be handed back.
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        SetLanguageActivity banks = Robolectric.buildActivity(SetLanguageActivity.class, pick).setup().get();
        RecyclerView list = banks.findViewById(R.id.language_list);
        // Waits for the picker's three bank rows to be laid out.
        TestDevice.waitFor("the banks", () -> list.getChildCount() == 3);
        View bank = Ui.find(list, "中国建设银行");
        // Climbs from the text found up to the list's direct child, the row that takes the tap.
        while (bank.getParent() != list) {
            bank = (View) bank.getParent();
        }
        TestDevice.tap(bank);
        // The picker must end with result code 21; that code and its result intent are passed to
        // the bind screen with receiveResult, as on return, and the picked name must then show
        // there.
        assertEquals(21, shadowOf(banks).getResultCode());
        shadowOf(bind).receiveResult(pick, 21, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((TextView) bind.findViewById(R.id.tv_bankBind_bankName)).getText().toString());
        return bind;
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the manager's
     * lifecycle, stopping and restarting it around the bind screen.
     */
    static ActivityController<BankManagerActivity> bankManager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankManagerActivity.class).putExtra("goBindAndUnBindActivityType", 1);
        return Robolectric.buildActivity(BankManagerActivity.class, intent).setup();
    }

    @Test
    public void cardIsBoundWithABankOfTheList() {
        TestDevice.login("13800000005", "123456");
        ActivityController<BankManagerActivity> manager = bankManager();
        BankBindActivity bind = bindScreen(manager);
        // A random number lets the new card's row be found by this number alone.
        String number = "6217" + StandInState.randomDigits(12);
        ((EditText) bind.findViewById(R.id.et_bankBind_cardUserName)).setText("Erin");
        ((EditText) bind.findViewById(R.id.et_bankBind_cardNumber)).setText(number);
        TestDevice.tap(bind.findViewById(R.id.tv_bankBind_submit));
        TestDevice.waitFor("the bind", bind::isFinishing);
        assertEquals(bind.getString(R.string.bank_submit_bandsucc), ShadowToast.getTextOfLatestToast());

        // back on the bank manager: the new card in the list
        manager.restart().start().resume();
        // After the restart, the manager's list must show the new card in groups of four, with the
        // picked bank's name on its row.
        RecyclerView list = manager.get().findViewById(R.id.rv_bindBank);
        TestDevice.waitFor("the new card", () -> rowShowing(list, R.id.tv_bank_card_num, grouped(number)) != null);
        assertEquals("中国建设银行", ((TextView) rowShowing(list, R.id.tv_bank_card_num, grouped(number)).findViewById(R.id.tv_bank_name)).getText().toString());
    }

    @Test
    public void cardOfANameOtherThanTheIdentityCheckedOneIsRefused() {
        TestDevice.login("13800000005", "123456");
        BankBindActivity bind = bindScreen(bankManager());
        String number = "6217" + StandInState.randomDigits(12);
        ((EditText) bind.findViewById(R.id.et_bankBind_cardUserName)).setText("Eric");
        ((EditText) bind.findViewById(R.id.et_bankBind_cardNumber)).setText(number);
        TestDevice.tap(bind.findViewById(R.id.tv_bankBind_submit));
        // Only the name differs from the successful bind: the refusal comes as the name-mismatch
        // toast, the bind screen stays open and no card is stored.
        TestDevice.waitFor("the name check", () -> bind.getString(R.string.bank_submit_unsame).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertFalse(bound(number));
    }

    @Test
    public void bindingWaitsForTheIdentityCheck() {
        // Frank has not passed the identity check (KYC): the bind screen doesn't open
        TestDevice.login("13800000006", "123456");
        // This user hasn't passed the check, so the tap shows a dialog and no activity is started.
        BankManagerActivity frank = bankManager().get();
        TestDevice.tap(frank.findViewById(R.id.ll_bindBank));
        TestDevice.waitFor("the identity check's dialog", () -> TestDevice.latestDialog() != null);
        assertEquals(null, shadowOf(frank).getNextStartedActivity());
    }

    @Test
    public void aLonePointIsNoWithdrawalAmount() {
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        wallet.findViewById(R.id.ly_acount_wallet_withdrawal).performClick();
        PayeeActivity payee = WalletManageTest.next(wallet, PayeeActivity.class);
        ((EditText) payee.findViewById(R.id.et_payee_money)).setText(".");
        // A lone point reads as zero: the actual amount shows 0.00 and submit stays disabled.
        assertEquals("0.00", ((TextView) payee.findViewById(R.id.tv_payee_actual_money)).getText().toString());
        assertFalse(payee.findViewById(R.id.tv_payee_submit).isEnabled());
    }

    @Test
    public void withdrawalOverTheBalanceIsRefused() throws Exception {
        boundCard(5);
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        wallet.findViewById(R.id.ly_acount_wallet_withdrawal).performClick();
        PayeeActivity payee = WalletManageTest.next(wallet, PayeeActivity.class);
        ViewGroup cards = payee.findViewById(R.id.ll_payee_card_list);
        TestDevice.waitFor("the cards", () -> cards.getChildCount() > 0);
        ((EditText) payee.findViewById(R.id.et_payee_money)).setText("99999999");
        // The toast is read straight after the click, with no pay password entered and no wait, so
        // the refusal must come before any password is asked for.
        payee.findViewById(R.id.tv_payee_submit).performClick();
        assertEquals(payee.getString(R.string.act_payee_text10), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
