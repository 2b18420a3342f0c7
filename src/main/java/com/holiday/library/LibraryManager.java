/*
 * Holds the application Context that the library's tools use. Application must call init once
 * before any tool calls getContext, which returns null until then.
 */
package com.holiday.library;

import android.app.Application;
import android.content.Context;

/**
 * 工具库入口：由 Application 调用 init，之后库内工具使用这里保存的 Context
 */
public class LibraryManager {

    private static volatile LibraryManager instance;

    private Context context;

    private LibraryManager() {
    }

    public static LibraryManager getInstance() {
        if (instance == null) {
            synchronized (LibraryManager.class) {
                if (instance == null) {
                    instance = new LibraryManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Stores the application context rather than the object passed in, so later users do not
        // depend on the lifetime of any screen.
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
