/*
 * Fills the injectable fields of an already constructed MainActivityViewModel from five Dagger
 * providers. The constructor or create stores the providers, and injectMembers later takes one
 * value from each and assigns it. The first two values are set through
 * ContentActivityViewModel_MembersInjector. The last three are set through this class's own static
 * setters, which write the view model's fields directly.
 */
package com.nortaria.mobile.orb.activity;

import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.services.OrbfxService;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.util.PostAuthActionRepo;
import com.nortaria.mobile.orb.urbanairship.RegisterAirshipUseCase;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  /**
   * Each provider is kept unresolved, and get() is only called inside injectMembers, so nothing is
   * looked up or created when the injector itself is built.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<OrbfxService> orbfxServiceProvider;

  private final Provider<RegisterAirshipUseCase> registerAirshipUseCaseProvider;

  /**
   * Arguments are stored purely by position. Callers must pass them in the same order as create,
   * since every slot has a distinct type and a swap would not compile anyway.
   */
  public MainActivityViewModel_MembersInjector(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<OrbfxService> orbfxServiceProvider,
      Provider<RegisterAirshipUseCase> registerAirshipUseCaseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.orbfxServiceProvider = orbfxServiceProvider;
    this.registerAirshipUseCaseProvider = registerAirshipUseCaseProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. It returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<OrbfxService> orbfxServiceProvider,
      Provider<RegisterAirshipUseCase> registerAirshipUseCaseProvider) {
    return new MainActivityViewModel_MembersInjector(contentRepositoryProvider, postAuthActionRepoProvider, supportedWidgetsProvider, orbfxServiceProvider, registerAirshipUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // These fields are set first, through the setters of ContentActivityViewModel_MembersInjector,
    // before any field this class writes itself.
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    // Each call to injectMembers calls get() once per provider. Whether repeated injections share
    // one object depends on the provider, not on this code.
    injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    injectOrbfxService(instance, orbfxServiceProvider.get());
    injectRegisterAirshipUseCase(instance, registerAirshipUseCaseProvider.get());
  }

  /**
   * The setters assign the field directly, so the fields must be visible from this package. Tests
   * can call them to inject values by hand without any providers.
   */
  public static void injectSupportedWidgets(MainActivityViewModel instance,
      Set<WidgetInfo> supportedWidgets) {
    instance.supportedWidgets = supportedWidgets;
  }

  public static void injectOrbfxService(MainActivityViewModel instance,
      OrbfxService orbfxService) {
    instance.orbfxService = orbfxService;
  }

  public static void injectRegisterAirshipUseCase(MainActivityViewModel instance,
      RegisterAirshipUseCase registerAirshipUseCase) {
    instance.registerAirshipUseCase = registerAirshipUseCase;
  }
}
