/*
 * Builds a PayloadModel from a push message, a parcelable intent extra or a raw request id. Push
 * parsing yields a model only when "type" equals the digitalId value and "requestId" is non-empty;
 * any other case, including a null message, gives null.
 */
package com.nortaria.mobile.common.message

import android.content.Intent

import com.urbanairship.push.PushMessage

fun getPayloadFromPushMessage(intent: Intent?): PayloadModel? {
    return parsePayload(PushMessage.fromIntent(intent))
}

fun getPayloadFromPushMessage(pushMessage: PushMessage?): PayloadModel? {
    return parsePayload(pushMessage)
}

private fun parsePayload(pushMessage: PushMessage?): PayloadModel? {
    pushMessage ?: return null
    val type = pushMessage.getExtra("type")
    val requestId = pushMessage.getExtra("requestId")
    // The subject is the constant, so the branch matches only when type equals "digitalId"; a null
    // or other type falls to else.
    return when (PayloadModel.Type.DIGITAL_ID.value) {
        type -> if (requestId.isNullOrEmpty()) null else PayloadModel(pushMessage.getExtra("requestId"))
        else -> null
    }
}

fun getPayloadFromIntent(intent: Intent?): PayloadModel? {
    // A null intent or a missing "payloadModel" extra gives null.
    return intent?.getParcelableExtra("payloadModel")
}

fun getPayloadWithRequestId(requestId: String): PayloadModel {
    return PayloadModel(requestId)
}
