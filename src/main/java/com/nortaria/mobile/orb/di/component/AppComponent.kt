/*
 * Declares the application-wide Dagger graph: Anvil merges into it every module and component
 * interface contributed to AppScope, on top of the listed modules, and Dagger generates the
 * implementation. AppModule takes an Application in its constructor, so Dagger cannot create it,
 * and the generated builder must be handed an AppModule instance. Screens, view models and helpers
 * that are not built by Dagger call one of the inject overloads to have their injected members
 * filled from this graph. The three factory accessors hand presenter factories to code that pulls
 * from the graph directly.
 */
package com.nortaria.mobile.orb.di.component

import anvil.module.com.nortaria.mobile.orb.di.component.AppComponentAnvilModule

import com.nortaria.android.app.navigation.NavigationComponent
import com.nortaria.android.app.navigation.NavigationModule
import com.nortaria.android.app.navigation.WidgetRouteActivity
import com.nortaria.android.app.navigation.route.RouteModule
import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.biometrics.BiometricOptInActivity
import com.nortaria.android.biometrics.BiometricPromptActivity
import com.nortaria.android.data.token.TokenComponent
import com.nortaria.android.data.token.TokenModule
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingActivity
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingFragment
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter
import com.nortaria.android.digitalid.verification.DigitalIdVerificationFragment
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter
import com.nortaria.android.flutter.FlutterModule
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule
import com.nortaria.api.ApiProviders
import com.nortaria.api.interceptors.OAuthInterceptor
import com.nortaria.capture_misnap.FlutterMisnapComponent
import com.nortaria.misnap.MisnapRemoteDepositCaptureModule
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel
import com.nortaria.mobile.common.onboarding.snapshot.viewmodel.SnapshotOnboardingActivityViewModel
import com.nortaria.mobile.common.pin.view.PinOptInActivity
import com.nortaria.mobile.common.pin.view.PinPromptActivity
import com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel
import com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel
import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel
import com.nortaria.mobile.common.settings.SettingsFragmentViewModel
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsActivity
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter
import com.nortaria.mobile.common.settings.pin.PinSettingsActivityViewModel
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsActivityViewModel
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityViewModel
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.webview.ExternalWebViewActivity
import com.nortaria.mobile.common.webview.WebViewFragment
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.activity.MainActivity
import com.nortaria.mobile.orb.activity.MainActivityViewModel
import com.nortaria.mobile.orb.activity.StarterActivity
import com.nortaria.mobile.orb.activity.StarterActivityViewModel
import com.nortaria.mobile.orb.di.module.ApiModule
import com.nortaria.mobile.orb.di.module.AppModule
import com.nortaria.mobile.orb.util.WebViewToolbarUtils
import com.nortaria.mobile.widgets.accounts.AccountDetailActivityViewModel
import com.nortaria.mobile.widgets.accounts.AccountDetailFragment
import com.nortaria.mobile.widgets.accounts.AccountListActivity
import com.nortaria.mobile.widgets.accounts.AccountListActivityViewModel
import com.nortaria.mobile.widgets.accounts.AccountListFragment
import com.nortaria.mobile.widgets.accounts.AccountListFragmentViewModel
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailFragmentViewModel
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailFragmentViewModel
import com.nortaria.mobile.widgets.authentication.AuthWebViewFragment
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity
import com.nortaria.mobile.widgets.remotedeposit.DepositCheckFragment
import com.nortaria.token_service.FlutterTokenComponent
import com.squareup.anvil.annotations.MergeComponent

import dagger.Component

import javax.inject.Singleton

/**
 * The explicit module list and the Anvil merge feed one graph. Dagger rejects two different
 * modules binding the same key as a duplicate binding, so a new binding should be supplied by just
 * one module.
 */
