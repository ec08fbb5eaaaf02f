/*
 * Dagger MembersInjector that fills seven fields of a PinPromptActivityViewModel: the PIN repo,
 * the access-token Iron, the OAuth refresh use case, the web cookie service, a client id, a client
 * secret and the OAuth store. Each field has its own provider and its own static inject method.
 * injectMembers resolves every provider once per call and passes each value to its inject method.
 * The static methods can set a single field without the others.
 */
package com.nortaria.mobile.common.pin.viewmodel;

import com.nortaria.android.auth.data.api.WebCookieService;
import com.nortaria.api.oauth.OauthRefreshTokenUseCase;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.common.pin.model.PinRepo;

import dagger.MembersInjector;

import iron.Iron;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinPromptActivityViewModel_MembersInjector implements MembersInjector<PinPromptActivityViewModel> {
  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider;

  private final Provider<WebCookieService> webCookieServiceProvider;

  // The client id and client secret providers share the type Provider<String>, so only their
  // position and the @Named qualifiers keep them apart.
  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  // The seven providers must arrive in this order. Swapping the two String providers would compile
  // but store the secret in clientId and the id in clientSecret.
  public PinPromptActivityViewModel_MembersInjector(Provider<PinRepo> pinRepoProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider,
      Provider<WebCookieService> webCookieServiceProvider, Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider, Provider<OauthStore> oauthStoreProvider) {
    this.pinRepoProvider = pinRepoProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.oauthRefreshTokenUseCaseProvider = oauthRefreshTokenUseCaseProvider;
    this.webCookieServiceProvider = webCookieServiceProvider;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  public static MembersInjector<PinPromptActivityViewModel> create(Provider<PinRepo> pinRepoProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider,
      Provider<WebCookieService> webCookieServiceProvider, Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider, Provider<OauthStore> oauthStoreProvider) {
    // Passes the arguments through in the constructor's order, unchanged.
    return new PinPromptActivityViewModel_MembersInjector(pinRepoProvider, accessTokenIronProvider, oauthRefreshTokenUseCaseProvider, webCookieServiceProvider, clientIdProvider, clientSecretProvider, oauthStoreProvider);
  }

  @Override
  public void injectMembers(PinPromptActivityViewModel instance) {
    // Fields are set one after another, so if a provider throws, the fields set before it stay
    // assigned and the ones after it are left untouched.
    injectPinRepo(instance, pinRepoProvider.get());
    injectAccessTokenIron(instance, accessTokenIronProvider.get());
    injectOauthRefreshTokenUseCase(instance, oauthRefreshTokenUseCaseProvider.get());
    injectWebCookieService(instance, webCookieServiceProvider.get());
    injectClientId(instance, clientIdProvider.get());
    injectClientSecret(instance, clientSecretProvider.get());
    injectOauthStore(instance, oauthStoreProvider.get());
  }

  public static void injectPinRepo(PinPromptActivityViewModel instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectAccessTokenIron(PinPromptActivityViewModel instance,
      Iron<AccessToken> accessTokenIron) {
    instance.accessTokenIron = accessTokenIron;
  }

  public static void injectOauthRefreshTokenUseCase(PinPromptActivityViewModel instance,
      OauthRefreshTokenUseCase oauthRefreshTokenUseCase) {
    instance.oauthRefreshTokenUseCase = oauthRefreshTokenUseCase;
  }

  public static void injectWebCookieService(PinPromptActivityViewModel instance,
      WebCookieService webCookieService) {
    instance.webCookieService = webCookieService;
  }

  // The "ClientId" qualifier marks which String binding belongs to this field, separating it from
  // the secret.
  @Named("ClientId")
  public static void injectClientId(PinPromptActivityViewModel instance, String clientId) {
    instance.clientId = clientId;
  }

  // The "ClientSecret" qualifier selects the second String binding for this field.
  @Named("ClientSecret")
  public static void injectClientSecret(PinPromptActivityViewModel instance, String clientSecret) {
    instance.clientSecret = clientSecret;
  }

  public static void injectOauthStore(PinPromptActivityViewModel instance, OauthStore oauthStore) {
    instance.oauthStore = oauthStore;
  }
}
