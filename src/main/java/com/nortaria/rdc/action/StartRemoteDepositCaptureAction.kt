/*
 * Carries the check side and an optional bank name as a Parcelable so the capture request can be
 * passed in a Parcel. writeToParcel and createFromParcel must keep the same field order: side name
 * first, then bank name.
 */
package com.nortaria.rdc.action

import android.os.Parcel
import android.os.Parcelable

class StartRemoteDepositCaptureAction(
    val checkImage: CheckImage,
    val bankName: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The side is stored by name, so renaming a CheckImage entry makes older parcels fail
            // in valueOf.
            writeString(checkImage.name)
            writeString(bankName)
        }
    }

    companion object CREATOR : Parcelable.Creator<StartRemoteDepositCaptureAction> {
        override fun createFromParcel(parcel: Parcel): StartRemoteDepositCaptureAction {
            return StartRemoteDepositCaptureAction(
                CheckImage.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StartRemoteDepositCaptureAction?> {
            return arrayOfNulls(size)
        }
    }
}
