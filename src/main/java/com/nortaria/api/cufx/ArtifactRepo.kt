/*
 * Fetches check images for one transaction from the Artifact endpoint, decodes them into bitmaps
 * and caches the list per request key. getCheckImages builds that key from the image URL, then
 * takes a per-key mutex so concurrent calls for the same key make at most one network request and
 * later callers read the cache. generateCheckBitmapRequest wraps the key in an ArtifactMessage
 * filter that cufxApiService.artifacts sends. Both maps are shared by every caller of this
 * singleton and are guarded by synchronizing on the map itself.
 */
package com.nortaria.api.cufx

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactFilter
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.mobile.common.service.ServicesProvider
import com.nortaria.mobile.common.util.getAllQueryParameters
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArtifactRepo @Inject constructor(
    val cufxApiService: CufxApiService,
    val application: Application,
) {

    /**
     * One mutex per request key, created on first use and never removed.
     */
    private val checkImageMutexes = LinkedHashMap<String, Mutex>()
    /**
     * Decoded bitmaps per request key; an entry stays for the life of this singleton, including an
     * empty list.
     */
    private val checkImageCache = LinkedHashMap<String, List<Bitmap>>()

    suspend fun getCheckImages(checkImageUrl: String): DataResult<List<Bitmap>> {

        val uri = Uri.parse(checkImageUrl)
        // Without query parameters there is no account ID to build the key from, so this returns
        // an Error before touching the network.
        if(uri.getAllQueryParameters().isEmpty()) return DataResult.Error(Exception("Account ID is missing"))

        // The value of the last query parameter becomes the account ID and the last path segment
        // becomes the transaction ID, e.g. ".../checks/123?acct=9" gives
        // "transactionId=123&accountIdentifier=9"; with no path segment the transaction ID is
        // empty.
        val requestValue = requestValue(uri.getAllQueryParameters().last().second, uri.lastPathSegment ?: "")

        val requestMutex = synchronized(checkImageMutexes) { checkImageMutexes.getOrPut(requestValue) { Mutex() } }
        requestMutex.withLock {
            val cachedData = synchronized(checkImageCache) { checkImageCache[requestValue] }
            // Checked inside the lock so a caller that waited behind a fetch for the same key gets
            // the cached list instead of sending a second request.
            if(cachedData != null) return DataResult.Success(cachedData)

            val request = generateCheckBitmapRequest(requestValue)
            return try {
                val artifacts = cufxApiService.artifacts(request)
                val bitmapList = arrayListOf<Bitmap>()
                // Only artifacts named CheckImage, in any letter case, are kept; one whose bytes
                // are null or fail to decode is skipped.
                artifacts.filter { it.artifactName.equals("CheckImage", ignoreCase = true) }
                    .forEach { artifact ->
                        val bitmap = artifact.artifact?.toBitmap() ?: return@forEach
                        bitmapList.add(bitmap)
                    }
                    .also {
                        // Only a successful call is cached, so failures are retried on the next
                        // call.
                        synchronized(checkImageCache) { checkImageCache[requestValue] = bitmapList }
                    }
                DataResult.Success(bitmapList)
            } catch (e: Exception) {
                // A 500 response is treated as having no check images
                if (e is HttpException && e.code() == 500) DataResult.Success(emptyList()) else DataResult.Error(e)
            }
        }
    }

    private fun requestValue(accountId: String, transactionId: String): String {
        return "transactionId=$transactionId&accountIdentifier=$accountId"
    }

    private fun generateCheckBitmapRequest(requestValue: String): ArtifactMessage {
        val message = ArtifactMessage()
        message.messageContext = ServicesProvider.createMessageContext(application)
        message.artifactFilter = ArtifactFilter()
        val artifact = ArtifactId()
        val customData = CustomData()
        val valuePair = ValuePair()
        valuePair.name = "checkImage"
        valuePair.value = requestValue
        customData.add(valuePair)
        artifact.artifactIdKeyValueList = customData
        message.artifactFilter.artifactIdList = ArtifactIdList(listOf(artifact))
        return message
    }
}
