/*
 * Bridges requests from Weex and JavaScript web pages to native features, and sends each result
 * back as a JSON string. Pages register a response callback per action tag with putWeexJSCallback
 * or putJSCallback. Each action method builds a status, msg and data envelope with getResponseBean
 * and passes it to invokeData, which delivers it to the callbacks registered under that tag.
 * Actions that need native UI are forwarded to the single WebExpandCallback set by
 * setWeexExpandCallBack; camera and payment answers arrive later through onPhtotSelected and
 * onPayResult. init must supply a Context before the methods that read preferences run, and
 * destory drops the callback and all registrations.
 */
package com.talleza.tong.util.webexpand;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.TongApp;
import com.talleza.tong.mvp.model.AllUserAssetsBean;
import com.talleza.tong.mvp.model.WebNavigationBean;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.util.webexpand.jsexpand.WebViewJavascriptBridge.WVJBResponseCallback;
import com.talleza.tong.util.webexpand.weexexpand.bean.ChatData;
import com.talleza.tong.util.webexpand.weexexpand.bean.WebContentShareBean;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.taobao.weex.bridge.JSCallback;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebExpandHelper {

    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares one
     * Context, callback and set of registrations.
     */
    private static WebExpandHelper instance = new WebExpandHelper();
    /**
     * Set only by init; getToken, userWallet, getLanguage, getUserInfo and getWeexVersion read it,
     * so init must run before them.
     */
    private Context mContext;

    /**
     * Null until setWeexExpandCallBack runs; most forwarding methods check it, and getCallBack
     * substitutes a placeholder instead.
     */
    private WebExpandCallback mCallBack;
    /**weex的回调*/
    private Map<String, JSCallback> weexCallbackMap = new HashMap<>();
    /**js的回调*/
    private Map<String, WVJBResponseCallback> jsCallbackMap = new HashMap<>();

    /**获取token*/
    public final static String GET_TOKEN = "getToken";
    /**获取用户信息*/
    public final static String GET_USER_INFO = "userInfo";
    /**获取用户资产信息*/
    public final static String GET_USER_WALLET = "userWallet";
    /**获取用户认证*/
    public final static String GET_USER_CERT = "userCert";
    /**获取语言标识*/
    public final static String GET_LANGUAGE = "getLanguage";
    /**获取照片*/
    public final static String GET_PHOTO = "openCamera";

    /**
     * Tag for the location replies sent by both getLocation and locationUpdate.
     */
    public final static String GET_LOCATION = "getLocation";

    /**跳转页面*/
    public final static String GO_PAGE = "goPage";

    /**路由导航*/
    public final static String GO_NAVIGATION = "goNavigation";

    /**拨打电话*/
    public final static String ON_CALL = "call";

    /**发起客服会话*/
    public final static String CUSTOMER_SERVICE = "customerService";

    /**分享*/
    public final static String GO_SHARE = "goShare";

    /**调用原生支付*/
    public final static String ON_PAY = "onPay";



    public static WebExpandHelper getInstance() {
        return instance;
    }

    public void init(Context context){
        this.mContext = context;
    }

    /**设置回调*/
    public void setWeexExpandCallBack(WebExpandCallback callBack){
        this.mCallBack = callBack;
    }

    /**添加回调*/
    public WebExpandHelper putWeexJSCallback(String tag, JSCallback callback){
        // Keyed by action tag: registering the same tag again replaces the earlier callback, and
        // the entry stays until destory, so later replies for that tag also reach it.
        weexCallbackMap.put(tag,callback);
        return this;
    }

    /**添加回调*/
    public WebExpandHelper putJSCallback(String tag, WVJBResponseCallback callback){
        jsCallbackMap.put(tag,callback);
        return this;
    }

    /**获取到拍照返回的路径*/
    public void onPhtotSelected(int status,String msg,String local){
        // Answers an earlier openCamera request with the given status and message and data
        // {"path": local}; if building the reply throws, a 400 reply with the exception message is
        // sent instead.
        try{
            JsonObject json = new JsonObject();
            json.addProperty("path" ,local);
            invokeData( GET_PHOTO,getResponseBean(status,msg,json));
        }catch (Exception e){
            invokeData( GET_PHOTO,getResponseBean(400,e.getMessage(),null));
        }
    }

    /**获取token*/
    public void getToken(){
        // Reads the token from the preferences key "token", which is empty when absent; the reply
        // is status 200 even when the token is empty.
        String token = new PreferenceHelper(mContext).getString("token","");
        JsonObject json = new JsonObject();
        json.addProperty("authorization" ,token);
        invokeData( GET_TOKEN,getResponseBean(200,"success",json));
    }

    /**用户信息*/
    public void userInfo(){
        Gson gson = new Gson();
        // getUserInfo never returns null, so toJsonTree yields an object even before user data is
        // stored (the fields of an empty entity).
        invokeData( GET_USER_INFO,getResponseBean(200,"success",gson.toJsonTree((Object)WebExpandHelper.getInstance().getUserInfo()).getAsJsonObject()));
    }

    /**用户资产*/
    public void userWallet(){
        Gson gson = new Gson();
        // The assets bean can still be null while the wallet is loading; that case replies 401 so
        // the page can retry.
        AllUserAssetsBean allUserAssetsBean =  WalletHelper.getInstance(mContext).getAllUserAssetsBean();
        if(allUserAssetsBean != null){
            invokeData( GET_USER_WALLET,getResponseBean(200,"success",gson.toJsonTree((Object)allUserAssetsBean).getAsJsonObject()));
        }else{
            invokeData( GET_USER_WALLET,getResponseBean(401,"正在获取钱包，请稍后重试",null));
        }

    }

    /**用户认证*/
    public void userCert(){
        // Uses the application context rather than mContext, so this works without init; the name
        // and cert number come from preferences and default to empty strings.
        if(AccountUtils.isUserAuthorized(TongApp.getAppContext())){
            JsonObject json = new JsonObject();
            PreferenceHelper preferenceHelper = new PreferenceHelper(TongApp.getAppContext());
            json.addProperty("name" ,preferenceHelper.getString("photo_name",""));
            json.addProperty("cert_num" ,preferenceHelper.getString("photo_cert",""));
            invokeData( GET_USER_CERT,getResponseBean(200,"success",json));
        }else{
            invokeData( GET_USER_CERT,getResponseBean(400,"用户未认证",null));
        }

    }

    /**获取语言标识*/
    public void getLanguage(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("walletSetting",0);
        String mLanguage = sharedPreferences.getString("multi_language", "zh");
        if (!TextUtils.isEmpty("languageType")) {
            // Maps the stored code: the default "zh" becomes "zh_simple", any code starting with
            // "en" becomes "en", and a code containing "TW" (for example "zh_TW") becomes
            // "zh_trad".
            if (mLanguage.startsWith("en")) {
                mLanguage = "en";
            } else {
                if (mLanguage.contains("TW")) {
                    mLanguage = "zh_trad";
                } else {
                    mLanguage = "zh_simple";
                }
            }
        }

        JsonObject json = new JsonObject();
        json.addProperty("language" ,mLanguage);
        invokeData( GET_LANGUAGE,getResponseBean(200,"success",json));
    }

    /**跳转页面*/
    public void goPage(String page){
        // The reply is 200 whether or not a callback is set, so success only means the request was
        // received.
        if(mCallBack!=null){
            mCallBack.onPage(page);
        }

        invokeData( GO_PAGE,getResponseBean(200,"success",null));

    }

    /**路由导航*/
    public void goNavigation(String page){
        Gson gson = new Gson();
        // Parses the page string as JSON; malformed input makes Gson throw here, before any reply
        // is sent.
        WebNavigationBean webNavigationBean = gson.fromJson(page,WebNavigationBean.class);
        if(mCallBack!=null){
            mCallBack.onRouteNavigation(webNavigationBean);
        }
        invokeData( GO_NAVIGATION,getResponseBean(200,"success",null));

    }

    /**发起客服会话*/
    public void customerService(String sessionJson){
        Gson gson = new Gson();
        try {
            // A null or empty session string makes Gson return null, which leads to the 400 reply;
            // any parse exception is only printed, and no reply is sent.
            ChatData chatData = gson.fromJson(sessionJson,new TypeToken<ChatData>(){}.getType());
            String responseStr;
            if(chatData!=null){
                // getCallBack never returns null, so with no callback set the chat goes to a
                // placeholder and the reply is still 200.
                getCallBack().onChat(chatData.getId(),chatData.getType());
                responseStr = getResponseBean(200,"success",null);
            }else{
                responseStr = getResponseBean(400,"传入会话数据为空",null);
            }
            invokeData( CUSTOMER_SERVICE,responseStr);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**分享*/
    public void onShare(String shareJson){
        if(mCallBack!=null){
            Gson gson = new Gson();
            // Parsing happens only when a callback is set; the 200 reply follows either way.
            WebContentShareBean webContentShareBean = gson.fromJson(shareJson,WebContentShareBean.class);
            mCallBack.onShare(webContentShareBean);
        }
        invokeData( GO_SHARE,getResponseBean(200,"success",null));
    }

    /**打开照相机*/
    public void openCamera(){
        // On success nothing is sent here; the host replies later through onPhtotSelected.
        if(mCallBack!=null){
            mCallBack.onGetPhoto();
        }else {
            invokeData( GET_PHOTO,getResponseBean(400,"未设置回调",null));
        }
    }

    /**开启定位*/
    public void getLocation(){

        // Asks for fine and coarse location permission; the reply is sent asynchronously from
        // whichever action fires.
        AndPermission.with(TongApp.getAppContext())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        Location location = MyLocationUtil.getMyLocation();
                        // A null location sends no reply; locationUpdate can deliver a fix later
                        // under the same tag.
                        if(location!=null){
                            JsonObject json = new JsonObject();
                            json.addProperty("lat" ,location.getLatitude());
                            json.addProperty("long" ,location.getLongitude());
                            invokeData(GET_LOCATION,getResponseBean(200,"success",json));
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override public void onAction(List<String> permissions) {

                        invokeData(GET_LOCATION,getResponseBean(400,"没有定位权限",null));
                    }
                })
                .start();


    }

    /**拨打电话*/
    public void call(String callJson){
        if(mCallBack!=null){
            // The raw string is passed on unparsed, and the reply is 200 even without a callback.
            mCallBack.onCall(callJson);
        }
        invokeData(ON_CALL,getResponseBean(200,"success",null));
    }

    public void goPay(String payJson){
        // As with the camera, success gets no immediate reply; onPayResult sends the outcome under
        // the same tag.
        if(mCallBack!=null){
            mCallBack.onPay(payJson);
        }else {
            invokeData( ON_PAY,getResponseBean(400,"调用失败, 未设置回调",null));
        }
    }


    public void onPayResult(int status,String msg){
        invokeData( ON_PAY,getResponseBean(status,msg,null));
    }

    public UserDataEntity getUserInfo(){
        UserDataEntity userDataEntity = UserInfoHelper.getInstance(mContext).getUserData();
        // Falls back to a new empty entity so callers never handle null.
        if(userDataEntity==null) userDataEntity = new UserDataEntity();
        return userDataEntity;
    }

    public WebExpandCallback getCallBack() {
        if(mCallBack == null){
            return new EmptyWebExpandCallback();
        }
        return mCallBack;
    }

    public void locationUpdate(Location location){

        if(location!=null){
            JsonObject json = new JsonObject();
            json.addProperty("lat" ,location.getLatitude());
            json.addProperty("long" ,location.getLongitude());
            invokeData(GET_LOCATION,getResponseBean(200,"success",json));
        }
    }

    /**释放回调*/
    public void destory(){
        // Afterwards, forwarding actions take their no-callback branches, and replies reach no
        // page until callbacks are registered again.
        mCallBack = null;
        jsCallbackMap.clear();
        weexCallbackMap.clear();
    }

    /**调用回调*/
    final void invokeData(String tag,String json){

        // Delivers to both bridges, so a tag registered in both maps receives the same JSON once
        // per bridge; tags with no registration are dropped silently.
        if(weexCallbackMap!=null&&weexCallbackMap.containsKey(tag)){
            JSCallback callback = weexCallbackMap.get(tag);
            if(callback!=null){
                callback.invoke(json);
            }
        }

        if(jsCallbackMap!=null&&jsCallbackMap.containsKey(tag)){
            WVJBResponseCallback callback = jsCallbackMap.get(tag);
            if(callback!=null){
                callback.callback(json);
            }
        }

    }

    String getWeexVersion(){
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        // Returns the value stored under "key_prize_draw_version", or an empty string when it is
        // unset.
        return preferenceHelper.getString("key_prize_draw_version","");
    }

    /**
     * 格式化为 json
     */
    static String getResponseBean(int status, String msg, JsonObject data){
        // Example: getResponseBean(400, "x", null) gives {"status":400,"msg":"x","data":null};
        // every reply this class sends has these three members.
        JsonObject result = new JsonObject();
        result.addProperty("status" ,status);
        result.addProperty("msg" ,msg);
        result.add("data" ,data);
        return result.toString();
    }

}
