/*
 * Holds the AppModule for one AppComponentImpl; module must be called before build.
 */
package com.talleza.tong.di;

import com.talleza.tong.di.module.AppModule;

import dagger.internal.Preconditions;

public final class AppComponentBuilder {
    AppModule module;

    AppComponentBuilder() {
    }

    public AppComponent build() {
        // module itself refuses null, so this only fires when module was never called.
        if (module == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        return new AppComponentImpl(this);
    }

    public AppComponentBuilder module(AppModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
    }
}
