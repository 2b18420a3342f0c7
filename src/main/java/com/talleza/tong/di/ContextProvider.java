/*
 * Each get asks the AppComponent again. AppComponentImpl answers that with one memoized context,
 * so repeated calls return the same object.
 */
package com.talleza.tong.di;

import android.content.Context;

import com.talleza.utilslibrary.BaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the app component's context on to the activity component.
 */
final class ContextProvider implements Factory<Context> {
    private final AppComponent dependency;

    final ActivityComponentImpl component;

    final ActivityComponentBuilder module;

    ContextProvider(
            ActivityComponentImpl component, ActivityComponentBuilder module) {

        this.component = component;
        this.module = module;
        // Taken from the builder once. ActivityComponentBuilder.build throws unless appDependency
        // was set, so this is non-null when built through it.
        this.dependency = module.appDependency;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                dependency.getAppContext(),
                "Cannot return null from a non-@Nullable component method");
    }
}
