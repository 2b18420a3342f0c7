/*
 * Dagger factory that calls AppModule.provideBusinessManager on each get(), so each call yields
 * whatever that method builds, and it refuses a null result.
 */
package com.talleza.tong.di.module;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusinessManagerFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  public AppModule_ProvideBusinessManagerFactory(AppModule module) {
    // The assert runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceHelper get() {
    // A NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBusinessManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(AppModule module) {
    return new AppModule_ProvideBusinessManagerFactory(module);
  }
}
