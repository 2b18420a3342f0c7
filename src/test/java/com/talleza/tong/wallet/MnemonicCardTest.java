/*
 * Drives recovery of user 5's wallet from the mnemonic card's saved picture, on Robolectric with
 * native graphics. cardScreenWithoutKeyPair walks from wallet management to CreateWallet and waits
 * until the card's PNG exists on disk. It then deletes the stored key pair and opens
 * MnemonicCardActivity. Each test types a pay password and taps confirm. The right password must
 * bring the import's toast and a seed the server accepts; the wrong one must bring the parse-error
 * toast and leave no key pair.
 */
package com.talleza.tong.wallet;

import android.app.Activity;
import android.widget.EditText;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.TestDevice;
import com.talleza.tong.R;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.MnemonicCardActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.util.FilePathUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet imported again from the mnemonic card's picture (its QR holds the words encrypted with the pay password). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MnemonicCardTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * The card picture saved when the words were shown (my wallet, manage, export the card), then
     * the phone lost its key pair: the card's screen.
     */
    private static MnemonicCardActivity cardScreenWithoutKeyPair() {
        // Both storage permissions are granted before any screen opens, because the card picture
        // is written under FilePathUtils' card directory and read back from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Activity manage = WalletManageTest.manage(0);
        WalletManageTest.next(manage, CreateWallet.class);
        // The expected path is built the same way for phone 008613800000005: card directory, then
        // the name derived for that phone, then ".png".
        File card = new File(FilePathUtils.getCardDir() + FilePathUtils.getCardFileName(RuntimeEnvironment.getApplication(), "008613800000005") + ".png");
        // Running the main looper one second ahead lets posted save work run before polling for
        // the file.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestDevice.waitFor("the card's picture", card::exists);

        // The key pair is deleted only after the card exists, and the activity is built
        // afterwards, so the screen opens with no key pair for user 5.
        UserKeypairDao.deleteByUserId("5");
        return Robolectric.buildActivity(MnemonicCardActivity.class).setup().get();
    }

    @Test
    public void walletImportedFromTheCardsPicture() {
        MnemonicCardActivity activity = cardScreenWithoutKeyPair();
        ((EditText) activity.findViewById(R.id.et_pay_pwd)).setText("123456");
        TestDevice.tap(activity.findViewById(R.id.tv_btn_sure));
        TestDevice.waitFor("the import", () -> "导入钱包成功".equals(ShadowToast.getTextOfLatestToast()));
        // The lambda answers null rather than false, and also on any exception from decrySeed, so
        // a seed not yet stored reads as "not yet" and polling goes on.
        assertTrue(TestDevice.runUntil(() -> {
            try {
                return StandInServer.state().checkSeed(5, AccountUtils.decrySeed("5", "123456", 1)) ? true : null;
            } catch (Exception e) {
                return null;
            }
        }));
    }

    @Test
    public void wrongPayPasswordDoesNotOpenTheCard() {
        MnemonicCardActivity activity = cardScreenWithoutKeyPair();
        ((EditText) activity.findViewById(R.id.et_pay_pwd)).setText("654321");
        TestDevice.tap(activity.findViewById(R.id.tv_btn_sure));
        TestDevice.waitFor("the answer", () -> "解析出错，请确认助记卡和交易密码是否正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must not restore the key pair that was deleted above.
        assertNull(UserKeypairDao.getByUserId("5"));
    }
}
