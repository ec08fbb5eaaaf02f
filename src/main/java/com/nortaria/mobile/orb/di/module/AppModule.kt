/*
 * Supplies application-level bindings derived from the one Application given to the constructor:
 * the Application and its Context, configuration, cookie handling, helper objects and activity
 * tracking. It also makes empty contributions that keep three multibound sets defined. Most
 * providers are @Singleton and run once per component on first request. The two open, unscoped
 * providers run again on every injection and can be overridden by subclasses.
 */
package com.nortaria.mobile.orb.di.module

import android.app.Application
import android.content.Context

import androidx.biometric.BiometricManager

import com.nortaria.android.app.App
import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.navigation.listeners.OnAppCreateListener
import com.nortaria.android.navigation.listeners.OnSessionEndListener
import com.nortaria.android.navigation.two.ForegroundActivityTracker
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.widget.WidgetInfo
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.sec.WebkitCookieManagerProxy
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

import javax.inject.Singleton

@Module
@ContributesTo(scope = AppScope::class)
open class AppModule(private val mApplication: Application) {

    /**
     * Reads App.configuration on first request and caches the result. If App.configuration is
     * later replaced, injected holders still see the first value.
     */
    @Provides
    @Singleton
    fun configuration(): Configuration = App.configuration

    /**
     * The Context binding is the Application itself, so singletons that keep it do not hold any
     * activity alive.
     */
    @Provides
    @Singleton
    fun applicationContext(): Context {
        return mApplication
    }

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return mApplication
    }

    @Provides
    @Singleton
    fun provideForegroundActivityTracker(application: Application): ForegroundActivityTracker {
        return ForegroundActivityTracker(application)
    }

    /**
     * Passes null as the cookie store argument and accepts every cookie. The also block installs
     * the result as the process-wide java.net default only when something first requests this
     * binding, so HTTP code that runs earlier still sees the prior default.
     */
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager {
        return WebkitCookieManagerProxy(
            mApplication,
            null,
            CookiePolicy.ACCEPT_ALL
        ).also { CookieHandler.setDefault(it) } // the web views share it (WebViewFragment)
    }

    @Provides
    @Singleton
    fun provideConfigHelper(application: Application): ConfigHelper {
        return ConfigHelper.getInstance(application.applicationContext)
    }

    /**
     * Unscoped and open: each injection calls UserRepository.getInstance again, and a subclass can
     * override this to supply another repository.
     */
    @Provides
    open fun provideUserRepository(context: Context): UserRepository {
        return UserRepository.getInstance(context)
    }

    /**
     * Unscoped as well, so BiometricManager.from runs on every injection rather than once per
     * component.
     */
    @Provides
    open fun provideBiometricManager(context: Context): BiometricManager {
        return BiometricManager.from(context)
    }

    @Provides
    @ElementsIntoSet
    fun provideWidgets(): Set<WidgetInfo> =
        setOf()

    /**
     * Keeps Set<OnAppCreateListener> injectable, possibly empty, when no other module contributes
     * a listener.
     */
    @Provides
    @ElementsIntoSet
    fun provideOnAppCreateListeners(): Set<OnAppCreateListener> =
        setOf()

    /**
     * Keeps Set<OnSessionEndListener> injectable, possibly empty, when no other module contributes
     * a listener.
     */
    @Provides
    @ElementsIntoSet
    fun provideOnSessionEndListeners(): Set<OnSessionEndListener> =
        setOf()
}
