/*
 * Registers module classes with the Weex engine under given names, through a lazily created single
 * instance, so that scripts running in Weex can call each module by its name.
 */
package com.lwcd.weexexpand;

import android.content.Context;
import android.util.Log;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;

/**
 * Weex 扩展：向 Weex 引擎注册应用提供给小程序的模块
 */
public class WeexExpandManager {

    private static volatile WeexExpandManager instance;

    private WeexExpandManager() {
    }

    public static WeexExpandManager getInstance() {
        if (instance == null) {
            synchronized (WeexExpandManager.class) {
                if (instance == null) {
                    instance = new WeexExpandManager();
                }
            }
        }
        return instance;
    }

    /**
     * 以 moduleName 注册模块，供小程序调用；注册失败只记日志
     */
    public void registerModule(Context context, String moduleName, Class<? extends WXModule> moduleClass) {
        // Any exception from registration is logged and swallowed, so the caller carries on and
        // the module is simply not available under that name.
        try {
            WXSDKEngine.registerModule(moduleName, moduleClass);
        } catch (Exception e) {
            Log.e("WeexExpandManager", "registerModule " + moduleName + " failed", e);
        }
    }
}
