/*
 * Starts a FrameworkBank from a copy of the bank data with maintenance switched on, then points
 * the app's config at it. One call is made through the OrbFX service that MainActivityViewModel
 * builds. The 307 answer comes back to the caller. As a side effect, ProcessPhoenix is started
 * with a restart intent for StarterActivity, which the test reads from Robolectric's record of
 * started activities.
 */
package com.nortaria.api.interceptors

import android.content.Intent
import com.google.gson.JsonParser
import com.jakewharton.processphoenix.ProcessPhoenix
import com.nortaria.android.FrameworkBank
import com.nortaria.api.data.UrbanAirshipPushBody
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.activity.MainActivityViewModel
import com.nortaria.mobile.orb.activity.StarterActivity
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MaintenanceInterceptor in the app's own OrbFX client, with the bank server stand-in down for maintenance. */
@RunWith(RobolectricTestRunner::class)
class ApiMaintenanceInterceptorTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * The data is copied to a temp file, so the maintenance flag is set without touching the stub
     * file; the stub path is resolved against the working directory.
     */
    private val bank = FrameworkBank(app, Files.createTempFile("bank-data", ".json").also { file ->
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).asJsonObject
        data.addProperty("maintenance", true)
        Files.writeString(file, data.toString())
    })

    @After
    fun close() = bank.close()

    @Test
    fun theMaintenanceAnswerRestartsTheApp() {
        // Set before the view model is created, so its service is pointed at this server.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())

        // The push-channel call is only a request routed through the interceptor; its body content
        // is not examined.
        val answer = MainActivityViewModel(app).orbfxService.pushUAChannelId(UrbanAirshipPushBody()).execute()

        assertEquals(307, answer.code())
        // Reading the next started activity also consumes it from the shadow's queue.
        val rebirth = shadowOf(app).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component!!.className)
        // The intents to launch after the restart travel in this extra, and exactly one is
        // expected.
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(StarterActivity::class.java.name, restart.component!!.className)
    }
}
