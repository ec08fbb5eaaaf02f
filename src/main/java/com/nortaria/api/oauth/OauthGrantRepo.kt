package com.nortaria.api.oauth

import com.nortaria.api.oauth.models.OauthGrant

/** Storage to hold most recent oauth grant code */
class OauthGrantRepo(var oauthGrant: OauthGrant? = null) {
    /**
     * True only when a grant is stored and that grant carries a code.
     */
    val isSet: Boolean get() = oauthGrant != null && oauthGrant?.code != null
    fun clear() {
        oauthGrant = null
    }
}