@MergeComponent(AppScope::class)
@Component(
    modules = [
        ApiProviders::class,
        MisnapRemoteDepositCaptureModule::class,
        FlutterModule::class,
        NavigationModule::class,
        TokenModule::class,
        ApiModule::class,
        AppModule::class,
        RouteModule::class,
        FlutterRemoteDepositModule::class,
        AppComponentAnvilModule::class
    ]
)
@Singleton
interface AppComponent : FlutterTokenComponent,
                         NavigationComponent,
                         TokenComponent,
                         FlutterMisnapComponent {
    fun inject(activity: WidgetRouteActivity)
    fun inject(activity: DigitalIdOnboardingActivity)
    fun inject(biometricPromptActivity: BiometricPromptActivity)
    fun inject(biometricOptInActivity: BiometricOptInActivity)
    fun inject(depositCheckFragment: DepositCheckFragment)
    fun inject(digitalIdOnboardingFragment: DigitalIdOnboardingFragment)
    fun inject(digitalIdVerificationFragment: DigitalIdVerificationFragment)
    /**
     * The interceptor passed here is not created by this graph; only its injected members come
     * from it, and any that are read before this call are still unset.
     */
    fun inject(oAuthInterceptor: OAuthInterceptor)
    fun inject(activity: BaseOrbActivity)
    fun inject(contentActivityViewModel: ContentActivityViewModel)
    fun inject(interstitialActivityViewModel: InterstitialActivityViewModel)
    fun inject(snapshotOnboardingActivityViewModel: SnapshotOnboardingActivityViewModel)
    fun inject(pinOptInActivity: PinOptInActivity)
    fun inject(pinPromptActivity: PinPromptActivity)
    fun inject(pinOptInActivityViewModel: PinOptInActivityViewModel)
    fun inject(pinPromptActivityViewModel: PinPromptActivityViewModel)
    fun inject(methodAndDateBottomSheetViewModel: MethodAndDateBottomSheetViewModel)
    fun inject(payeeViewModel: PayeeViewModel)
    fun inject(quickBillPayActivityViewModel: QuickBillPayActivityViewModel)
    fun inject(settingsFragmentViewModel: SettingsFragmentViewModel)
    fun inject(digitalIdSettingsActivity: DigitalIdSettingsActivity)
    fun inject(pinSettingsActivityViewModel: PinSettingsActivityViewModel)
    fun inject(snapshotSettingsActivityViewModel: SnapshotSettingsActivityViewModel)
    fun inject(activity: SnapshotActivity)
    fun inject(snapshotActivityViewModel: SnapshotActivityViewModel)
    fun inject(drawerUtils: DrawerUtils)
    fun inject(externalWebViewActivity: ExternalWebViewActivity)
    fun inject(webViewFragment: WebViewFragment)
    /**
     * Android creates the application object itself, so members injection is the way this graph
     * reaches it, and it can only happen once the component has been built.
     */
    fun inject(application: MainApplication)
    fun inject(activity: MainActivity)
    fun inject(mainActivityViewModel: MainActivityViewModel)
    fun inject(activity: StarterActivity)
    fun inject(starterActivityViewModel: StarterActivityViewModel)
    fun inject(webViewToolbarUtils: WebViewToolbarUtils)
    fun inject(accountDetailActivityViewModel: AccountDetailActivityViewModel)
    fun inject(accountDetailFragment: AccountDetailFragment)
    fun inject(accountListActivity: AccountListActivity)
    fun inject(accountListActivityViewModel: AccountListActivityViewModel)
    fun inject(accountListFragment: AccountListFragment)
    fun inject(accountListFragmentViewModel: AccountListFragmentViewModel)
    fun inject(accountDetailFragmentViewModel: AccountDetailFragmentViewModel)
    fun inject(transactionDetailFragmentViewModel: TransactionDetailFragmentViewModel)
    fun inject(authWebViewFragment: AuthWebViewFragment)
    fun inject(activity: InterimAuthenticationActivity)

    /**
     * These accessors return the bound factories for the three digital ID presenters to any code
     * holding the component, without that code being member-injected itself. Whether repeated
     * calls return one shared factory depends on how each factory is bound.
     */
    fun digitalIdOnboardingFactory(): DigitalIdOnboardingPresenter.Factory
    fun digitalIdVerificationFactory(): DigitalIdVerificationPresenter.Factory
    fun digitalIdSettingsFactory(): DigitalIdSettingsPresenter.Factory
}
