/*
 * Supplies a UserRepository that AppModule.provideUserRepository makes from a Context, which is
 * taken from its provider on each get(). create() only records the module and the provider. The
 * static provideUserRepository method makes the module call and checks the result for null.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.android.user.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, contextProvider);
  }

  public static UserRepository provideUserRepository(AppModule instance, Context context) {
    // A null repository from the module results in a NullPointerException instead of a null value.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(context));
  }
}
