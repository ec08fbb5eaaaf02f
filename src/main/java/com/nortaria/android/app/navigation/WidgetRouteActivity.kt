/*
 * Opens a widget action's route: the intent extras carry an Args holding a toolbar title and a
 * parcelable action. The tracker and route set come from the single AppComponent, and a
 * RouteService built from them launches the action once the activity has started. Injection must
 * come before the service is built, because both fields are lateinit.
 */
package com.nortaria.android.app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.navigation.two.ForegroundActivityTracker
import com.nortaria.android.navigation.two.Route
import com.nortaria.android.navigation.two.Route.Companion.toArgs
import com.nortaria.android.navigation.two.RouteService
import com.nortaria.mobile.common.activity.BaseWidgetActivity
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.di.component.AppComponent
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Launches the route for the widget action given in [Args] once the activity is started.
 */
class WidgetRouteActivity : BaseWidgetActivity() {

  @Inject
  lateinit var foregroundActivityTracker: ForegroundActivityTracker

  @Inject
  lateinit var routes: Set<@JvmSuppressWildcards Route<*>>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.widget_route_activity_main)

    // single throws if no component, or more than one, is an AppComponent.
    ComponentHolder.components.single { it is AppComponent }
      .let { it as AppComponent }
      .inject(activity = this)

    // Throws IllegalStateException when the intent has no extras or toArgs yields null.
    val args = checkNotNull(intent.extras?.toArgs<Args>())

    setupToolbarAndDrawer(ToolbarInfo(args.title, ToolbarButtonInfo.LeftButton.DRAWER))
    val routeService = RouteService(foregroundActivityTracker, routes, this)

    // The block is deferred until the lifecycle is at least STARTED, so routing never runs during
    // onCreate itself.
    lifecycleScope.launchWhenStarted {
      launch { routeService.launch(args.widgetAction) }
    }
  }

  override fun provideFragment(): Fragment? = null

  @Parcelize
  data class Args(
    val title: String,
    val widgetAction: Parcelable,
  ) : Parcelable
}
