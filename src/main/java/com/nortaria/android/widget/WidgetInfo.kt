/*
 * Identifies a widget by id and marks whether it needs an action.
 */
package com.nortaria.android.widget

data class WidgetInfo(val id: String, val requiresWidgetAction: Boolean = false)
