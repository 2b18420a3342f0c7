package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex SDK's WXModule: base of the native modules that a Weex page calls.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
