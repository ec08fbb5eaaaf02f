/*
 * Loads content from the Afx service and caches the mapped areas per path. getContent fills the
 * cache on its first successful call for a path. getContentPayloadModel searches only that cache,
 * so it finds nothing until getContent has loaded the same path. clearCache forces the next
 * getContent back to the network.
 */
package com.nortaria.mobile.common.content.model

import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class ContentRepositoryDefault @Inject constructor(
    private val afxService: AfxService
) : ContentRepository {
  /**
   * The key is the path alone; the requested areas and counts are not part of it.
   */
  private val cacheMap = ConcurrentHashMap<String, List<ContentAreaPayloadModel>>()

  override suspend fun getContentPayloadModel(
      path: String,
      area: String,
      contentUid: String
  ): DataResult<ContentPayloadModel?> = when {
    // Nothing is fetched here. The area is uppercased for ContentArea.valueOf, so "top_ribbon"
    // matches TOP_RIBBON. An unknown name throws IllegalArgumentException, which is swallowed and
    // ends in the not-found error.
    cacheMap.containsKey(path) -> {
      try {
        // The return inside the inline forEach exits the function with the first matching payload.
        cacheMap[path]?.forEach { areaPayloadModel ->
          if (areaPayloadModel.area == ContentArea.valueOf(area.uppercase())) {
            areaPayloadModel.payloads.firstOrNull { contentPayload ->
              contentPayload.contentUid == contentUid
            }?.let { contentPayload ->
              return DataResult.Success(contentPayload)
            }
          }
        }
      } catch (ex: IllegalArgumentException) {
        Unit
      }
      DataResult.Error(Exception("Could not find ContentPayloadModel!"))
    }
    else -> DataResult.Error(Exception("Could not find ContentPayloadModel!"))
  }

  override suspend fun getContent(
      path: String,
      vararg contentAreaParams: Pair<ContentArea, Int>
  ): DataResult<List<ContentAreaPayloadModel>> {
    // Empty params are rejected before the cache is read. A cached path is returned even if the
    // requested areas differ from those that filled it.
    return if (contentAreaParams.isNotEmpty()) {
      if (cacheMap.containsKey(path)) {
        cacheMap[path]?.let {
          return DataResult.Success(it)
        }
      }
      try {
        val afxAreaContentParams = contentAreaParams.map {
          AfxContentAreaContentParameter(it.first.toApiModel(), it.second)
        }
        val params = AfxContentFindAreaInstancesRequest(
            afxAreaContentParams,
            path,
            "application/json"
        )
        val response = afxService.getContentAreaInstances(params)
        val payload = response.body()
        if (response.isSuccessful && payload != null) {
          // Areas with no payloads are dropped before caching, and a failed response leaves the
          // cache untouched.
          val mapped = payload.areaPayloads.filter { it.payloads.isNotEmpty() }
              .map { it.toModel() }
          cacheMap[path] = mapped
          DataResult.Success(mapped)
        } else {
          DataResult.Error(Exception("There was an error retrieving Content!"))
        }
      } catch (ex: Exception) {
        DataResult.Error(ex)
      }
    } else {
      DataResult.Error(Exception("Must specify a areaContentParameters when requesting content!"))
    }
  }

  /**
   * Not cached; every call reaches the service, and only the response's destinationUrl is kept.
   */
  override suspend fun postInteraction(
      instanceId: String?,
      contentUid: String?,
      interaction: String,
      destination: String?,
      platform: String
  ): DataResult<ContentSaveInstanceInteractionModel> {
    try {
      val params = AfxContentSaveInstanceInteractionRequest(
          instanceId = instanceId,
          contentUid = contentUid,
          interaction = interaction,
          destination = destination,
          platform = platform
      )
      val response = afxService.saveContentInstanceInteraction(params)
      val payload = response.body()
      return if (response.isSuccessful && payload != null) {
        DataResult.Success(payload.toModel())
      } else DataResult.Error(Exception("There was an error posting Interaction!"))
    } catch (ex: Exception) {
      return DataResult.Error(ex)
    }
  }

  override fun clearCache() {
    cacheMap.clear()
  }
}
