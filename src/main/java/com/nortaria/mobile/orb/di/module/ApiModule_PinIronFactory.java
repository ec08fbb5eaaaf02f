/*
 * Supplies an Iron<String> by passing a Furnace, a Cipher and a Storage, each fetched from its
 * provider, into the module's pinIron method. This class keeps no result, so every get() call
 * repeats both the lookups and the module call.
 */
package com.nortaria.mobile.orb.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Cipher;
import iron.Furnace;
import iron.Iron;
import iron.Storage;

import javax.inject.Provider;

public final class ApiModule_PinIronFactory implements Factory<Iron<String>> {
  private final ApiModule module;

  private final Provider<Furnace> furnaceProvider;

  private final Provider<Cipher> cipherProvider;

  private final Provider<Storage> storageProvider;

  public ApiModule_PinIronFactory(ApiModule module, Provider<Furnace> furnaceProvider,
      Provider<Cipher> cipherProvider, Provider<Storage> storageProvider) {
    this.module = module;
    this.furnaceProvider = furnaceProvider;
    this.cipherProvider = cipherProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Iron<String> get() {
    // Providers are read in the order furnace, cipher, storage, and a failure in one stops the
    // rest.
    return pinIron(module, furnaceProvider.get(), cipherProvider.get(), storageProvider.get());
  }

  public static ApiModule_PinIronFactory create(ApiModule module,
      Provider<Furnace> furnaceProvider, Provider<Cipher> cipherProvider,
      Provider<Storage> storageProvider) {
    return new ApiModule_PinIronFactory(module, furnaceProvider, cipherProvider, storageProvider);
  }

  public static Iron<String> pinIron(ApiModule instance, Furnace furnace, Cipher cipher,
      Storage storage) {
    // A null from pinIron becomes a NullPointerException here rather than reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.pinIron(furnace, cipher, storage));
  }
}
