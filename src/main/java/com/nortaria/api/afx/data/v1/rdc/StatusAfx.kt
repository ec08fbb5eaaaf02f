/*
 * Holds a status code, message and type that can be passed in an Android Parcel. The secondary
 * constructor and CREATOR rebuild it by reading in the same order writeToParcel writes.
 */
package com.nortaria.api.afx.data.v1.rdc

import android.os.Parcel
import android.os.Parcelable

import com.nortaria.mobile.widgets.remotedeposit.RdcStatusCode

data class StatusAfx(
        val statusCode: RdcStatusCode,
        val statusMessage: String,
        val statusType: String): Parcelable {

    /**
     * Reads the three strings back in the exact order writeToParcel writes them. The code is
     * restored from its enum name.
     */
    constructor(parcel: Parcel) : this(
        statusCode = RdcStatusCode.valueOf(parcel.readString() ?: ""),
        statusMessage = parcel.readString() ?: "",
        statusType = parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusCode.name)
        dest.writeString(statusMessage)
        dest.writeString(statusType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusAfx> {
        override fun createFromParcel(parcel: Parcel): StatusAfx {
            return StatusAfx(parcel)
        }

        override fun newArray(size: Int): Array<StatusAfx?> {
            return arrayOfNulls(size)
        }
    }
}
