/*
 * Reports whether the PopinVideo class can be loaded at runtime; the lookup runs once, lazily,
 * then is cached.
 */
package com.nortaria.android

object Build {
  @JvmStatic
  val isPopinVideoIncluded: Boolean by lazy {
    hasOnClasspath("com.financialtown.ft_sdk.PopinVideo")
  }

  private fun hasOnClasspath(className: String): Boolean {
    return try {
      Class.forName(className)
      true
    } catch (e: ClassNotFoundException) {
      false
    }
  }
}
