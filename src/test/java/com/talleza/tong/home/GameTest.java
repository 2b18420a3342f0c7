/*
 * Runs the game page inside GameActivity and checks how its WebView client and chrome client
 * handle what the page asks for. It checks that the first loaded address carries the user's
 * number, a timestamp and a verify value. It then hands a merchant link to
 * shouldOverrideUrlLoading, pays on PayConfirmActivity and feeds that result back, so the page
 * loads the order's return address and the balance drops by 2. A weixin: link must start an
 * outside activity, and a file chooser request is answered through the album option of a bottom
 * sheet.
 */
package com.talleza.tong.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.mine.activitys.GameActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.widget.FileChooserChromeClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 game site, its signed address, a merchant link paid natively, WeChat's pay hand-off and the file chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class GameTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Grants camera and storage permissions before each test, ahead of building any activity.
     */
    @Before
    public void newProcess() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void gameSiteOpensSignedPaysItsMerchantLinkAndTakesAPicture() {
        MainActivity home = TestDevice.homeWithWallet("13800000003", "123456", "123456");
        // The game screen is built from the intent that the home tab of that name starts.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, WebTest.homeTab(home, "游戏")).setup().get();
        WebView web = game.findViewById(R.id.content_wab);
        String opened = shadowOf(web).getLastLoadedUrl();
        // The address must begin with the game route and the user's 0086 number, followed by a
        // timestamp. The verify parameter is checked only for presence.
        assertTrue(opened, opened.startsWith(StandInServer.baseUrl() + "/front/game/#/?&wallet_mobile=008613800000003&stamp_time="));
        assertTrue(opened.contains("&verify="));

        // the page's "buy coins" link: paid on the app's own pay page, then back to the order's return page
        // (whose own query is encoded in the link)
        TestDevice.waitFor("the wallet's assets", () -> WalletHelper.getInstance(game).getWalletAssetBean() != null);
        // Account 3's TONG balance is read before paying, so the end check can expect exactly 2
        // less.
        BigDecimal carol = StandInServer.state().balance(3, "wallet", "TONG");
        // This return address has its own query, so it goes into return_url through Uri.encode.
        // The later check expects it back exactly as written here.
        String paid = StandInServer.baseUrl() + "/front/game/#/paid?order=7&from=app";
        // true means the client took the link over instead of letting the WebView load it.
        // nanoTime makes out_trade_no differ on every run.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StandInServer.baseUrl()
                + "/merchant/?partner_id=2019001&out_trade_no=game-" + System.nanoTime() + "&asset_code=TONG&total_amount=2&app_id=game&subject=coins&return_url=" + Uri.encode(paid)));
        Intent payIntent = Taps.nextScreen(game);
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, payIntent).setup().get();
        TestDevice.waitFor("the order", () -> ((android.widget.TextView) pay.findViewById(R.id.tv_merchant)).length() > 0);
        TestDevice.tap(pay.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("123456");
        TestDevice.waitFor("paid", pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The pay screen was built separately, so its result is handed to the game screen by hand
        // with the same request intent.
        shadowOf(game).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(paid, shadowOf(web).getLastLoadedUrl());
        // The 2 subtracted here is the link's total_amount.
        TransferTest.same(carol.subtract(new BigDecimal("2")), StandInServer.state().balance(3, "wallet", "TONG"));

        // WeChat's H5 pay hands over to the WeChat app
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx01"));
        // The weixin: address must reach the started intent unchanged as its data.
        assertEquals("weixin://wap/pay?prepayid=wx01", shadowOf(game).getNextStartedActivity().getDataString());

        // the page's file input (as an older WebView asks; a newer one's answer needs the device's WebView provider)
        AtomicReference<Uri> chosen = new AtomicReference<>();
        FileChooserChromeClient chrome = (FileChooserChromeClient) shadowOf(web).getWebChromeClient();
        // Calls the old-style openFileChooser callback directly, which should bring up a sheet
        // with an album option.
        chrome.openFileChooser(chosen::set, "image/*");
        Dialog sheet = TestDevice.runUntil(TestDevice::latestDialog);
        TestDevice.tap(sheet.findViewById(R.id.tv_select_pictrue_album));
        Intent album = shadowOf(game).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/external/images/media/31");
        // Answering the album intent with a picture Uri must reach the callback given to
        // openFileChooser.
        shadowOf(game).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen.get());
    }
}
