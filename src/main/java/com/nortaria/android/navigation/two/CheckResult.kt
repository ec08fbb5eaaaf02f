/*
 * Enumerates one granted and two denied outcomes of a check.
 */
package com.nortaria.android.navigation.two

public enum class CheckResult {
	GRANTED,
	DENIED_MAKE_REQUEST,
	DENIED_SHOW_RATIONALE,
}
