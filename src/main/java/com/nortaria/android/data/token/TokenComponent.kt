/*
 * Exposes the app-scoped AccessTokenProvider binding to holders of this component.
 */
package com.nortaria.android.data.token

import com.nortaria.android.app.scopes.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface TokenComponent {
    fun accessTokenProvider(): AccessTokenProvider
}
