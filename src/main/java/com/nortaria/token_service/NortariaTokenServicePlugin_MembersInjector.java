/*
 * Dagger members injector that sets the access token provider field on a
 * NortariaTokenServicePlugin. The instance method pulls a value from the held Provider on every
 * call and passes it to the static method, which assigns the field directly. The static method can
 * also be called with a value obtained elsewhere.
 */
package com.nortaria.token_service;

import com.nortaria.android.data.token.AccessTokenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NortariaTokenServicePlugin_MembersInjector implements MembersInjector<NortariaTokenServicePlugin> {
  private final Provider<AccessTokenProvider> accessTokenProvider;

  public NortariaTokenServicePlugin_MembersInjector(Provider<AccessTokenProvider> accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  public static MembersInjector<NortariaTokenServicePlugin> create(
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new NortariaTokenServicePlugin_MembersInjector(accessTokenProvider);
  }

  @Override
  public void injectMembers(NortariaTokenServicePlugin instance) {
    injectAccessTokenProvider(instance, accessTokenProvider.get());
  }

  public static void injectAccessTokenProvider(NortariaTokenServicePlugin instance,
      AccessTokenProvider accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }
}
