/*
 * Imports wallets for users 5 and 6 against the mnemonics the server stores in its wallets table.
 * The success test goes through TestDevice.importWallet and checks the card intent, both decrypted
 * seeds and the stored wallet address. The failure test uses ImportWalletActivity three times:
 * words that are not a mnemonic, right words with a wrong pay password, and another user's words.
 * Each attempt must bring its own toast and leave no key pair.
 */
package com.talleza.tong.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A wallet imported from its mnemonic words and the pay password (ImportWalletActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class WalletImportTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void importStoresTheKeyPairEncryptedWithThePayPassword() throws Exception {
        TestDevice.login("13800000005", "123456");
        // importWallet returns the intent for the card screen, which carries the words under
        // "mnemonic".
        Intent card = TestDevice.importWallet("123456");

        String mnemonic = StandInServer.state().table("wallets").get("5").get("mnemonic").getAsString();
        assertEquals(mnemonic, card.getStringExtra("mnemonic"));
        // the seeds the pay password decrypts are the server's seeds of the user's two accounts
        assertTrue(StandInServer.state().checkSeed(5, AccountUtils.decrySeed("5", "123456", 1)));
        // Indexes 1 and 2 pick the seeds of the user's two accounts.
        assertTrue(StandInServer.state().checkSeed(5, AccountUtils.decrySeed("5", "123456", 2)));
        // The stored key pair's address must match the server's wallet-account address.
        assertEquals(StandInServer.state().address(5, "wallet"), UserKeypairDao.getByUserId("5").getWalletAddress());
    }

    @Test
    public void wrongPayPasswordOrWordsImportNothing() {
        TestDevice.login("13800000006", "123456");
        ImportWalletActivity activity = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        EditText words = activity.findViewById(R.id.import_wallet_editWord);
        EditText payPwd = activity.findViewById(R.id.import_wallet_editPay_pwd);

        words.setText("和 安 平 门");
        payPwd.setText("123456");
        activity.findViewById(R.id.import_wallet_bt_startImport).performClick();
        // These words are rejected locally, so the toast is checked at once without waiting for
        // the server.
        assertEquals(activity.getString(R.string.import_wallet_toast4), ShadowToast.getTextOfLatestToast());

        words.setText(StandInServer.state().table("wallets").get("6").get("mnemonic").getAsString());
        payPwd.setText("654321");
        activity.findViewById(R.id.import_wallet_bt_startImport).performClick();
        // The right words with the wrong pay password reach the server, so its answer is awaited.
        TestDevice.waitFor("the pay password's answer", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // another user's words
        words.setText(StandInServer.state().table("wallets").get("5").get("mnemonic").getAsString());
        payPwd.setText("123456");
        activity.findViewById(R.id.import_wallet_bt_startImport).performClick();
        TestDevice.waitFor("the recovery's answer", () -> "助记词与当前账户不符".equals(ShadowToast.getTextOfLatestToast()));
        // After all three failures, user 6 still has no stored key pair.
        assertNull(UserKeypairDao.getByUserId("6"));
    }
}
