/*
 * Walks wallet creation from the language screen to the word check, comparing what the screens
 * show with the server's stored state. After English is chosen and the pay password entered,
 * CreateWallet must show the twelve stored mnemonic words in order. The locally stored seed must
 * then decrypt with that password and match the server. A card picture named with the phone number
 * must be written, and tapping the words in order on the check fragment must bring up the success
 * dialog. The static text helper returns Boolean or null so it can also serve as a
 * TestDevice.runUntil condition.
 */
package com.talleza.tong.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity;
import com.talleza.tong.mvp.views.wallet.fragment.CheckMnemonicFragment;
import com.talleza.tong.util.AccountUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new wallet (language, pay password, the words shown, their order checked; the key pair stored). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class CreateWalletTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void createdWalletsWordsAreCheckedInOrder() throws Exception {
        // a user without a wallet, registered with a pay password
        NewUser user = new NewUser();
        String tel = user.tel;
        String id = String.valueOf(user.id);
        TestDevice.login(tel, "123456");

        // With extra_is_create set, the language screen leads on to CreateWallet, as the
        // assertions below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MnenmonicLanguageActivity.class).putExtra("extra_is_create", true);
        MnenmonicLanguageActivity language = Robolectric.buildActivity(MnenmonicLanguageActivity.class, intent).setup().get();
        TestDevice.tap(language.findViewById(R.id.tv_langue_en));
        // the chosen language reads white on its selected look
        assertTrue(Ui.readable(language.findViewById(R.id.tv_langue_en)));
        TestDevice.tap(language.findViewById(R.id.tv_langue_bnt));
        TestDevice.enterPayPassword("123456");
        // runUntil keeps advancing until the language screen has started its next activity after
        // the password dialog.
        Intent next = TestDevice.runUntil(() -> shadowOf(language).getNextStartedActivity());
        assertEquals(CreateWallet.class.getName(), next.getComponent().getClassName());
        assertEquals("en", next.getStringExtra("extra_langue"));

        // Storage permissions are granted before CreateWallet is built, so the card picture can be
        // written without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        CreateWallet create = Robolectric.buildActivity(CreateWallet.class, next).setup().get();
        ViewGroup words = create.findViewById(R.id.wallet_create_gp_word);
        TestDevice.waitFor("the words", () -> words.getChildCount() == 12);
        // The server keeps the mnemonic in its "wallets" table under the user id as a string.
        String mnemonic = StandInServer.state().table("wallets").get(id).get("mnemonic").getAsString();
        StringBuilder shown = new StringBuilder();
        // Joins the shown words with single spaces and no leading space, so the comparison also
        // checks their order.
        for (int i = 0; i < words.getChildCount(); i++) {
            shown.append(i == 0 ? "" : " ").append(((TextView) words.getChildAt(i)).getText());
        }
        assertEquals(mnemonic, shown.toString());
        // Polls until the seed stored under the user id decrypts with the pay password and
        // checkSeed accepts it.
        TestDevice.waitFor("the key pair", () -> {
            try {
                return StandInServer.state().checkSeed(Integer.parseInt(id), AccountUtils.decrySeed(id, "123456", 1));
            } catch (Exception e) {
                // A decrypt failure, for example before the seed has been stored, counts as not
                // ready yet, so polling goes on.
                return false;
            }
        });

        // the mnemonic card saved as a picture, half a second after the storage permission is granted
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestDevice.waitFor("the card picture", () -> {
            // list() gives null when the card directory does not exist yet, and the null check
            // keeps that case polling.
            String[] files = new java.io.File(com.talleza.utilslibrary.util.FilePathUtils.getCardDir()).list();
            return files != null && java.util.Arrays.toString(files).contains(tel);
        });

        // Tapping tv_check swaps in the check fragment, and runUntil waits until that fragment has
        // a view.
        TestDevice.tap(create.findViewById(R.id.tv_check));
        View check = TestDevice.runUntil(() -> {
            for (android.support.v4.app.Fragment fragment : create.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CheckMnemonicFragment && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
            return null;
        });
        ViewGroup supply = check.findViewById(R.id.wallet_create_checkSupply);
        // The supply holds all twelve words in some order.
        assertEquals(12, supply.getChildCount());
        // Each stored word, taken in mnemonic order, taps every supply tile with the same text, so
        // the answer is built in the right sequence.
        for (String word : mnemonic.split(" ")) {
            for (int i = 0; i < supply.getChildCount(); i++) {
                if (word.contentEquals(((TextView) supply.getChildAt(i)).getText())) {
                    TestDevice.tap(supply.getChildAt(i));
                }
            }
        }
        TestDevice.tap(check.findViewById(R.id.wallet_create_bnt_next));
        // The result arrives as a dialog, and the next runUntil waits until its decor shows
        // create_keystore_text2.
        Dialog result = TestDevice.runUntil(TestDevice::latestDialog);
        assertNotNull(result);
        assertTrue(TestDevice.runUntil(() -> text(result.getWindow().getDecorView(), create.getString(R.string.create_keystore_text2))));
    }

    /** True when a TextView under view shows the text, else null. */
    static Boolean text(View view, String text) {
        // contentEquals compares against the CharSequence directly, so a styled text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search that stops at the first matching descendant.
                if (text(((ViewGroup) view).getChildAt(i), text) != null) {
                    return true;
                }
            }
        }
        // null rather than false, so that runUntil treats a miss as not done and keeps polling.
        return null;
    }
}
