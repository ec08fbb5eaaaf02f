package com.nortaria.android.navigation.two

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers [DefaultActivityLifecycleCallbacks] on the provided [Application] so we can track
 * the current foreground [Activity].
 */
public class ForegroundActivityTracker(
    application: Application,
) {

	/**
	 * Set on create, start and resume, and cleared when that activity is destroyed, so a paused or
	 * stopped activity is still there for the created and started helpers.
	 */
	private var _foregroundActivity: Activity? = null

	public val foregroundActivity: Activity?
		get() = _foregroundActivity

	/**
	 * The callbacks stay registered on the application for as long as it lives, since nothing here
	 * unregisters them.
	 */
	init {
		application.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks {
			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
				_foregroundActivity = activity
			}

			override fun onActivityStarted(activity: Activity) {
				_foregroundActivity = activity
			}

			override fun onActivityResumed(activity: Activity) {
				_foregroundActivity = activity
			}

			override fun onActivityDestroyed(activity: Activity) {
				if (_foregroundActivity === activity) {
					_foregroundActivity = null
				}
			}
		})
	}
}
