/*
 * Dagger members injector for SnapshotActivityViewModel. It holds a provider for each injected
 * field: the two that ContentActivityViewModel declares and the six of this class. injectMembers
 * resolves each provider at injection time and writes the value in. The inherited fields go
 * through ContentActivityViewModel_MembersInjector's static setters, the rest through the setters
 * here, each a direct field assignment.
 */
package com.nortaria.mobile.common.snapshot.viewmodel;

import androidx.biometric.BiometricManager;

import com.nortaria.android.user.data.UserRepository;
import com.nortaria.mobile.common.actionablealerts.ActionableAlertRepository;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.user.accounts.AccountRepo;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapshotActivityViewModel_MembersInjector implements MembersInjector<SnapshotActivityViewModel> {
  // The first two providers feed fields inherited from ContentActivityViewModel; this class has no
  // setters for them.
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  // This is the androidx BiometricManager; like the rest, it is fetched only when injectMembers
  // runs.
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<ActionableAlertRepository> actionableAlertRepoProvider;

  // Parameter order matters: inherited bindings come first, then this class's fields in
  // declaration order, and create passes them on unchanged.
  public SnapshotActivityViewModel_MembersInjector(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AccountRepo> accountRepoProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<PinRepo> pinRepoProvider,
      Provider<ActionableAlertRepository> actionableAlertRepoProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.actionableAlertRepoProvider = actionableAlertRepoProvider;
  }

  // Static factory, equal to calling the constructor.
  public static MembersInjector<SnapshotActivityViewModel> create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AccountRepo> accountRepoProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<PinRepo> pinRepoProvider,
      Provider<ActionableAlertRepository> actionableAlertRepoProvider) {
    return new SnapshotActivityViewModel_MembersInjector(contentRepositoryProvider, postAuthActionRepoProvider, biometricManagerProvider, userRepositoryProvider, accountRepoProvider, snapshotSettingsRepoProvider, pinRepoProvider, actionableAlertRepoProvider);
  }

  @Override
  public void injectMembers(SnapshotActivityViewModel instance) {
    // The fields of ContentActivityViewModel are set first, through its own injector.
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    // Calling the parent injector's static setters, rather than its injectMembers, sets the
    // parent's fields without needing a parent injector instance or extra providers.
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    // From here on the view model's own fields are set in declaration order; a provider that
    // throws leaves the later fields null.
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAccountRepo(instance, accountRepoProvider.get());
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    injectActionableAlertRepo(instance, actionableAlertRepoProvider.get());
  }

  // These setters assign package-private fields directly, so the injector must stay in the view
  // model's package and the fields must not become private.
  public static void injectBiometricManager(SnapshotActivityViewModel instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectUserRepository(SnapshotActivityViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAccountRepo(SnapshotActivityViewModel instance,
      AccountRepo accountRepo) {
    instance.accountRepo = accountRepo;
  }

  public static void injectSnapshotSettingsRepo(SnapshotActivityViewModel instance,
      SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }

  // Like the other setters, this one neither checks nor copies the value.
  public static void injectPinRepo(SnapshotActivityViewModel instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectActionableAlertRepo(SnapshotActivityViewModel instance,
      ActionableAlertRepository actionableAlertRepo) {
    instance.actionableAlertRepo = actionableAlertRepo;
  }
}
