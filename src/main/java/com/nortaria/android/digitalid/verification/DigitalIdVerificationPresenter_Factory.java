/*
 * Builds DigitalIdVerificationPresenter objects with assisted injection. Configuration and
 * DigitalIdRepository come from providers held since construction, while the onDeainPath string is
 * given per call. get reads both providers and forwards them with the string to newInstance, which
 * calls the constructor in that same argument order.
 */
package com.nortaria.android.digitalid.verification;

import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.api.digitalid.DigitalIdRepository;

import javax.inject.Provider;

public final class DigitalIdVerificationPresenter_Factory {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DigitalIdRepository> digitalIdRepositoryProvider;

  public DigitalIdVerificationPresenter_Factory(Provider<Configuration> configurationProvider,
      Provider<DigitalIdRepository> digitalIdRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.digitalIdRepositoryProvider = digitalIdRepositoryProvider;
  }

  /**
   * The string is passed through unchanged; nothing here checks it for null or empty.
   */
  public DigitalIdVerificationPresenter get(String onDeainPath) {
    return newInstance(configurationProvider.get(), digitalIdRepositoryProvider.get(), onDeainPath);
  }

  public static DigitalIdVerificationPresenter_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<DigitalIdRepository> digitalIdRepositoryProvider) {
    return new DigitalIdVerificationPresenter_Factory(configurationProvider, digitalIdRepositoryProvider);
  }

  public static DigitalIdVerificationPresenter newInstance(Configuration configuration,
      DigitalIdRepository digitalIdRepository, String onDeainPath) {
    return new DigitalIdVerificationPresenter(configuration, digitalIdRepository, onDeainPath);
  }
}
