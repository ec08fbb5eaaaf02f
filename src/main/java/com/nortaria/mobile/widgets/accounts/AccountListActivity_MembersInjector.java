/*
 * Fills an AccountListActivity with eight dependencies: seven go to fields declared on
 * BaseOrbActivity, through that class's injector setters, and the last goes to the activity's own
 * postAuthActionRepo. The constructor only stores the providers, and nothing is fetched until
 * injectMembers, which asks each provider once per call in a fixed order. Two providers have the
 * same PostAuthActionRepo type, one for the base field and one for the subclass field, so each
 * field is filled from its own provider.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger members injector for AccountListActivity: the base activity's fields first, then its own.
 */
public final class AccountListActivity_MembersInjector implements MembersInjector<AccountListActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  /**
   * This provider has the same type as postAuthActionRepoProvider, so only its argument position
   * tells them apart; this one fills the subclass field.
   */
  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider2;

  public AccountListActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider2) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.postAuthActionRepoProvider2 = postAuthActionRepoProvider2;
  }

  /**
   * Static factory with the constructor's parameter order; it only wraps the providers.
   */
  public static MembersInjector<AccountListActivity> create(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider2) {
    return new AccountListActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, postAuthActionRepoProvider2);
  }

  @Override
  public void injectMembers(AccountListActivity instance) {
    // Base-class fields are filled first, each from a fresh get() call, so all of them are set
    // before the subclass field below.
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // The activity's own field comes last, from the second PostAuthActionRepo provider; whether it
    // holds the same object as the base field depends on that provider's scope.
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider2.get());
  }

  /**
   * Assigns the Kotlin lateinit property directly, which its public visibility allows; once this
   * has run, reading the property in onCreate no longer throws
   * UninitializedPropertyAccessException.
   */
  public static void injectPostAuthActionRepo(AccountListActivity instance, PostAuthActionRepo postAuthActionRepo) {
    instance.postAuthActionRepo = postAuthActionRepo;
  }
}
