/*
 * Weex module whose JS methods run off the UI thread and give mini-program scripts access to app
 * features. Most methods store the script's callback in the shared WebExpandHelper under a string
 * key, then start the matching action on the object that putWeexJSCallback returns, and the result
 * reaches the script later through that stored callback. The stored key does not always match the
 * JS method name: goPay stores "onPay", callUp stores "call", receiveLang stores "getLanguage" and
 * receiveAuthorization stores "getToken". verifiyVersion and getAppVersion answer at once with the
 * JSON envelope built by getResponseBean.
 */
package com.talleza.tong.util.webexpand.weexexpand;

import com.google.gson.JsonObject;
import com.talleza.tong.TongApp;
import com.talleza.tong.util.helpers.UpDateHelper;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class ZhgWeexModule extends WXModule {

    /**
     * Builds the envelope that the direct replies use. For example, code 200, message "success"
     * and an empty object give {"status":200,"msg":"success","data":{}}.
     */
    private String getResponseBean(int code, String message, JsonObject data) {
        JsonObject responseBean = new JsonObject();
        responseBean.addProperty("status", code);
        responseBean.addProperty("msg", message);
        responseBean.add("data", data);
        return responseBean.toString();
    }

    /**
     * The callback is stored before goPay is called, so a result produced during the call can
     * still find it under "onPay".
     */
    @JSMethod(uiThread = false)
    public void goPay(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("onPay", successCallback).goPay(data);
    }

    @JSMethod(uiThread = false)
    public void userInfo(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("userInfo", successCallback).userInfo();
    }

    @JSMethod(uiThread = false)
    public void userWallet( JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("userWallet", successCallback).userWallet();
    }

    @JSMethod(uiThread = false)
    public void goShare(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("goShare", successCallback).onShare(data);
    }
    /**
     * Always answers status 200 with empty data, whatever data the script passes.
     */
    @JSMethod(uiThread = false)
    public void verifiyVersion(String data, JSCallback successCallback) {
        successCallback.invoke(getResponseBean(200, "success", new JsonObject()));
    }

    /**
     * The value from UpDateHelper.packageName is sent to the script in the "version" field of the
     * data object.
     */
    @JSMethod(uiThread = false)
    public void getAppVersion(JSCallback successCallback) {
        String verion = UpDateHelper.packageName(TongApp.getAppContext());
        JsonObject data = new JsonObject();
        data.addProperty("version", verion);
        successCallback.invoke(getResponseBean(200, "success", data));
    }

    @JSMethod(uiThread = false)
    public void customerService(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("customerService", successCallback).customerService(data);
    }

    @JSMethod(uiThread = false)
    public void goPage(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("goPage", successCallback).goPage(data);
    }

    /**
     * Stored under "getLanguage", the key the helper must use when it answers this request.
     */
    @JSMethod(uiThread = false)
    public void receiveLang(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("getLanguage", successCallback).getLanguage();
    }

    /**
     * Stored under "getToken", not under the JS method name.
     */
    @JSMethod(uiThread = false)
    public void receiveAuthorization(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("getToken", successCallback).getToken();
    }

    @JSMethod(uiThread = false)
    public void callUp(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("call", successCallback).call(data);
    }

    @JSMethod(uiThread = false)
    public void getLocation(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("getLocation", successCallback).getLocation();
    }
    @JSMethod(uiThread = false)
    public void openCamera(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("openCamera", successCallback).openCamera();
    }

    @JSMethod(uiThread = false)
    public void userCert(JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("userCert", successCallback).userCert();
    }

    @JSMethod(uiThread = false)
    public void goNavigation(String data, JSCallback successCallback) {
        WebExpandHelper.getInstance().putWeexJSCallback("goNavigation", successCallback).goNavigation(data);
    }


}
