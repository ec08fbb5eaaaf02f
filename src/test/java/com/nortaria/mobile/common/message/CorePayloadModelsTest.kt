/*
 * Checks the payload helpers for digital-ID pushes under Robolectric, so Bundle, Intent and Parcel
 * behave as on a device. The first test builds Airship push messages from string extras and
 * expects a payload only for a digital-ID push that carries a request id. The second sends a
 * payload in an intent through a Parcel and reads it back.
 */
package com.nortaria.mobile.common.message

import android.content.Intent
import android.os.Bundle
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CorePayloadModelsTest {

    private fun push(vararg extras: Pair<String, String>) =
        PushMessage(Bundle().apply { extras.forEach { putString(it.first, it.second) } })

    @Test
    fun onlyDigitalIdPushesWithARequestBecomePayloads() {
        assertEquals("r-7", getPayloadFromPushMessage(push("type" to "digitalId", "requestId" to "r-7"))?.requestId)
        assertNull(getPayloadFromPushMessage(push("type" to "digitalId", "requestId" to "")))
        assertNull(getPayloadFromPushMessage(push("type" to "promo", "requestId" to "r-7")))
        assertNull(getPayloadFromPushMessage(null as PushMessage?))
    }

    @Test
    fun payloadTravelsInAnIntent() {
        val intent = Intent().putExtra("payloadModel", getPayloadWithRequestId("r-8"))
        // Writing the intent to a Parcel and reading it back from position 0 forces the payload
        // through its Parcelable form instead of passing the same object along. The Parcel is
        // recycled once the copy exists.
        val parcel = android.os.Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("r-8", getPayloadFromIntent(copy)?.requestId)
        assertNull(getPayloadFromIntent(Intent()))
    }
}
