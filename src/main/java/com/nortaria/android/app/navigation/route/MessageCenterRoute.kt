/*
 * Turns a ShowMessageCenterAction into an intent that opens MainActivity with the message center
 * URL from ConfigHelper under the EXTRA_ROUTE key.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import com.nortaria.android.app.navigation.action.ShowMessageCenterAction
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.activity.MainActivity

class MessageCenterRoute : ActivityRoute() {
  override fun <T> handlesAction(action: T): Boolean = action is ShowMessageCenterAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    val messageCenterUrl = ConfigHelper.getInstance(activity).messageCenterUrl
    // No flags are set, so unlike LogoutRoute this does not clear activities above an existing
    // MainActivity.
    return Intent(activity, MainActivity::class.java)
      .apply { putExtra("EXTRA_ROUTE", messageCenterUrl) }
  }
}
