/*
 * Runs CufxService's permissions call against ApiTestServer with the language and raw-JSON
 * interceptors and the string and Gson converters, then reads the outcome through
 * PermissionRepository and ErrorUtils. PermissionRepository's result follows the last fetch made
 * here, so each fetch must come before the repository read it is meant to affect. DataCache
 * persists between tests, so it is cleared before each one. Failed statuses are read on demand by
 * ErrorUtils.
 */
package com.nortaria.api.cufx

import com.nortaria.android.data.cache.DataCache
import com.nortaria.api.ApiTestServer
import com.nortaria.api.adapters.StringConverterFactory
import com.nortaria.api.cufx.data.v3.Permissions.PermissionListMessage
import com.nortaria.api.interceptors.LanguageInterceptor
import com.nortaria.api.interceptors.RawJsonInterceptor
import com.nortaria.api.util.ErrorUtils
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {

    /**
     * JUnit makes a new instance, and so a new server, for each test; stop closes it afterwards.
     */
    private val server = ApiTestServer()

    // The interceptors and converters in the order ApiModule adds them for the CUFX client.
    private val cufxService = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder()
            .addInterceptor(LanguageInterceptor("en-US"))
            .addInterceptor(RawJsonInterceptor())
            .build())
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CufxService::class.java)

    /**
     * DataCache outlives a single test, so a permission list cached earlier would otherwise change
     * what PermissionRepository reports.
     */
    @Before
    fun clearCache() = DataCache.clearCache()

    @After
    fun stop() = server.close()

    /**
     * An empty PermissionListMessage is enough, since the server answers by path.
     */
    private fun fetchPermissions() = cufxService.permissions(PermissionListMessage()).execute()

    @Test
    fun permissionsAreCachedAndReadForRemoteDeposit() {
        server.answer("/cufx/api/Permission", 200,
            """[{"action":"RemoteDeposit","resource":{"fiUserId":"u-1"}},{"action":"Transfer"}]""")

        assertEquals(2, fetchPermissions().body()!!.size)
        // The LanguageInterceptor's tag reaches the server; the recorded header names are in lower
        // case.
        assertEquals("en-US", server.requests.single().headers["accept-language"])
        assertEquals(RDCPermissionResult.USER_RDC_ELIGIBLE, PermissionRepository().getRDCPermissions())

        // The same action with an empty fiUserId leaves the user not eligible.
        server.answer("/cufx/api/Permission", 200, """[{"action":"RemoteDeposit","resource":{"fiUserId":""}}]""")
        fetchPermissions()
        assertEquals(RDCPermissionResult.USER_RDC_NOT_ELIGIBLE, PermissionRepository().getRDCPermissions())
    }

    @Test
    fun errorBodiesAreReadAsCufxErrors() {
        // A failed call is not cached; its body is read by ErrorUtils.
        server.answer("/cufx/api/Permission", 403, """{"code":499,"subCode":"NO_PERMISSION","message":"Not allowed"}""")
        val refused = fetchPermissions()
        assertFalse(refused.isSuccessful)
        // ErrorUtils reads code and message from the 403 error body.
        val error = ErrorUtils.parseError(refused)!!
        assertEquals(499, error.code)
        assertEquals("Not allowed", error.message)
        // With the cache cleared and the refused call adding nothing, the repository reports
        // UNKNOWN_ERROR.
        assertEquals(RDCPermissionResult.UNKNOWN_ERROR, PermissionRepository().getRDCPermissions())

        server.answer("/cufx/api/Permission", 503, "<html>Service Unavailable</html>")
        // A non-JSON error body yields null rather than an exception.
        assertNull(ErrorUtils.parseError(fetchPermissions()))

        // An error object sent with a success status is cached, and read back as the error it is.
        server.answer("/cufx/api/Permission", 200, """{"code":499}""")
        // Converting an object body into the expected list can throw; runCatching lets the test go
        // on to the copy that the comment above says is cached.
        runCatching { fetchPermissions() }
        // Code 499 in the cached body is read as NO_PERMISSION_ERROR.
        assertEquals(RDCPermissionResult.NO_PERMISSION_ERROR, PermissionRepository().getRDCPermissions())
        // Here code 500 with subCode CORE_UNAVAILABLE gives CORE_UNAVAILABLE_ERROR.
        server.answer("/cufx/api/Permission", 200, """{"code":500,"subCode":"CORE_UNAVAILABLE"}""")
        runCatching { fetchPermissions() }
        assertEquals(RDCPermissionResult.CORE_UNAVAILABLE_ERROR, PermissionRepository().getRDCPermissions())
    }
}
