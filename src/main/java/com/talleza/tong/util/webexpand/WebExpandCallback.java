/*
 * Declares the native actions a host screen performs for web pages: taking a photo, page jumps,
 * sharing, chat, phone calls, payment and route navigation. Each is invoked by the matching
 * request method in WebExpandHelper.
 */
package com.talleza.tong.util.webexpand;

import com.talleza.tong.mvp.model.WebNavigationBean;
import com.talleza.tong.util.webexpand.weexexpand.bean.WebContentShareBean;

public interface WebExpandCallback {

    /**获取照片*/
    void onGetPhoto();

    /**跳转原生页面
     * @param page 页面跳转路径
     * */
    void onPage(String page);

    /**分享*/
    void onShare(WebContentShareBean shareBean);

    /**发起聊天*/
    void onChat(String id,int type);

    /**拨打电话*/
    void onCall(String phone);

    /**调用原生支付 */
    void onPay(String data);

    /**路由导航*/
    void onRouteNavigation(WebNavigationBean navigationBean);

}
