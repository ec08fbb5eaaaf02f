/*
 * Wraps the choice of check image and an optional bank name as a Parcelable, so a remote deposit
 * capture screen can receive them. The image is written by its enum name and the bank name as a
 * nullable string.
 */
package com.nortaria.rdc.service

import android.os.Parcel
import android.os.Parcelable

import com.nortaria.rdc.action.CheckImage

data class RemoteDepositCaptureArgs(
    val checkImage: CheckImage,
    val bankName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order must match createFromParcel: the image name goes first, then the bank name,
     * which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(checkImage.name)
        writeString(bankName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteDepositCaptureArgs> =
            object : Parcelable.Creator<RemoteDepositCaptureArgs> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    RemoteDepositCaptureArgs(
                        checkImage = CheckImage.valueOf(readString()!!),
                        bankName = readString(),
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<RemoteDepositCaptureArgs>(size)
            }
    }
}
