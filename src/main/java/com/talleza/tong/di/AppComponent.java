/*
 * Declares the app-wide graph: the application context, the shared PreferenceHelper, and an inject
 * hook for the application.
 */
package com.talleza.tong.di;

import android.content.Context;

import com.talleza.utilslibrary.BaseApp;
import com.talleza.utilslibrary.business.PreferenceHelper;

/**
 * App层次
 */
public interface AppComponent {
    Context getAppContext();

    PreferenceHelper getBusinessManager();

    void inject(BaseApp application);
}
