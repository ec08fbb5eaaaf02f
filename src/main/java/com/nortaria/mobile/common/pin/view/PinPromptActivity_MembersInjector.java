/*
 * Dagger MembersInjector that sets the config field of a PinPromptActivity from a ConfigHelper
 * provider, resolving the provider each time injectMembers runs.
 */
package com.nortaria.mobile.common.pin.view;

import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinPromptActivity_MembersInjector implements MembersInjector<PinPromptActivity> {
  private final Provider<ConfigHelper> configProvider;

  public PinPromptActivity_MembersInjector(Provider<ConfigHelper> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<PinPromptActivity> create(Provider<ConfigHelper> configProvider) {
    return new PinPromptActivity_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(PinPromptActivity instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(PinPromptActivity instance, ConfigHelper config) {
    // Direct field assignment means the activity's config field must be visible to this package.
    instance.config = config;
  }
}
