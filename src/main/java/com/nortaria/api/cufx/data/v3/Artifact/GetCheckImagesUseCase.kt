/*
 * Exposes check image loading as a callable use case that forwards the image URL to the artifact
 * repository unchanged.
 */
package com.nortaria.api.cufx.data.v3.Artifact

import android.graphics.Bitmap
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.ArtifactRepo
import javax.inject.Inject

class GetCheckImagesUseCase @Inject constructor(private val artifactRepo: ArtifactRepo) {
	suspend operator fun invoke(checkImageUrl: String): DataResult<List<Bitmap>> =
		artifactRepo.getCheckImages(checkImageUrl)
}
