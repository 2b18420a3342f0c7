/*
 * Robolectric tests for binding WeChat and Alipay to Quinn's account on the security screen, and
 * for unbinding them behind the pay password. security logs in and walks from the settings screen
 * to AccountManageActivity, then waits for the bindings to load. Neither third-party app runs
 * here. WeChat's answer is injected as a SendAuth response delivered to WXEntryActivity. Alipay's
 * is injected by calling the screen's private authCallback. Each step is checked against the
 * labels, the latest toast and the server's oauth table for user 17.
 */
package com.talleza.tong.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.WeChat;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.mine.activitys.AccountManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.tong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.talleza.tong.mine.AccountSteps.QUINN;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat and Alipay bound to the account in the security settings, and unbound with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class AccountBindTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Quinn on the security settings, her bindings loaded. */
    private static AccountManageActivity security() {
        TestDevice.login(QUINN, "123456");
        // Built directly with Robolectric, not through Market.open, so no leave step pauses it.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        tap(settings.findViewById(R.id.ly_safe_setting));
        AccountManageActivity security = MePage.next(settings, AccountManageActivity.class);
        // The WeChat label is empty until the bindings arrive from the server, so a non-empty
        // label means both rows are filled.
        TestDevice.waitFor("the bindings", () -> !((TextView) security.findViewById(R.id.tv_wechat_name)).getText().toString().isEmpty());
        return security;
    }

    private static String shown(AccountManageActivity security, int id) {
        return ((TextView) security.findViewById(id)).getText().toString();
    }

    /** WeChat's answer once its user allows it: the SendAuth response, sent to the app's WXEntryActivity. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code, the answer given when the user allows access.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // WeChat.deliver wraps the response in an intent for the app's WXEntryActivity, and
        // building that activity makes it handle the response.
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.deliver(resp, ".wxapi.WXEntryActivity")).setup();
    }

    /** Taps the bound row, confirms, and enters the pay password. */
    private static void unbind(AccountManageActivity security, int row, String payPwd) {
        tap(security.findViewById(row));
        String sure = security.getString(R.string.dialog_btn_sure);
        // The confirm button is found by its text inside the showing dialog's window. The pay
        // password can only be entered after that confirm tap.
        tap(Ui.find(AccountSteps.dialogShowing(sure).getWindow().getDecorView(), sure));
        TestDevice.enterPayPassword(payPwd);
    }

    @Test
    public void wechatIsBoundWithItsAuthCodeAndUnboundWithThePayPassword() {
        AccountManageActivity security = security();
        // The starting label shows that WeChat is not bound to the account.
        assertEquals("未绑定", shown(security, R.id.tv_wechat_name));

        tap(security.findViewById(R.id.ll_wecaht));
        // this phone's WeChat isn't the one the SDK knows by its signature; the answer comes as from WeChat
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // A fresh random code each run, so codes do not repeat between runs.
        wechatAnswers("wx" + StandInState.randomHex(12));
        TestDevice.waitFor("the binding", () -> shown(security, R.id.tv_wechat_name).startsWith("wx-"));
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's record is the source of the expected label: the screen must show its nick.
        JsonObject auth = bound(17, "wx");
        assertEquals(auth.get("nick").getAsString(), shown(security, R.id.tv_wechat_name));

        unbind(security, R.id.ll_wecaht, "123456");
        TestDevice.waitFor("the unbinding", () -> "未绑定".equals(shown(security, R.id.tv_wechat_name)));
        assertEquals("微信解绑成功", ShadowToast.getTextOfLatestToast());
        // A successful unbind removes the record from the oauth table.
        assertEquals(null, bound(17, "wx"));
    }

    @Test
    public void alipayIsBoundWithItsAuthCodeAndAWrongPayPasswordKeepsIt() throws Exception {
        AccountManageActivity security = security();
        // authCallback is private, so it is taken by reflection and called as Alipay would call it
        // once the user allows access.
        Field callback = AccountManageActivity.class.getDeclaredField("authCallback");
        callback.setAccessible(true);
        // on a phone with Alipay: its answer once the user allows it, through the app's callback
        Bundle result = new Bundle();
        result.putString("auth_code", "ali" + StandInState.randomHex(12));
        ((OpenAuthTask.Callback) callback.get(security)).onResult(9000, "", result);
        TestDevice.waitFor("the binding", () -> shown(security, R.id.tv_alipay_name).startsWith("alipay-"));
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());

        // The account's pay password is 123456, as the WeChat unbind shows, so 111111 must be
        // refused.
        unbind(security, R.id.ll_alipay, "111111");
        // Either language of the refusal message passes.
        TestDevice.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())
                || "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bound(17, "alipay") != null);
        assertTrue(shown(security, R.id.tv_alipay_name).startsWith("alipay-"));
    }

    /** The third-party account of this kind the server holds bound to the user, or null. */
    private static JsonObject bound(int userId, String type) {
        // Returns the first oauth record whose user_id and login_type both match. If none does, it
        // returns null, and the tests use that as "not bound".
        for (JsonObject auth : StandInServer.state().table("oauth").values()) {
            if (auth.get("user_id").getAsInt() == userId && type.equals(auth.get("login_type").getAsString())) {
                return auth;
            }
        }
        return null;
    }
}
