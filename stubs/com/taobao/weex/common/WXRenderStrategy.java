package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK's WXRenderStrategy: how a page is rendered.
 */
public enum WXRenderStrategy {
    APPEND_ASYNC
}
