/*
 * Each test picks a QR picture made from a given string from the album, on the scan screen opened
 * from home. It then checks which screen the decoded content opens and what that screen shows or
 * does. picture renders the string to a PNG in the cache folder, scan runs
 * ReceiveScanTest.scanPicture and waits for the next screen, and screen reduces an intent to its
 * simple class name. The content chooses the route: a web link, or JSON whose type field (3,
 * 10010, 99, 4, 2, 5 or 1000) selects the screen. The last test starts the scan from a form and
 * expects the decoded text back in the form's field.
 */
package com.talleza.tong.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AddExternalAddressActivity;
import com.talleza.tong.mvp.views.wallet.activitys.PayExterMerchantActivity;
import com.talleza.tong.mvp.views.wallet.activitys.PayMerchantSuccessedActivity;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.utilslibrary.util.QrCodeUtil;

import org.junit.Before;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Codes picked from the album on the scan screen, and what each opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class)
public class ScanTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Before
    public void newProcess() {
        // Granted before each test so the permission checks for camera and storage pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A printed code (a merchant's sticker, a web page's QR) as a picture in the album. */
    static File picture(String content) throws IOException {
        Bitmap code = QrCodeUtil.createQrCode(content, 400, 400, null);
        // createTempFile gives each call a distinct name, so several pictures in one test never
        // overwrite each other.
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality of 100.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the picture on the scan screen opened from home; the screen the code opens. */
    private static Intent scan(MainActivity home, String content) throws IOException {
        // The IOException comes from writing the picture.
        return Taps.nextScreen(ReceiveScanTest.scanPicture(home, picture(content)));
    }

    private static MainActivity carolsHome() {
        return TestDevice.homeWithWallet("13800000003", "123456", "123456");
    }

    private static String screen(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so
        // com.talleza.tong.mvp.views.MainActivity gives MainActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void eachKindOfCodeOpensItsScreen() throws IOException {
        MainActivity home = carolsHome();
        StandInState state = StandInServer.state();
        // A plain link opens WebViewActivity with the link, unchanged, in the url extra.
        Intent web = scan(home, "https://www.tong.test/h5/help.html");
        assertEquals("WebViewActivity", screen(web));
        assertEquals("https://www.tong.test/h5/help.html", web.getStringExtra("url"));

        // Type 3, with a receiver, asset and amount, opens a transfer whose address field holds
        // that receiver, here user 4's wallet address.
        Intent merchant = scan(home, "{\"type\":3,\"data\":{\"receiver\":\"" + state.address(4, "wallet") + "\",\"asset\":\"TONG\",\"amount\":\"5\"}}");
        assertEquals("TransferAccountActivity", screen(merchant));
        TransferAccountActivity transfer = Robolectric.buildActivity(TransferAccountActivity.class, merchant).setup().get();
        assertEquals(state.address(4, "wallet"), ((EditText) transfer.findViewById(R.id.transfer_account_acceptAddress)).getText().toString());

        // Type 10010 carries an order as a query string and opens PayConfirmActivity with fromPC
        // set to true.
        Intent pc = scan(home, "{\"type\":10010,\"data\":\"partner_id=2019001&out_trade_no=pc1&asset_code=TONG&total_amount=3&app_id=pc01\"}");
        assertEquals("PayConfirmActivity", screen(pc));
        assertEquals(true, pc.getBooleanExtra("fromPC", false));

        // Type 99 opens WeexExpandActivity with the data's id of 1 as extra_id. The default of 0
        // would mean the extra is absent.
        Intent weex = scan(home, "{\"type\":99,\"data\":{\"id\":1,\"param\":{\"route\":\"detail\",\"data\":{\"id\":7}}}}");
        assertEquals("WeexExpandActivity", screen(weex));
        assertEquals(1, weex.getIntExtra("extra_id", 0));

        Intent activate = scan(home, "{\"type\":4,\"data\":{\"user_id\":4}}");
        assertEquals("HelpActivateActivity", screen(activate));
    }

    @Test
    public void aPersonsCodeOpensTheProfileAndAGroupsCodeItsChat() throws IOException {
        MainActivity home = carolsHome();
        // Type 2 opens the profile, which must come to show the tel given in the code.
        Intent person = scan(home, "{\"type\":2,\"data\":{\"id\":\"4\",\"tel\":\"008613800000004\",\"nick\":\"Dave\"}}");
        assertEquals("ProfileActivity", screen(person));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, person).setup().get();
        TestDevice.waitFor("Dave's profile", () -> ((TextView) profile.findViewById(R.id.profile_tel)).getText().toString().contains("008613800000004"));

        // Carol is a member of the group (its code as GroupCodeActrivity writes it)
        Intent group = scan(home, "{\"type\":5,\"data\":{\"group_code\":\"70000000001\",\"group_name\":\"Carol's neighbours\"}}");
        assertEquals("ChatActivity", screen(group));
        // Type 5 opens the group's chat with chat type 2, and its title must start with the group
        // name from the code.
        assertEquals(2, group.getIntExtra("extra_chat_type", 0));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, group).setup().get();
        TestDevice.waitFor("the group's chat", () -> ((TextView) chat.findViewById(R.id.top_normal_centerName)).getText().toString().startsWith("Carol's neighbours"));
    }

    @Test
    public void aPersonsCodeOfSomeoneNotRegisteredSaysSo() throws IOException {
        MainActivity home = carolsHome();
        // A person's code with no registered user opens no screen to read, so the test waits for
        // the empty_user_data toast instead.
        ReceiveScanTest.scanPicture(home, picture("{\"type\":2,\"data\":{\"id\":\"99\",\"tel\":\"008613899999999\",\"nick\":\"Nobody\"}}"));
        TestDevice.waitFor("the toast", () -> home.getString(R.string.empty_user_data).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLonePointIsRefusedAsNoAmount() throws IOException {
        MainActivity home = carolsHome();
        Intent opened = scan(home, "{\"type\":1000,\"data\":{\"merchant_id\":7001,\"bom_no\":\"B-17\",\"current_asset\":{\"asset\":\"TONG\",\"issuer\":\"GISSUERTONG\",\"amount\":8}}}");
        PayExterMerchantActivity pay = Robolectric.buildActivity(PayExterMerchantActivity.class, opened).setup().get();
        ((EditText) pay.findViewById(R.id.et_pay_amount)).setText(".");
        // The amount field holds only a lone point, which counts as no amount, so pressing pay
        // must raise the toast checked below.
        TestDevice.tap(pay.findViewById(R.id.btn_pay));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void externalMerchantsCodeIsPaidWithThePayPassword() throws IOException {
        MainActivity home = carolsHome();
        StandInState state = StandInServer.state();
        BigDecimal carol = state.balance(3, "wallet", "TONG"), dave = state.balance(4, "wallet", "TONG");
        // Type 1000 names merchant 7001 and order B-17 for 8 TONG. Paying it opens
        // PayMerchantSuccessedActivity and moves 8 from user 3 to user 4.
        Intent opened = scan(home, "{\"type\":1000,\"data\":{\"merchant_id\":7001,\"bom_no\":\"B-17\",\"current_asset\":{\"asset\":\"TONG\",\"issuer\":\"GISSUERTONG\",\"amount\":8}}}");
        assertEquals(PayExterMerchantActivity.class.getName(), opened.getComponent().getClassName());
        PayExterMerchantActivity pay = Robolectric.buildActivity(PayExterMerchantActivity.class, opened).setup().get();
        TextView name = pay.findViewById(R.id.tv_pay_name);
        // The merchant's name loads after the screen opens, so the test waits for it before
        // tapping pay.
        TestDevice.waitFor("the merchant", () -> "街角咖啡".contentEquals(name.getText()));
        TestDevice.tap(pay.findViewById(R.id.btn_pay));
        TestDevice.enterPayPassword("123456");

        Intent done = Taps.nextScreen(pay);
        assertEquals(PayMerchantSuccessedActivity.class.getName(), done.getComponent().getClassName());
        Robolectric.buildActivity(PayMerchantSuccessedActivity.class, done).setup();
        TransferTest.same(carol.subtract(new BigDecimal("8")), state.balance(3, "wallet", "TONG"));
        TransferTest.same(dave.add(new BigDecimal("8")), state.balance(4, "wallet", "TONG"));
    }

    @Test
    public void aScanForAFieldFillsTheField() throws IOException {
        carolsHome();
        AddExternalAddressActivity form = Robolectric.buildActivity(AddExternalAddressActivity.class,
                new Intent().putExtra("asset_code", "USDT")).setup().get();
        TestDevice.tap(form.findViewById(R.id.img_scan_address));
        // The form starts the capture screen itself, so this intent is kept to route the capture's
        // result back to the form.
        Intent scanIntent = Taps.nextScreen(form);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        TestDevice.tap(capture.findViewById(R.id.topCapture_rightBnt));
        shadowOf(capture).receiveResult(Taps.nextScreen(capture), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(picture("0x7a3b9c1d2e4f5a6b7c8d9e0f1a2b3c4d5e6f7a8b").getPath()))));
        // A scan for a field finishes the capture screen with a result instead of opening another
        // screen. That result is then handed to the form by hand.
        assertEquals(true, capture.isFinishing());
        shadowOf(form).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The decoded string lands in the address field exactly as it was encoded.
        assertEquals("0x7a3b9c1d2e4f5a6b7c8d9e0f1a2b3c4d5e6f7a8b", ((EditText) form.findViewById(R.id.et_add_address)).getText().toString());
    }
}
