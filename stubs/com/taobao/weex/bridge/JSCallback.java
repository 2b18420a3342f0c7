/* Stand-in for the Weex SDK's JSCallback: hands a module method's result back to the page. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
