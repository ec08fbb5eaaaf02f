/*
 * Reports whether the app may post notifications and can open this app's system notification
 * settings. enableNotifications returns at once when notifications are already enabled. Otherwise
 * it adds a lifecycle observer and then opens the settings screen. The suspended caller gets its
 * EnableResult once a pause has been followed by a resume, or when the owner is destroyed.
 */
package com.nortaria.android.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotificationManager(
    val context: Context,
    val lifecycleOwner: LifecycleOwner
) {

    val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    suspend fun enableNotifications(): EnableResult {
        return suspendCoroutine { continuation ->
            if (areNotificationsEnabled) {
                continuation.resume(EnableResult.Enabled)
                return@suspendCoroutine
            }
            // The observer is added before opening settings so that it sees the pause caused by
            // leaving the app. When it is added, the lifecycle replays events up to the current
            // state, so an already resumed owner delivers an onResume right away.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Set once the app leaves the foreground for the settings screen
                private var wasBackgrounded: Boolean = false

                override fun onResume(owner: LifecycleOwner) {
                    // A resume with no earlier pause, such as the replayed one, is ignored.
                    if (wasBackgrounded) {
                        // The observer is removed before resuming, so a later resume or destroy
                        // cannot resume the continuation a second time, which would throw
                        // IllegalStateException.
                        removeObserver()
                        if (areNotificationsEnabled) {
                            continuation.resume(EnableResult.Enabled)
                        } else {
                            continuation.resume(EnableResult.DidNotEnableResult)
                        }
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    wasBackgrounded = true
                }

                // Destruction before the user returns ends the wait with UnexpectedResult.
                override fun onDestroy(owner: LifecycleOwner) {
                    removeObserver()
                    continuation.resume(EnableResult.UnexpectedResult)
                }

                private fun removeObserver() {
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            })

            showNotificationSettings()
        }

    }

    sealed class EnableResult {
        object Enabled: EnableResult()
        object DidNotEnableResult: EnableResult()
        object UnexpectedResult: EnableResult()
    }

    fun showNotificationSettings() {
        val intent: Intent
        // From API 26 the per-app notification settings screen is addressed by a package extra;
        // older versions open the app details screen through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent= Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${context.packageName}")
            intent.data = uri
        }
        context.startActivity(intent)
    }
}
