package com.nortaria.android.navigation.two

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Defines a default implementation for [Application.ActivityLifecycleCallbacks] that is for
 * consumers who don't want to implement all functions every time.
 */
public interface DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
	/**
	 * Every callback is an empty no-op, so implementers override only the lifecycle events they
	 * care about.
	 */
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
	override fun onActivityStarted(activity: Activity) {}
	override fun onActivityResumed(activity: Activity) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	override fun onActivityDestroyed(activity: Activity) {}
}
