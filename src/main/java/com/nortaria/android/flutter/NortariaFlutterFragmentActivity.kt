/*
 * Builds launch intents that carry an ordered list of routes as an extra, and the activity reads
 * that list back for its engine when it starts. A missing extra reads as an empty list.
 */
package com.nortaria.android.flutter

import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterFragmentActivity

/**
 * The app's host for Flutter screens. Each launch gets a new engine, which shows the routes that
 * the intent asks for, in order.
 */
class NortariaFlutterFragmentActivity : FlutterFragmentActivity() {

    /** The routes that this screen's engine was asked to push. */
    override fun getRoutes(): List<String> = intent.getStringArrayListExtra(EXTRA_ROUTES).orEmpty()

    /**
     * Internal constructor, so code outside this module starts a builder through withNewEngine.
     */
    class NewEngineIntentBuilder internal constructor() {
        private val routes = ArrayList<String>()

        fun pushRoute(route: String): NewEngineIntentBuilder = apply { routes.add(route) }

        // If no route was pushed, the extra holds an empty list, which getRoutes returns as it is.
        fun build(context: Context): Intent =
            Intent(context, NortariaFlutterFragmentActivity::class.java)
                .putStringArrayListExtra(EXTRA_ROUTES, routes)
    }

    companion object {
        private const val EXTRA_ROUTES = "com.nortaria.android.flutter.ROUTES"

        @JvmStatic
        fun withNewEngine(): NewEngineIntentBuilder = NewEngineIntentBuilder()
    }
}
