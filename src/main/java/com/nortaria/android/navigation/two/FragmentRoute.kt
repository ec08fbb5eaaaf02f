/*
 * Adds a fragment of the given class to the activity's fragment container in one transaction,
 * passing a Bundle from createInput as its arguments.
 */
package com.nortaria.android.navigation.two

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit

import com.nortaria.android.navigation.R

public abstract class FragmentRoute(
    private val fragmentClass: Class<out Fragment>
) : Route<Bundle>() {
	override fun <T : Activity, A : Any?> launch(activity: T, action: A) {
		// Throws IllegalArgumentException for an activity that is not a FragmentActivity; the
		// smart cast gives access to supportFragmentManager.
		require(activity is FragmentActivity)

		checkNotNull(activity.findViewById<FragmentContainerView>(R.id.fragment_container)) {
			"Activities using FragmentRoutes must include the merge_fragment_container.xml layout in their view hierarchy."
		}

		activity.supportFragmentManager.commit {
			setReorderingAllowed(true)

			val bundle = createInput(activity, action)

			// add keeps any fragments already in the container.
			add(R.id.fragment_container, fragmentClass, bundle)
		}
	}
}
