/*
 * Calls NortariaAfxService and maps the HTTP response or any thrown exception into a DataResult.
 */
package com.nortaria.api.afx

import com.nortaria.api.DataResult
import com.nortaria.api.afx.models.VertifiRDCAccountAfx
import javax.inject.Inject

class VertifiRdcRepositoryDefault @Inject constructor(
    private val nortariaAfxService: NortariaAfxService
) : VertifiRdcRepository {

    override suspend fun getVertifiRdc(): DataResult<List<VertifiRDCAccountAfx>> = try {
        val response = nortariaAfxService.getVerfitiRDC()
        // The body is read before the status is checked, so a successful response with no body
        // gives Success with an empty list.
        val list = response.body() ?: emptyList()
        if (response.isSuccessful) {
            DataResult.Success(list)
        } else {
            // The HTTP status and the error body are dropped here, and only this fixed message is
            // returned.
            DataResult.Error(Exception("Error getting VerfitiRDC data."))
        }
    } catch (e: Exception) {
        DataResult.Error(e)
    }
}
