/*
 * Looks up widgets in a set by id, and a null id matches none.
 */
@file:JvmName("WidgetInfoKt")

package com.nortaria.android.widget

fun Set<WidgetInfo>.includes(id: String?) = any { it.id == id }

fun Set<WidgetInfo>.findFirstOrNullById(id: String?) = firstOrNull { it.id == id }
