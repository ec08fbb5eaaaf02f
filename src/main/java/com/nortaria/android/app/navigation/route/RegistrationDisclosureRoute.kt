/*
 * Handles ShowRegistrationDisclosureAction by building the DisclosureActivity intent for the
 * registration disclosure; the action's contents are not used.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import com.nortaria.android.app.navigation.action.ShowRegistrationDisclosureAction
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.mobile.common.activity.DisclosureActivity

class RegistrationDisclosureRoute : ActivityRoute() {
  override fun <T> handlesAction(action: T): Boolean = action is ShowRegistrationDisclosureAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    // Both arguments are fixed, so every launch from this route builds the same intent no matter
    // which action instance arrives.
    return DisclosureActivity.newIntent(
        activity,
        "DisclosureRegistration",
        false
    )
  }
}
