/*
 * Requests several runtime permissions at once for a RequestMultiplePermissionsAction; the result
 * maps each requested permission name to whether it was granted.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.nortaria.android.navigation.action.RequestMultiplePermissionsAction
import com.nortaria.android.navigation.two.ActivityResultRoute

class MultiplePermissionsRequestRoute : ActivityResultRoute<Array<String>, Map<String, Boolean>>(
    activityResultContract = ActivityResultContracts.RequestMultiplePermissions()
) {
  override fun <T> handlesAction(action: T): Boolean = action is RequestMultiplePermissionsAction
  override fun <T> createInput(activity: Activity, action: T): Array<String> {
    // Throws IllegalArgumentException for any other action type and smart-casts action so its
    // permissions list can be read.
    require(action is RequestMultiplePermissionsAction)
    return action.permissions.toTypedArray()
  }
}
