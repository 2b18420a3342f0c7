package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex SDK's JSCallback: hands a module method's result back to the page.
 */
public interface JSCallback {
    void invoke(Object data);
}
