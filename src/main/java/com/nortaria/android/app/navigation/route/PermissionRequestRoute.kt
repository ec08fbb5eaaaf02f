/*
 * Requests the single runtime permission named by a RequestPermissionAction and yields true if it
 * was granted, false otherwise.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.nortaria.android.navigation.action.RequestPermissionAction
import com.nortaria.android.navigation.two.ActivityResultRoute

class PermissionRequestRoute : ActivityResultRoute<String, Boolean>(
    activityResultContract = ActivityResultContracts.RequestPermission()
) {
  override fun <T> handlesAction(action: T): Boolean = action is RequestPermissionAction
  override fun <T> createInput(activity: Activity, action: T): String {
    // Throws IllegalArgumentException for an action that handlesAction would reject, and
    // smart-casts action so its permission can be read.
    require(action is RequestPermissionAction)
    return action.permission
  }
}
