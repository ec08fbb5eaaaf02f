package com.nortaria.mobile.widgets.cardnav

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Card controls as the navigation opens them in the main screen, with the card app installed. */
@RunWith(RobolectricTestRunner::class)
class WidgetsCardNavTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    @Test
    fun cardControlsOpenTheInstalledCardApp() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val cardApp = app.getString(R.string.widget_cardnav_package_name)
        val launcher = ComponentName(cardApp, "$cardApp.Launcher")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = cardApp; applicationInfo = ApplicationInfo().apply { packageName = cardApp } })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.showWidget(from, CardNavAppFragment::class.java.name, "native://CardNav", "Card controls")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.packageName == cardApp }
        assertEquals(launcher, started?.component)
    }
}
