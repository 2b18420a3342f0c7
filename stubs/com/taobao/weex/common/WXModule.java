/* Stand-in for the Weex SDK's WXModule: base of the native modules that a Weex page calls. */
package com.taobao.weex.common;

public abstract class WXModule {
}
