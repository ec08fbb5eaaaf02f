/*
 * Contract for loading VertifiRDC accounts, with the outcome reported as a DataResult.
 */
package com.nortaria.api.afx

import com.nortaria.api.DataResult
import com.nortaria.api.afx.models.VertifiRDCAccountAfx

interface VertifiRdcRepository {
    /**
     * Gets the Vertifi RDC accounts.
     */
    suspend fun getVertifiRdc(): DataResult<List<VertifiRDCAccountAfx>>
}
