/*
 * Dagger members injector that fills the package-visible getUserInfoUseCase field of a
 * WebViewToolbarUtils. injectMembers asks the provider for a value on each call and hands it to
 * the static injectGetUserInfoUseCase, which does the plain field assignment and can also be
 * called directly.
 */
package com.nortaria.mobile.orb.util;

import com.nortaria.android.user.data.GetUserInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewToolbarUtils_MembersInjector implements MembersInjector<WebViewToolbarUtils> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public WebViewToolbarUtils_MembersInjector(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  public static MembersInjector<WebViewToolbarUtils> create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new WebViewToolbarUtils_MembersInjector(getUserInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(WebViewToolbarUtils instance) {
    injectGetUserInfoUseCase(instance, getUserInfoUseCaseProvider.get());
  }

  public static void injectGetUserInfoUseCase(WebViewToolbarUtils instance,
      GetUserInfoUseCase getUserInfoUseCase) {
    // Works only from the same package, since the field has default visibility.
    instance.getUserInfoUseCase = getUserInfoUseCase;
  }
}
