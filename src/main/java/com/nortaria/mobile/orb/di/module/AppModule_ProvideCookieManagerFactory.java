/*
 * Gives the graph a java.net.CookieManager from AppModule.provideCookieManager(), which takes no
 * arguments, and turns a null return into a NullPointerException.
 */
package com.nortaria.mobile.orb.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class AppModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final AppModule module;

  public AppModule_ProvideCookieManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Nothing is cached here, so each get() asks the module again, and whether the same
    // CookieManager comes back depends on AppModule.provideCookieManager.
    return provideCookieManager(module);
  }

  public static AppModule_ProvideCookieManagerFactory create(AppModule module) {
    return new AppModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
