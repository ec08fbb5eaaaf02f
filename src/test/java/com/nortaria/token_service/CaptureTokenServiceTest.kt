/*
 * Exercises NortariaTokenServicePlugin on its method channel under a bare Application. setUp puts
 * a hand-written FlutterTokenComponent into ComponentHolder before attaching the plugin. That
 * component injects a RealAccessTokenProvider built over the test bank's OAuth store and token
 * service, so the plugin's tokens come from that bank. tearDown detaches the plugin and removes
 * the component, in the reverse order of setUp. call invokes one method and idles the main looper
 * until a reply arrives.
 */
package com.nortaria.token_service

import android.content.Context
import android.os.Looper
import com.nortaria.android.FrameworkBank
import com.nortaria.android.FrameworkBank.Companion.CLIENT_ID
import com.nortaria.android.FrameworkBank.Companion.CLIENT_SECRET
import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.data.token.RealAccessTokenProvider
import com.nortaria.android.data.token.service.TokenService
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The token service plugin, called on its channel as the Flutter engine does, against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the plugin with its own component, as the engine host attaches it
class CaptureTokenServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val bank = FrameworkBank(context)
    private val messenger = BinaryMessenger()
    private val binding = FlutterPlugin.FlutterPluginBinding(context, messenger)
    private val plugin = NortariaTokenServicePlugin()

    /** Injects the plugin as the app's component does (DaggerAppComponent.injectNortariaTokenServicePlugin). */
    private val component = object : FlutterTokenComponent {
        // Performs the same member injection, with a provider wired to this test's bank, so a
        // refresh goes to its server and bank.oauthStore holds the result.
        override fun inject(nortariaTokenServicePlugin: NortariaTokenServicePlugin) =
            NortariaTokenServicePlugin_MembersInjector.injectAccessTokenProvider(nortariaTokenServicePlugin,
                RealAccessTokenProvider(CLIENT_ID, CLIENT_SECRET, bank.oauthStore, bank.service(TokenService::class.java)))
    }

    @Before
    fun setUp() {
        ComponentHolder.components.clear() // components of app starts in earlier tests of this JVM
        ComponentHolder.components.add(component)
        // The component is registered first, so it is already present when the plugin attaches.
        plugin.onAttachedToEngine(binding)
    }

    @After
    fun tearDown() {
        plugin.onDetachedFromEngine(binding)
        ComponentHolder.components.remove(component)
        bank.close()
    }

    /** Calls [method] on the channel and runs the main looper until the plugin replies. */
    private fun call(method: String): Any? {
        // A fresh sentinel object marks "no reply yet", so a null reply (no token) is told apart
        // from no reply at all.
        val none = Any()
        var answer: Any? = none
        messenger.invokeMethod("channels.nortaria.com/token_service", method, null, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, so a reply
        // posted back from another thread is picked up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer !== none) return answer
            Thread.sleep(10)
        }
        throw AssertionError("no reply to $method")
    }

    @Test
    fun givesAndRefreshesTheSignedInUsersToken() {
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // The token from sign-in is kept to prove that refreshToken returns a different one.
        val signedIn = bank.oauthStore.accessToken!!.accessToken

        val refreshed = call("refreshToken")
        assertNotEquals(signedIn, refreshed)
        // The refreshed token must also be what the store now holds, and getBearerToken must
        // return that same token.
        assertEquals(bank.oauthStore.accessToken!!.accessToken, refreshed)
        assertEquals(refreshed, call("getBearerToken"))
        // getIdToken is not answered by the plugin.
        assertEquals("notImplemented", call("getIdToken"))
    }

    @Test
    fun nobodySignedInGetsNoToken() {
        // With nobody signed in, both methods reply null rather than failing or staying silent.
        assertNull(call("getBearerToken"))
        assertNull(call("refreshToken"))
    }
}
