package com.nortaria.android.app.scopes

/**
 * Object used to hold references to components (that know how to resolve their dependencies) for
 * scoped bindings
 */
object ComponentHolder {
  /**
   * Lookup goes by type, so holding two components of the same type, or none, makes component()
   * throw.
   */
  val components = mutableSetOf<Any>()

  /**
   * Gets a component.
   * - [T] - the type of the component to get
   * - returns the single held instance of [T]
   */
  inline fun <reified T> component(): T = components.filterIsInstance<T>().single()
}
