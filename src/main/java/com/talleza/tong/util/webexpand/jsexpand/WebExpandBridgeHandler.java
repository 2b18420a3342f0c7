/*
 * One instance exists per feature name, created in WebContentActivity.registerHandlers. request
 * stores the page's callback in the WebExpandHelper singleton under that name, then starts the
 * matching helper call. The token, user info, wallet, cert, language, photo and location features
 * ignore the page's data string. The other features receive it unchanged, which may be a JSON
 * string or null.
 */
package com.talleza.tong.util.webexpand.jsexpand;

import com.talleza.tong.util.webexpand.WebExpandHelper;

/**
 * 页面按方法名调用的原生功能：交给 WebExpandHelper 的同名功能，结果经页面的 callback 返回
 */
class WebExpandBridgeHandler implements WebViewJavascriptBridge.WVJBHandler {
    final String name;

    WebExpandBridgeHandler(String name) {
        this.name = name;
    }

    @Override
    public void request(String data, WebViewJavascriptBridge.WVJBResponseCallback callback) {
        // The callback is stored under this name before the call below runs, so the helper already
        // holds it when it answers.
        WebExpandHelper helper = WebExpandHelper.getInstance().putJSCallback(name, callback);
        switch (name) {
            case WebExpandHelper.GET_TOKEN:
                helper.getToken();
                break;
            case WebExpandHelper.GET_USER_INFO:
                helper.userInfo();
                break;
            case WebExpandHelper.GET_USER_WALLET:
                helper.userWallet();
                break;
            case WebExpandHelper.GET_USER_CERT:
                helper.userCert();
                break;
            case WebExpandHelper.GET_LANGUAGE:
                helper.getLanguage();
                break;
            case WebExpandHelper.GET_PHOTO:
                helper.openCamera();
                break;
            case WebExpandHelper.GET_LOCATION:
                helper.getLocation();
                break;
            case WebExpandHelper.GO_PAGE:
                helper.goPage(data);
                break;
            case WebExpandHelper.GO_NAVIGATION:
                helper.goNavigation(data);
                break;
            case WebExpandHelper.ON_CALL:
                helper.call(data);
                break;
            case WebExpandHelper.CUSTOMER_SERVICE:
                helper.customerService(data);
                break;
            case WebExpandHelper.GO_SHARE:
                helper.onShare(data);
                break;
            case WebExpandHelper.ON_PAY:
                helper.goPay(data);
                break;
            // A name with no matching case starts nothing, so the callback stored above is never
            // used from here.
            default:
                break;
        }
    }
}
