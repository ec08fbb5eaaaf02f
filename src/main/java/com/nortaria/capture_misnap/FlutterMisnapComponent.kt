/*
 * Contributed to the AppScope component through Anvil, so that NortariaCaptureMisnapPlugin can
 * receive field injection.
 */
package com.nortaria.capture_misnap

import com.nortaria.android.app.scopes.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface FlutterMisnapComponent {
    fun inject(nortariaCaptureMisnapPlugin: NortariaCaptureMisnapPlugin)
}
