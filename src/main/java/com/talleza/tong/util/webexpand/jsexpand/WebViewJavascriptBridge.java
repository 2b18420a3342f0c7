/*
 * Connects page script to native handlers through one object added with addJavascriptInterface.
 * For pages of the start URL's origin, injectJavascript evaluates INIT_SCRIPT, which defines
 * window.WebViewJavascriptBridge. Its callHandler keeps the page callback under a fresh id, turns
 * non-string data into JSON and calls _handleMessageFromJs. That call is posted to the main
 * looper, checked against the origin of the WebView's current URL and passed to the handler
 * registered under the name. A ResponseCallback carrying the same id returns the answer by
 * evaluating _handleResponseFromJava in the page.
 */
package com.talleza.tong.util.webexpand.jsexpand;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网页与原生的桥：只为 App 自己打开的网页（起始网址）的源（scheme+host+port）服务，
 * 该源的页面加载完后注入 window.WebViewJavascriptBridge，
 * 页面调用 WebViewJavascriptBridge.callHandler(name, data, callback)，
 * 原生按 name 找到注册的 WVJBHandler 处理，结果经 WVJBResponseCallback 回给页面的 callback。
 */
public class WebViewJavascriptBridge {

    /**
     * 回给页面的结果（json 字符串）
     */
    public interface WVJBResponseCallback {
        void callback(String data);
    }

    public interface WVJBHandler {
        void request(String data, WVJBResponseCallback callback);
    }

    /**
     * This is the global name the page script uses for the interface object; INIT_SCRIPT calls it
     * by this exact name.
     */
    private static final String INTERFACE_NAME = "_WebViewJavascriptBridge";

    /**
     * Injecting twice does nothing the second time, so callbacks still waiting from the first
     * injection keep their ids. A call without a callback sends a null id, and the native answer
     * is then dropped. The script ends by dispatching a WebViewJavascriptBridgeReady event on the
     * document.
     */
    private static final String INIT_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={};var uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id=null;"
            + "if(cb){id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "if(data!==undefined&&data!==null&&typeof data!=='string'){data=JSON.stringify(data);}"
            + INTERFACE_NAME + "._handleMessageFromJs(name,data===undefined?null:data,id);},"
            + "_handleResponseFromJava:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);document.dispatchEvent(e);"
            + "})();";

    private final WebView webView;
    private final String trustedOrigin;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewJavascriptBridge(WebView webView, String trustedUrl) {
        this.webView = webView;
        this.trustedOrigin = origin(trustedUrl);
        // JavaScript must be on for INIT_SCRIPT and for the interface object. The interface is
        // added in the constructor, so it is in place before the first page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // Registering the same name twice keeps only the later handler.
        handlers.put(handlerName, handler);
    }

    /**
     * 每次页面加载完成（onPageFinished）后调用；只注入起始网址同源的页面
     */
    public void injectJavascript(String url) {
        if (!isTrusted(url)) {
            return;
        }
        webView.evaluateJavascript(INIT_SCRIPT, null);
    }

    private boolean isTrusted(String url) {
        // When the start URL has no scheme or no host, trustedOrigin is null and no URL matches.
        // No page then gets the script or any answer.
        return trustedOrigin != null && trustedOrigin.equals(origin(url));
    }

    private static String origin(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return (uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort()).toLowerCase(Locale.ROOT);
    }

    /**
     * 任何 frame 都能调用；addJavascriptInterface 不给出调用的 frame，只能查主页面的源，不同源则不作答
     */
    @JavascriptInterface
    public void _handleMessageFromJs(final String handlerName, final String data, final String callbackId) {
        // Interface methods run on a WebView background thread, and getUrl and the handlers need
        // the main thread, so the work is posted there.
        mainHandler.post(() -> {
            if (!isTrusted(webView.getUrl())) {
                return;
            }
            WVJBResponseCallback callback = new ResponseCallback(callbackId);
            WVJBHandler handler = handlers.get(handlerName);
            if (handler == null) {
                // A page that calls an unregistered name still hears back, with status 404 in the
                // JSON.
                callback.callback("{\"status\":404,\"msg\":\"no handler: " + handlerName + "\",\"data\":null}");
                return;
            }
            handler.request(data, callback);
        });
    }

    private class ResponseCallback implements WVJBResponseCallback {
        private final String callbackId;

        ResponseCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void callback(final String data) {
            // A null id means the page passed no callback, so there is nothing to answer.
            if (callbackId == null) {
                return;
            }
            // JSONObject.quote turns the id and the data into JavaScript string literals, so the
            // page callback receives the JSON text, not a parsed object.
            final String script = "WebViewJavascriptBridge._handleResponseFromJava("
                    + JSONObject.quote(callbackId) + "," + (data == null ? "null" : JSONObject.quote(data)) + ");";
            // Posting to the main looper lets handlers answer from any thread.
            mainHandler.post(() -> webView.evaluateJavascript(script, null));
        }
    }
}
