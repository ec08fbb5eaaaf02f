/*
 * Maps a StartAppDetailsSettingsAction to an intent that opens this app's page in the system
 * settings, launched through the StartActivityForResult contract so the caller receives an
 * ActivityResult.
 */
package com.nortaria.android.app.navigation.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.nortaria.android.navigation.two.ActivityResultRoute

class AppDetailsSettingsRoute : ActivityResultRoute<Intent, ActivityResult>(
    activityResultContract = ActivityResultContracts.StartActivityForResult()
) {
  override fun <T> handlesAction(action: T): Boolean = action is StartAppDetailsSettingsAction
  override fun <T> createInput(activity: Activity, action: T): Intent {
    require(action is StartAppDetailsSettingsAction)
    // For package name com.example.app the URI is package:com.example.app, which tells the
    // settings screen which app to show.
    val uri = Uri.parse("package:${activity.packageName}")
    return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
  }
}
