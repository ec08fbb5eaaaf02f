/*
 * Decodes Base64 artifact text into the bytes of a CUFX Artifact.
 */
package com.nortaria.api.afx.data.v1.rdc

import android.util.Base64
import com.nortaria.api.cufx.data.v3.Artifact.Artifact

data class ArtifactAfx(
    val artifact: String
) {
    fun toCUFXArtifact() = Artifact().apply {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        artifact = Base64.decode(this@ArtifactAfx.artifact, Base64.NO_WRAP)
    }
}
