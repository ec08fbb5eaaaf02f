/*
 * Holds one process-wide Configuration built entirely from its default values.
 */
package com.nortaria.android.app

import com.nortaria.android.app.configuration.Configuration

object App {

  val configuration = Configuration()
}
