/*
 * Covers web-based screens under Robolectric with native graphics. A home tab opens the help page
 * in WebViewActivity, and its web view client handles a payment-app scheme and its return URL. A
 * scanned code opens a Weex mini-program that is downloaded and unzipped. The native module's
 * calls are checked by capturing each callback's JSON in a map keyed by call name. Screens are
 * built by hand from the intents their predecessors started.
 */
package com.talleza.tong.home;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.webview.WebViewActivity;
import com.talleza.tong.util.webexpand.weexexpand.WeexExpandActivity;
import com.talleza.tong.util.webexpand.weexexpand.ZhgWeexModule;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page with its H5 pay hand-off, a Weex mini-program from a scanned code, and its native bridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class)
public class WebTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Camera and storage permissions are granted before every test so the scanner and the
     * mini-program download to storage run without permission prompts.
     */
    @Before
    public void newProcess() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainActivity carolsHome() {
        return TestDevice.homeWithWallet("13800000003", "123456", "123456");
    }

    /** Taps the home tab of that name (the server's code opens its screen); the screen's intent. */
    static Intent homeTab(MainActivity home, String name) {
        RecyclerView tabs = home.findViewById(R.id.rv_tab);
        // The tabs come from the server; the wait holds until more than one item has loaded.
        TestDevice.waitFor("home tabs", () -> tabs.getAdapter().getItemCount() > 1);
        // The adapter's data order matches the row positions, so index i is the row that gets
        // tapped.
        List<HomeTabItem> items = ((com.chad.library.adapter.base.BaseQuickAdapter<HomeTabItem, ?>) tabs.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                // Taps the ll_content view inside the matched row, then returns the intent that
                // tap started.
                Taps.tapRow(tabs, i, R.id.ll_content);
                return Taps.nextScreen(home);
            }
        }
        // The test fails if the server sent no tab with that name.
        throw new AssertionError("no home tab " + name);
    }

    @Test
    public void pageOpensAndItsUnionPayHandOffAndReturnAreHandled() {
        MainActivity home = carolsHome();
        Intent opened = homeTab(home, "帮助");
        // The url extra is the server base plus the help path; the loaded URL checked next also
        // ends with a "?" that this extra lacks.
        assertEquals(StandInServer.baseUrl() + "/h5/help.html", opened.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webview);
        // without the X5 core the page runs in the system's WebView inside
        assertEquals(StandInServer.baseUrl() + "/h5/help.html?", shadowOf((WebView) web.getView()).getLastLoadedUrl());

        // the page's cashier hands the payment to UnionPay's app, then UnionPay returns to the page
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "upwrp://pay?tn=7731"));
        // Returning true means the web view did not load the scheme; instead an activity was
        // started with that exact URI as its data.
        Intent unionPay = shadowOf(page).getNextStartedActivity();
        assertEquals("upwrp://pay?tn=7731", unionPay.getDataString());
        // A return URL on the pay host ends the hand-off: a toast is shown and the page activity
        // finishes.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.pay.example/uacpay/return?tn=7731");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void scannedMiniProgramIsDownloadedAndItsBridgeAnswers() throws IOException {
        MainActivity home = carolsHome();
        // The picture encodes a JSON payload of type 99 whose data names mini-program id 1 and a
        // route with its own parameters.
        Intent opened = Taps.nextScreen(ReceiveScanTest.scanPicture(home, ScanTest.picture(
                "{\"type\":99,\"data\":{\"id\":1,\"param\":{\"route\":\"detail\",\"data\":{\"id\":7}}}}")));
        WeexExpandActivity weex = Robolectric.buildActivity(WeexExpandActivity.class, opened).setup().get();
        TextView title = weex.findViewById(R.id.ic_game_title);
        // The mini-program's name comes from the server, which shows the program's details were
        // fetched.
        TestDevice.waitFor("the mini-program's name", () -> "签到中心".contentEquals(title.getText()));
        // The package unzips under the save path for "signin", in a "signin" folder; index.js
        // appears only once unzipping has finished.
        File js = new File(ImageSaveUtil.getSavePath(weex, "signin") + "signin" + File.separator + "index.js");
        TestDevice.waitFor("the mini-program unzipped", js::exists);
        // The first line of the unzipped script shows which package version was delivered.
        assertTrue(new String(Files.readAllBytes(js.toPath()), StandardCharsets.UTF_8).startsWith("// signin 1.0.2"));

        // the page calls the module the app registered as "zhgModule"
        ZhgWeexModule module = new ZhgWeexModule();
        // Each callback parses its string answer and files it under a key, so the assertions can
        // run after all calls return.
        Map<String, JsonObject> answers = new HashMap<>();
        module.receiveAuthorization(data -> answers.put("token", parse(data)));
        module.userInfo(data -> answers.put("user", parse(data)));
        module.userCert(data -> answers.put("cert", parse(data)));
        module.receiveLang(data -> answers.put("lang", parse(data)));
        module.getAppVersion(data -> answers.put("version", parse(data)));
        module.verifiyVersion("{}", data -> answers.put("verify", parse(data)));
        // The token callback returns the token saved in the app's settings, under
        // data.authorization.
        assertEquals(TestDevice.settings().getString("token", null), answers.get("token").getAsJsonObject("data").get("authorization").getAsString());
        assertEquals(200, answers.get("user").get("status").getAsInt());
        assertEquals(200, answers.get("cert").get("status").getAsInt());
        assertEquals(200, answers.get("lang").get("status").getAsInt());
        assertEquals(200, answers.get("version").get("status").getAsInt());
        assertEquals(200, answers.get("verify").get("status").getAsInt());

        module.goPage("walletAssets", data -> answers.put("goPage", parse(data)));
        assertEquals("MyWalletActivity", screen(Taps.nextScreen(weex)));
        module.customerService("{\"id\":\"008600000000000\",\"type\":1}", data -> answers.put("chat", parse(data)));
        assertEquals("ChatActivity", screen(Taps.nextScreen(weex)));
        // out_trade_no carries System.nanoTime() so each run submits an order number not used
        // before.
        module.goPay("partner_id=2019001&out_trade_no=w" + System.nanoTime() + "&asset_code=TONG&total_amount=1&app_id=weex", data -> answers.put("pay", parse(data)));
        // goPay opens the pay confirm screen. The payment is finished there, and only then does
        // the pay callback fire.
        Intent payIntent = Taps.nextScreen(weex);
        assertEquals("PayConfirmActivity", screen(payIntent));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, payIntent).setup().get();
        TestDevice.waitFor("the order", () -> ((TextView) pay.findViewById(R.id.tv_merchant)).length() > 0);
        TestDevice.tap(pay.findViewById(R.id.tv_confirm));
        TestDevice.enterPayPassword("123456");
        // The pay callback arrives asynchronously after the pay password, so the test waits for
        // its key.
        TestDevice.waitFor("the page told of the payment", () -> answers.containsKey("pay"));
        assertEquals(200, answers.get("pay").get("status").getAsInt());
        module.callUp("10086", data -> answers.put("call", parse(data)));
        // callUp starts an activity whose data is a tel: URI of the given number.
        assertEquals("tel:10086", shadowOf(weex).getNextStartedActivity().getDataString());
        module.goNavigation("{\"lat\":\"39.9\",\"lng\":\"116.4\",\"name\":\"Park\"}", data -> answers.put("map", parse(data)));
        // The geo URI is built as lat,lng with the place name as the q parameter.
        assertEquals("geo:39.9,116.4?q=Park", shadowOf(weex).getNextStartedActivity().getDataString());
        // The navigation-style calls must answer status 200 as well; each assertion message names
        // the call that failed.
        for (String called : new String[]{"goPage", "chat", "call", "map"}) {
            assertEquals(called, 200, answers.get(called).get("status").getAsInt());
        }
    }

    @Test
    public void unionPayHandOffWithoutItsAppKeepsThePage() {
        Intent opened = homeTab(carolsHome(), "帮助");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webview);
        // With activity checking on, starting an intent that no installed activity resolves
        // throws. This simulates the payment app being absent: the handler still returns true but
        // shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "upwrp://pay?tn=7731"));
        assertEquals("未安装云闪付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void miniProgramLeftWhileDownloadingIsStillKept() {
        // Signs in only; no wallet is needed to open a mini-program by its id.
        TestDevice.login("13800000003", "123456");
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WeexExpandActivity.class).putExtra(WeexExpandActivity.EXTRA_ID, 1);
        // The activity is created, started and resumed by hand so it can be torn down at a chosen
        // moment.
        ActivityController<WeexExpandActivity> weex = Robolectric.buildActivity(WeexExpandActivity.class, opened).create().start().resume();
        TextView title = weex.get().findViewById(R.id.ic_game_title);
        // the user leaves as soon as the name shows: the download has started, its end is still to come
        for (long end = System.currentTimeMillis() + 60000; !"签到中心".contentEquals(title.getText()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        weex.pause().stop().destroy();
        // The version recorded under the key for id 1 proves the download finished and was kept
        // after the activity was destroyed.
        TestDevice.waitFor("the mini-program kept", () -> "1.0.2".equals(TestDevice.settings().getString("key_weex_app_version_1", null)));
    }

    /**
     * Callback data must be a JSON object string; any other type fails the cast.
     */
    private static JsonObject parse(Object data) {
        return new JsonParser().parse((String) data).getAsJsonObject();
    }

    /**
     * Keeps only the simple class name: the greedy ".*\\." removes everything up to the last dot,
     * so "a.b.MyWalletActivity" becomes "MyWalletActivity".
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
