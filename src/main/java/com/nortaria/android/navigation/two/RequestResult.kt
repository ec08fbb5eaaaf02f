package com.nortaria.android.navigation.two

/**
 * An enum result value of a permission request after it has completed.
 */
enum class RequestResult {
    /**
     * If the permission request resulted in the permission being granted.
     */
    GRANTED,

    /**
     * If the permission request resulted in the user denying the permission, but can be requested again.
     */
    DENIED,

    /**
     * If the permission request resulted in the user permanently denying the permission and it cannot be requested again.
     */
    PERMANENTLY_DENIED,
}
