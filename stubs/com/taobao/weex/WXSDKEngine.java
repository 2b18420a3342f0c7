/* Stand-in for the Weex SDK's WXSDKEngine (JS rendering engine). There is no JS engine here: it
 * only keeps the module classes registered by name. */
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();

    /** False when the name is empty or already taken by another class. */
    public static synchronized boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) return false;
        Class<? extends WXModule> registered = modules.get(moduleName);
        if (registered != null && registered != moduleClass) return false;
        modules.put(moduleName, moduleClass);
        return true;
    }
}
