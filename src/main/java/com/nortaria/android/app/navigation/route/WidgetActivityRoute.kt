/*
 * Turns a StartWidgetAction into an intent for WidgetRouteActivity, copying its title and
 * widgetAction into WidgetRouteActivity.Args and packing them into the extras via
 * Route.bundleParcelableArgs.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import com.nortaria.android.app.navigation.WidgetRouteActivity
import com.nortaria.android.app.navigation.action.StartWidgetAction
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.android.navigation.two.Route

class WidgetActivityRoute : ActivityRoute() {
  override fun <T> handlesAction(action: T): Boolean = action is StartWidgetAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    // Rejects other action types with IllegalArgumentException and smart-casts action for the
    // field reads below.
    require(action is StartWidgetAction)
    return WidgetRouteActivity.Args(
        title = action.title,
        widgetAction = action.widgetAction
    ).let {
      // NEW_TASK starts the activity in a task matching its affinity; CLEAR_TOP finishes any
      // activities above an existing WidgetRouteActivity there.
      Intent(activity, WidgetRouteActivity::class.java)
        .putExtras(Route.bundleParcelableArgs(it))
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }
}
