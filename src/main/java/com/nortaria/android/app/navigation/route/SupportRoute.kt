/*
 * Turns a ShowSupportAction into an intent that opens MainActivity at the support contact page
 * under the EXTRA_ROUTE key.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import com.nortaria.android.app.navigation.action.ShowSupportAction
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.activity.MainActivity

class SupportRoute : ActivityRoute() {
  override fun <T> handlesAction(action: T): Boolean = action is ShowSupportAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    // Plain string concatenation, so /Contact is appended exactly as written to whatever
    // platformBaseUrl the config holds.
    val url = ConfigHelper.getInstance(activity).platformBaseUrl + "/Contact"
    return Intent(activity, MainActivity::class.java)
      .apply { putExtra("EXTRA_ROUTE", url) }
  }
}
