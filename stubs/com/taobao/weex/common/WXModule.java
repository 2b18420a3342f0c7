package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK's WXModule: base of the native modules that a Weex page calls.
 */
public abstract class WXModule {
}
