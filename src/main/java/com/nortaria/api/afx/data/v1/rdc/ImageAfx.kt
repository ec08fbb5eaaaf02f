/*
 * Describes one deposit image by its artifact, colour space, side and optional validations.
 */
package com.nortaria.api.afx.data.v1.rdc

data class ImageAfx @JvmOverloads constructor(
    val artifact: ArtifactAfx,
    val colorSpace: RemoteDepositImageColorspaceAfx,
    val side: RemoteDepositImageSideAfx,
    val validation: List<ValidationAfx>? = null
) {
    enum class RemoteDepositImageSideAfx {
        Front,
        Back
    }

    enum class RemoteDepositImageColorspaceAfx {
        Grayscale,
        Full
    }
}
