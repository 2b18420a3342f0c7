package com.talleza.tong;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat app's part: it hands a request's result to the app's entry activity by intent, through the open SDK's channel. */
public final class WeChat {

    private WeChat() {
    }

    /** The intent WeChat starts the app's entry activity (".wxapi.WXEntryActivity" or ".wxapi.WXPayEntryActivity") with. */
    public static Intent deliver(BaseResp resp, String entryClass) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + entryClass;
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // (screens started before are passed over)
        Intent intent = TestDevice.runUntil(() -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (args.targetClassName.equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        assertNotNull("WeChat started nothing", intent);
        return intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on its own intents
    }
}
