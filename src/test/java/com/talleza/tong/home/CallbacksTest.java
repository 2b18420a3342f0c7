/*
 * Feeds WeChat response objects into the app's two WeChat entry activities and checks what each
 * one does with them. The pay test opens the top-up screen from home and enters 20. It then
 * delivers cancelled, failed and successful PayResp objects to the same controller, checking the
 * toast for the first two and the success screen and amount for the last. The share test starts
 * the share entry activity with a cancelled response and expects the cancel toast and the activity
 * finishing.
 */
package com.talleza.tong.home;

import android.content.Intent;
import android.widget.EditText;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.WeChat;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.wxapi.WXEntryActivity;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What WeChat hands back to the app (pay and share results; the sign-in result is LoginJobsTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class CallbacksTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Builds a pay response that carries only an error code and a fixed prepay id.
     */
    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0117";
        return resp;
    }

    @Test
    public void weChatPayResultReachesTheTopUpScreen() {
        MainActivity home = TestDevice.homeWithWallet("13800000003", "123456", "123456");
        TestDevice.tap(home.findViewById(R.id.tv_recharge));
        // The top-up screen is built from the intent that home started, so it opens with home's
        // extras.
        ActivityController<WXPayEntryActivity> topUp = Robolectric.buildActivity(WXPayEntryActivity.class, Taps.nextScreen(home)).setup();
        ((EditText) topUp.get().findViewById(R.id.charge_editSum)).setText("20");

        // newIntent delivers to the same running activity, so the 20 entered above stays in the
        // field across all three results.
        topUp.newIntent(WeChat.deliver(pay(BaseResp.ErrCode.ERR_USER_CANCEL), ".wxapi.WXPayEntryActivity"));
        assertEquals(topUp.get().getString(R.string.charge_docs4), ShadowToast.getTextOfLatestToast());
        topUp.newIntent(WeChat.deliver(pay(BaseResp.ErrCode.ERR_COMM), ".wxapi.WXPayEntryActivity"));
        assertEquals(topUp.get().getString(R.string.charge_docs5), ShadowToast.getTextOfLatestToast());
        topUp.newIntent(WeChat.deliver(pay(BaseResp.ErrCode.ERR_OK), ".wxapi.WXPayEntryActivity"));
        Intent done = Taps.nextScreen(topUp.get());
        // Only the simple class name is compared, because the regex drops everything up to the
        // last dot.
        assertEquals("TransferSucceedActivity", done.getComponent().getClassName().replaceAll(".*\\.", ""));
        // The amount typed earlier is passed on as a string extra.
        assertEquals("20", done.getStringExtra("goTransferSucceedActivitySum"));
    }

    @Test
    public void weChatShareResultIsTold() {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Unlike the pay screen, the share entry is started fresh, with the response already in
        // its intent.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChat.deliver(shared, ".wxapi.WXEntryActivity")).setup().get();
        assertEquals(entry.getString(R.string.msg_errcode_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(true, entry.isFinishing());
    }
}
