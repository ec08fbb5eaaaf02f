/*
 * Dagger factory for UserInfoRepository, which takes a WebCookieService and an Android Context
 * through providers. get resolves both and passes them to newInstance, which calls the repository
 * constructor. create only wraps the providers, so nothing is resolved until get runs.
 */
package com.nortaria.android.user.data;

import android.content.Context;

import com.nortaria.android.auth.data.api.WebCookieService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<WebCookieService> webCookieServiceProvider;

  private final Provider<Context> contextProvider;

  public UserInfoRepository_Factory(Provider<WebCookieService> webCookieServiceProvider,
      Provider<Context> contextProvider) {
    this.webCookieServiceProvider = webCookieServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoRepository get() {
    return newInstance(webCookieServiceProvider.get(), contextProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<WebCookieService> webCookieServiceProvider, Provider<Context> contextProvider) {
    return new UserInfoRepository_Factory(webCookieServiceProvider, contextProvider);
  }

  /**
   * Takes dependencies that are already built, so a repository can be made without any providers;
   * nothing is cached, so each call returns a new object.
   */
  public static UserInfoRepository newInstance(WebCookieService webCookieService, Context context) {
    return new UserInfoRepository(webCookieService, context);
  }
}
