/*
 * Supplies an Iron<AccessToken> to the dependency graph by handing a Furnace, a Cipher and a
 * Storage to ApiModule.accessTokenIron. Each get() pulls one value from each of the three
 * providers and passes them straight through. The factory keeps no result of its own, so whether
 * callers share an instance depends on how the providers and the enclosing component are scoped.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.oauth.models.AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Cipher;
import iron.Furnace;
import iron.Iron;
import iron.Storage;

import javax.inject.Provider;

public final class ApiModule_AccessTokenIronFactory implements Factory<Iron<AccessToken>> {
  private final ApiModule module;

  private final Provider<Furnace> furnaceProvider;

  private final Provider<Cipher> cipherProvider;

  private final Provider<Storage> storageProvider;

  public ApiModule_AccessTokenIronFactory(ApiModule module, Provider<Furnace> furnaceProvider,
      Provider<Cipher> cipherProvider, Provider<Storage> storageProvider) {
    this.module = module;
    this.furnaceProvider = furnaceProvider;
    this.cipherProvider = cipherProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Iron<AccessToken> get() {
    // Java evaluates the arguments left to right, so the furnace is resolved first; if any
    // provider throws, the ones after it are never asked.
    return accessTokenIron(module, furnaceProvider.get(), cipherProvider.get(), storageProvider.get());
  }

  public static ApiModule_AccessTokenIronFactory create(ApiModule module,
      Provider<Furnace> furnaceProvider, Provider<Cipher> cipherProvider,
      Provider<Storage> storageProvider) {
    return new ApiModule_AccessTokenIronFactory(module, furnaceProvider, cipherProvider, storageProvider);
  }

  public static Iron<AccessToken> accessTokenIron(ApiModule instance, Furnace furnace,
      Cipher cipher, Storage storage) {
    // A null return from the module method raises a NullPointerException here, so no caller ever
    // receives a null Iron.
    return Preconditions.checkNotNullFromProvides(instance.accessTokenIron(furnace, cipher, storage));
  }
}
