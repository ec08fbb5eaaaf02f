/*
 * Subclasses of the sealed Route say whether they handle an action, build its Activity result
 * input and launch it; companion helpers store and read one Parcelable argument under a single
 * fixed Bundle key.
 */
package com.nortaria.android.navigation.two

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * A navigation route.
 * @param TInput The Activity result input type.
 */
sealed class Route<TInput> {
    abstract fun <T> handlesAction(action: T): Boolean
    abstract fun <T: Activity, A> launch(activity: T, action: A)

    abstract fun <T> createInput(activity: Activity, action: T): TInput

    companion object {
        private const val ARGS_BUNDLE_KEY = "com.nortaria.android.navigation.Route"

        fun <T: Parcelable> bundleParcelableArgs(args: T): Bundle {
            return bundleOf(
                ARGS_BUNDLE_KEY to args,
            )
        }

        /**
         * Reads back what bundleParcelableArgs stored, giving null when the key is absent.
         */
        fun <T: Parcelable> Bundle.toArgs(): T? {
            return getParcelable(ARGS_BUNDLE_KEY)
        }
    }
}
