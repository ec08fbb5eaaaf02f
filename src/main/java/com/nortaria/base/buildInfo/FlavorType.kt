/*
 * A closed set of build flavors, each a singleton object chosen by getFlavorType.
 */
package com.nortaria.base.buildInfo

sealed class FlavorType {
    object Production : FlavorType()
    object Staging : FlavorType()
    object QA : FlavorType()
}
