/*
 * Retrofit endpoint that returns the VertifiRDC account list as a raw Response.
 */
package com.nortaria.api.afx

import com.nortaria.api.afx.models.VertifiRDCAccountAfx
import retrofit2.Response
import retrofit2.http.GET

interface NortariaAfxService {

    @GET("afx/V1/VertifiRDC")
    suspend fun getVerfitiRDC(): Response<List<VertifiRDCAccountAfx>>
}
