/*
 * Serves Picasso image requests for URIs with the "artifact" scheme by asking the CUFX artifact
 * service for one artifact and turning its payload into a bitmap. The URI becomes a single
 * key-value filter inside an ArtifactMessage carrying the app's message context. The service's
 * first result is Base64-decoded and then decoded as an image. The work runs in runBlocking, so
 * Picasso's calling thread waits for the service call.
 */
package com.nortaria.api.picasso

import android.app.Application
import android.graphics.BitmapFactory
import android.util.Base64
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactFilter
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.mobile.common.service.ServicesProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import kotlinx.coroutines.runBlocking

class ArtifactHandler(
  val cufxApiService: CufxApiService,
  val application: Application
) : RequestHandler() {

  override fun canHandleRequest(data: Request): Boolean {
    // Any other scheme is left to Picasso's other request handlers.
    return data.uri.scheme == "artifact"
  }

  override fun load(
    request: Request,
    networkPolicy: Int
  ): Result = runBlocking {
    val uri = request.uri
    // The URI host is the artifact id key, the first path segment its value
    val host = uri.host
    val artifactMsg = ArtifactMessage()
    artifactMsg.messageContext = ServicesProvider.createMessageContext(application)
    val artifactFilter = ArtifactFilter()
    val artifactId = ArtifactId()
    val custom = CustomData()
    val vp = ValuePair()
    vp.name = host
    val pathSegments = uri.pathSegments
    if (pathSegments.size > 0) {
      vp.value = pathSegments[0]
    }
    custom.add(vp)
    artifactId.artifactIdKeyValueList = custom
    artifactFilter.artifactIdList = ArtifactIdList(listOf(artifactId))
    artifactMsg.artifactFilter = artifactFilter
    val artifacts = cufxApiService.artifacts(artifactMsg)
    // Only the first returned artifact is read; its artifact text is decoded with flag 0,
    // Base64.DEFAULT.
    val bytes = Base64.decode(artifacts[0].artifact, 0)
    val artifactBitMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    return@runBlocking Result(artifactBitMap, Picasso.LoadedFrom.NETWORK)
  }
}
