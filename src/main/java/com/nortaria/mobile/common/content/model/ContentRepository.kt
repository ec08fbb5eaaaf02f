/*
 * Contract for loading content areas for a path, looking up one cached item, posting an
 * interaction and clearing cached content; the suspending calls wrap their results in DataResult.
 */
package com.nortaria.mobile.common.content.model

import com.nortaria.api.DataResult

interface ContentRepository {

  suspend fun getContent(
      path: String,
      vararg contentAreaParams: Pair<ContentArea, Int>
  ): DataResult<List<ContentAreaPayloadModel>>

  suspend fun getContentPayloadModel(
      path: String,
      area: String,
      contentUid: String
  ): DataResult<ContentPayloadModel?>

  suspend fun postInteraction(
      instanceId: String?,
      contentUid: String?,
      interaction: String,
      destination: String?,
      platform: String
  ): DataResult<ContentSaveInstanceInteractionModel>

  fun clearCache()
}
