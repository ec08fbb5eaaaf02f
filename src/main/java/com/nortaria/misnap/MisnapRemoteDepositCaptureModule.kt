/*
 * Dagger module that contributes one MisnapRemoteDepositCaptureRoute to the app's multibound
 * Set<Route<*>>; @ElementsIntoSet adds each element of the returned set rather than the set
 * itself.
 */
package com.nortaria.misnap

import com.nortaria.android.navigation.two.Route

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Adds the MiSnap check capture to the app's routes, where StartRemoteDepositCaptureAction finds it.
 */
@Module
class MisnapRemoteDepositCaptureModule {
    @Provides
    @ElementsIntoSet
    fun provideRoutes(): Set<Route<*>> {
        return setOf(MisnapRemoteDepositCaptureRoute())
    }
}
