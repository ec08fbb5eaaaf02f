/*
 * Adds this feature's app-start hooks to the shared OnAppCreateListener set; an empty set under
 * @ElementsIntoSet contributes none.
 */
package com.nortaria.android.flutter

import com.nortaria.android.navigation.listeners.OnAppCreateListener
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class FlutterModule {
    companion object {
        /**
         * Flutter screens start their own engine when they open (NortariaFlutterFragmentActivity),
         * so nothing has to run when the app is created.
         */
        @Provides
        @ElementsIntoSet
        @JvmStatic
        fun provideInitializers(): Set<OnAppCreateListener> = setOf()
    }
}
