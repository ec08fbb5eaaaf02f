package com.nortaria.mobile.orb.dialog

import java.net.URL

/**
 * An interface that defines the behaviour of an activity that changes the environment prefix
 */
interface OnEnvironmentSelectedListener {
  /** Notifies that the user has selected an environment by its url prefix. */
  fun onEnvironmentPrefixSelected(environmentUrlPrefix: String)

  /** Notifies that the user has selection a custom environment from the environment selection. */
  fun onCustomEnvironmentSelected(environmentUrl: URL)
}
