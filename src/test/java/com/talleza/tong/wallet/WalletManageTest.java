/*
 * Drives the wallet manage screens under Robolectric and checks what they show. Each test opens
 * MyWalletActivity through MyWalletTest.openMyWallet and follows the started intents from screen
 * to screen with next. Most of them compare the shown text, the clipboard or a written file with
 * what StandInServer holds under 5. The three menu entries are reached through manage, which taps
 * a category child by index and enters the pay password before the mnemonic or export screen can
 * be followed. The static helpers next and clipboard are also used by WalletStudyTest.
 */
package com.talleza.tong.wallet;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.ExportManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From my wallet: the address and its QR, the mnemonic again, the keystore and the private key exported. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class WalletManageTest {

    /**
     * TestDevice is a JUnit rule here, so its setup and teardown wrap every test; the waits and
     * input helpers called below are its static methods.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * The intent comes from TestDevice.runUntil over the shadow's next started activity. A null
     * intent fails with the target's simple name, and a different component fails on the class
     * name check. Otherwise the activity is built from that same intent, so its extras reach it,
     * and setup() takes it through create, start and resume.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = TestDevice.runUntil(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull(type.getSimpleName() + " not opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getPrimaryClip returns null when nothing has been copied, so calling this before a copy
     * throws rather than returning an empty string; only the first item's text is read.
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** My wallet's manage screen, then its menu entry (behind the pay password). */
    static Activity manage(int entry) {
        // Menu entries, by child index of the category group: 0 leads to CreateWallet showing the
        // mnemonic, 1 to ExportManageActivity with the keystore, and 2 to the same activity with
        // the private key. The manage activity is returned so callers can follow what it starts
        // next.
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        // The top bar's right button opens WalletManageActivity without an account chosen, unlike
        // the address button used in the first test.
        wallet.findViewById(R.id.top_normal_rightTextBnt).performClick();
        WalletManageActivity manage = next(wallet, WalletManageActivity.class);
        ((ViewGroup) manage.findViewById(R.id.wallet_manage_categoryGroup)).getChildAt(entry).performClick();
        // "123456" is the pay password these tests accept; wrongPayPasswordShowsNothing uses
        // "000000" to get the refusal.
        TestDevice.enterPayPassword("123456");
        return manage;
    }

    @Test
    public void addressAndItsQrAreShownAndCopied() {
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        MyWalletTest.account(wallet, 1).getView().findViewById(R.id.myWallet_addressBnt).performClick();
        WalletManageActivity manage = next(wallet, WalletManageActivity.class);

        // Address 5 is also the one checked in the keystore test, and "5" keys the wallets table
        // in the mnemonic test, so all of these read the same wallet's record.
        String address = StandInServer.state().address(5, "wallet");
        assertEquals(address, ((TextView) manage.findViewById(R.id.wallet_manage_addressShow)).getText().toString());
        assertTrue(manage.findViewById(R.id.wallet_manage_addressShow).isShown());
        // The QR image is set after the activity is set up, so the test waits for a drawable
        // before tapping copy.
        TestDevice.waitFor("the QR", () -> ((ImageView) manage.findViewById(R.id.wallet_manage_addressCode)).getDrawable() != null);
        manage.findViewById(R.id.wallet_manage_addressBnt).performClick();
        // The toast is read straight after the click; the clipboard is only compared after the
        // main looper has been idled.
        assertEquals(manage.getString(R.string.news_copty_succ), ShadowToast.getTextOfLatestToast());
        // ButterKnife takes taps again once the looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(address, clipboard());
    }

    @Test
    public void mnemonicIsShownAgainBehindThePayPassword() {
        Activity manage = manage(0);
        CreateWallet words = next(manage, CreateWallet.class);
        ViewGroup group = words.findViewById(R.id.wallet_create_gp_word);
        // The twelve word views are added after the screen opens. Only the first view is compared
        // with the first space-separated word of the stored mnemonic.
        TestDevice.waitFor("the words", () -> group.getChildCount() == 12);
        assertEquals(StandInServer.state().table("wallets").get("5").get("mnemonic").getAsString().split(" ")[0],
                ((TextView) group.getChildAt(0)).getText().toString());
    }

    @Test
    public void keystoreIsShownCopiedAndSaved() throws Exception {
        Activity manage = manage(1);
        ExportManageActivity export = next(manage, ExportManageActivity.class);
        TextView keystore = export.findViewById(R.id.export_text_showKeyStore);
        // The wait ends once the loaded text contains "V3.0"; the next line then ties that text to
        // wallet 5's address.
        TestDevice.waitFor("the keystore", () -> keystore.getText().toString().contains("V3.0"));
        assertTrue(keystore.getText().toString().contains(StandInServer.state().address(5, "wallet")));

        export.findViewById(R.id.export_text_copyKeyStore).performClick();
        // Copy puts the whole shown text on the clipboard, with no trimming or reformatting.
        assertEquals(keystore.getText().toString(), clipboard());

        // saved into the folder the user picks
        export.findViewById(R.id.export_text_saveKeyStore).performClick();
        // The save click starts a folder picker for a result. Its intent is taken here so the
        // reply can be sent to that exact request.
        Intent pick = shadowOf(export).getNextStartedActivityForResult().intent;
        File folder = Files.createTempDirectory("keystore").toFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(folder.getAbsolutePath());
        // The reply uses request code 3 and a "SELECTPATH" list holding one path, the fresh
        // temporary folder. The export screen writes its file there.
        shadowOf(export).receiveResult(pick, 3, new Intent().putStringArrayListExtra("SELECTPATH", paths));
        // The folder starts empty, so exactly one entry means the save has finished. The next line
        // reads that file as UTF-8 and compares it with the text on screen.
        TestDevice.waitFor("the saved file", () -> folder.list().length == 1);
        assertEquals(keystore.getText().toString(), new String(Files.readAllBytes(folder.listFiles()[0].toPath()), "UTF-8"));
    }

    @Test
    public void privateKeyIsShownBehindThePayPassword() {
        Activity manage = manage(2);
        ExportManageActivity export = next(manage, ExportManageActivity.class);
        TextView seed = export.findViewById(R.id.export_text_showKeyStore);
        // The private key shares the keystore's text view. The wait ends on a leading "S", and
        // checkSeed then confirms against the server that it belongs to wallet 5.
        TestDevice.waitFor("the seed", () -> seed.getText().toString().startsWith("S"));
        assertTrue(StandInServer.state().checkSeed(5, seed.getText().toString()));
    }

    @Test
    public void wrongPayPasswordShowsNothing() {
        MyWalletActivity wallet = MyWalletTest.openMyWallet();
        wallet.findViewById(R.id.top_normal_rightTextBnt).performClick();
        WalletManageActivity manage = next(wallet, WalletManageActivity.class);
        ((ViewGroup) manage.findViewById(R.id.wallet_manage_categoryGroup)).getChildAt(0).performClick();
        // The same path as manage(0), but with a password the server refuses.
        TestDevice.enterPayPassword("000000");
        // The wait ends on the exact refusal toast, so this fails on timeout if any other message
        // appears.
        TestDevice.waitFor("the answer", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity may have been started, meaning the mnemonic screen was never opened.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
    }
}
