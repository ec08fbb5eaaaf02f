/*
 * Pairs a list of deposit IDs with a required choice of which image data to include when those
 * deposits are read.
 */
package com.nortaria.api.afx.data.v1.rdc

data class RemoteDepositFilterAfx(
	val remoteDepositIdList: RemoteDepositIdListAfx,
	val includeImageOnRead: IncludeImageOnReadAfx,
) {

	enum class IncludeImageOnReadAfx {
		ArtifactIdOnly,
		FrontImage,
		BackImage,
		BothFrontBackImage,
	}

}
