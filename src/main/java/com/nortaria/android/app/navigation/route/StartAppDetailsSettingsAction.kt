/*
 * Stateless marker action that AppDetailsSettingsRoute matches to open the app's system settings
 * page.
 */
package com.nortaria.android.app.navigation.route

object StartAppDetailsSettingsAction
