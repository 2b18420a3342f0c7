/*
 * Dagger factory that asks an ActivityModule for its Context on each get() call and refuses a null
 * result.
 */
package com.talleza.tong.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideContextFactory(ActivityModule module) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null module is stored
    // unchecked.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvideContextFactory(module);
  }
}
