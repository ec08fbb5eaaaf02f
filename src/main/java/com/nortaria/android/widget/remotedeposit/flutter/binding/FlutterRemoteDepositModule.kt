/*
 * Dagger module, contributed to the app scope, that adds the remote-deposit route and two widget
 * entries to app-wide multibound sets.
 */
package com.nortaria.android.widget.remotedeposit.flutter.binding

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.navigation.two.Route
import com.nortaria.android.widget.WidgetInfo
import com.nortaria.android.widget.remotedeposit.flutter.service.FlutterRemoteDepositRoute
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
@ContributesTo(AppScope::class)
class FlutterRemoteDepositModule {
    /**
     * ElementsIntoSet merges every element of the returned set into the shared Set<Route<*>>
     * instead of adding the set as a single element.
     */
    @Provides
    @ElementsIntoSet
    fun provideRoutes(): Set<Route<*>> {
        return setOf(FlutterRemoteDepositRoute())
    }

    @Provides
    @ElementsIntoSet
    fun provideWidgets(): Set<WidgetInfo> {
        return setOf(
            WidgetInfo(
                "RemoteDeposit",
            ),
            WidgetInfo(
                "RDCV2",
            ),
        )
    }
}
