package com.nortaria.base.buildInfo

import android.content.Context

/**
 * Returns the [FlavorType] for the current BuildVariant
 */
fun Context.getFlavorType(): FlavorType {
    // Any value other than "Production" or "Staging", including an empty string, maps to QA.
    return when (
        getString(R.string.flavor_type)
    ) {
        "Production" -> FlavorType.Production
        "Staging" -> FlavorType.Staging
        else -> FlavorType.QA
    }
}
