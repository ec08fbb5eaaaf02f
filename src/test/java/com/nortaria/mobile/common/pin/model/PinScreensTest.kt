/*
 * Checks the PIN rules and PinRepo against a real Iron store built from Gson, an RSA cipher and
 * shared preferences. A fake Android key store backs it so encryption works under Robolectric. The
 * rule test lists which rules each candidate PIN breaks, using the rules' error messages to tell
 * them apart. The repo test walks a PIN through save, verify, failure counting and clear.
 */
package com.nortaria.mobile.common.pin.model

import android.content.Context
import com.google.gson.Gson
import com.nortaria.android.user.data.UserRepository
import com.nortaria.api.FakeAndroidKeyStore
import iron.Furnace
import iron.Iron
import iron.cipher.AndroidCipher
import iron.cipher.Algorithm
import iron.converter.gson.GsonConverterFactory
import iron.storage.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * PIN rules, and the PIN store and lock-out as the prompt uses them, with the PIN Iron built as
 * ApiModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
class PinScreensTest {
    private lateinit var context: Context
    private lateinit var pinRepo: PinRepo

    @Before
    fun setUp() {
        // Installed before the Iron below is built, since its AndroidCipher encrypts through the
        // Android key store.
        FakeAndroidKeyStore.install()
        context = RuntimeEnvironment.getApplication()
        val pinIron = Iron("nortaria-pin-key",
            Furnace(GsonConverterFactory(Gson())).converterFactory.create(String::class),
            Furnace.DefaultCodec(), AndroidCipher(context, Algorithm.RSA_ECB_PKCS1_PADDING),
            SharedPreferencesStorage(context, "secure-tokens"))
        pinRepo = PinRepo(pinIron, UserRepository.getInstance(context))
    }

    @Test
    fun newPinBreaksRepeatingAndSequentialRules() {
        val rules = getPinRules(context)
        // Returns the error messages of the rules a PIN fails, in rule order, and an empty list
        // means the PIN is accepted. For example, "1113" fails only the first rule and "6543" only
        // the second.
        fun broken(pin: String) = rules.filterNot { it.evaluate(pin) }.map { it.errorMsg }
        assertEquals(listOf(rules[0].errorMsg), broken("1113"))
        assertEquals(listOf(rules[1].errorMsg), broken("6543"))
        assertEquals(emptyList<String>(), broken("1357"))
        assertEquals(emptyList<String>(), broken("1245"))
    }

    @Test
    fun promptVerifiesStoredPinAndLocksAfterSixFailures() {
        assertFalse(pinRepo.hasPin())
        assertFalse(pinRepo.verifyPin("1357"))
        pinRepo.savePin("1357")
        assertTrue(pinRepo.hasPin())
        assertTrue(pinRepo.verifyPin("1357"))
        assertFalse(pinRepo.verifyPin("1358"))

        // Five failures leave the PIN usable and the sixth locks it, so the lock-out starts at six
        // failures.
        repeat(5) { pinRepo.incrementPinFailureCount() }
        assertFalse(pinRepo.pinLocked())
        pinRepo.incrementPinFailureCount()
        assertTrue(pinRepo.pinLocked())

        // Clearing the PIN lifts the lock-out, so a new PIN does not start locked
        pinRepo.clearPin()
        assertFalse(pinRepo.hasPin())
        assertFalse(pinRepo.pinLocked())
    }
}
