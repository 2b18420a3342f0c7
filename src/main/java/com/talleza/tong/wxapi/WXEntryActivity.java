/*
 * Receives WeChat's callbacks for login authorisation and sharing. onCreate and onNewIntent hand
 * the incoming intent to the IWXAPI, which calls onReq or onResp. A successful auth response posts
 * its code through OperaController as event 200020; every other response shows the error message
 * for its errCode. Either way the activity then finishes.
 */
package com.talleza.tong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talleza.tong.util.webexpand.BaseWebExpandActivity;
import com.talleza.tong.util.OperaController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调（登录授权、分享）：授权成功时把授权码以 200020 发给等待中的界面（登录、绑定微信），其余结果提示后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built per activity instance and is only used to decode the intents
        // this activity receives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in line with the intent being handled when an existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share responses and failed or cancelled authorisations fall through to the toast branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // LoginActivity 收到 200020 后用授权码登录，AccountManageActivity 用它绑定微信
            OperaController.getInstance().doPost(200020, ((SendAuth.Resp) resp).code);
        } else {
            Toast.makeText(this, BaseWebExpandActivity.errCodeMessage(resp.errCode), Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
