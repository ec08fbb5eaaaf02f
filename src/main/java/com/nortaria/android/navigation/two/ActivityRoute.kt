/*
 * Launches a route by starting an activity with the Intent createInput builds.
 */
package com.nortaria.android.navigation.two

import android.app.Activity
import android.content.Intent

public abstract class ActivityRoute : Route<Intent>() {
	override fun <T : Activity, A : Any?> launch(activity: T, action: A) {
		activity.startActivity(createInput(activity, action))
	}
}
