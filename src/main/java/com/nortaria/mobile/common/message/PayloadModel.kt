/*
 * Carries an optional push request id across Parcel boundaries by writing and reading that single
 * string, so a null id survives the round trip.
 */
package com.nortaria.mobile.common.message

import android.os.Parcel
import android.os.Parcelable

class PayloadModel(val requestId : String? = null) : Parcelable {

    /**
     * PayloadModels compares DIGITAL_ID's value with a push message's "type" extra; UNKNOWN holds
     * null.
     */
    enum class Type(val value: String?) {
        DIGITAL_ID("digitalId"),
        UNKNOWN(null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<PayloadModel> {
        override fun createFromParcel(parcel: Parcel): PayloadModel {
            return PayloadModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<PayloadModel?> {
            return arrayOfNulls(size)
        }
    }
}
