/*
 * Dagger module holding the one Activity given at construction and offering it under two bindings.
 */
package com.talleza.tong.di.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * activity层次：提供当前 Activity 及其 Context
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Context provideContext() {
        // The same Activity object is returned here, typed as its Context.
        return activity;
    }
}
