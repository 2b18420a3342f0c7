/*
 * Callback that ignores every web request, for callers that need a WebExpandCallback but do not
 * handle native actions.
 */
package com.talleza.tong.util.webexpand;

import com.talleza.tong.mvp.model.WebNavigationBean;
import com.talleza.tong.util.webexpand.weexexpand.bean.WebContentShareBean;

/**
 * Each method has an empty body, so nothing is returned to the web side.
 */
public class EmptyWebExpandCallback implements WebExpandCallback {
    @Override
    public void onCall(String phone) {

    }

    @Override
    public void onChat(String chatId, int chatType) {

    }

    @Override
    public void onGetPhoto() {

    }

    @Override
    public void onPage(String page) {

    }

    @Override
    public void onPay(String param) {

    }

    @Override
    public void onRouteNavigation(WebNavigationBean navigation) {

    }

    @Override
    public void onShare(WebContentShareBean webContentShareBean) {

    }
}
