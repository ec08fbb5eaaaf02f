/*
 * Turns a LogoutAction into an intent for MainActivity that carries the configured logout URL;
 * nothing in the action itself is read.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import com.nortaria.android.app.navigation.action.LogoutAction
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.activity.MainActivity

class LogoutRoute : ActivityRoute() {
  override fun <T> handlesAction(action: T): Boolean = action is LogoutAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    val logoutUrl = ConfigHelper.getInstance(activity).logoutUrl
    return Intent(activity, MainActivity::class.java)
      .apply {
        putExtra("EXTRA_ROUTE", logoutUrl)
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, finishing the activities
        // above it and handing it this intent instead of creating a new instance; NO_ANIMATION
        // suppresses the transition.
        flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_NO_ANIMATION
      }
  }
}
