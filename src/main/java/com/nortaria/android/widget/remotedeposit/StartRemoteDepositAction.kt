/*
 * Carries a request to start a remote deposit as a Parcelable, with a required rdcName and an
 * optional preselected account id, so it can pass between Android components. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.nortaria.android.widget.remotedeposit

import android.os.Parcel
import android.os.Parcelable

data class StartRemoteDepositAction
constructor(
    val rdcName: String,
    val selectedAccountId: String? = null,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(rdcName)
        parcel.writeString(selectedAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartRemoteDepositAction> =
            object : Parcelable.Creator<StartRemoteDepositAction> {
                override fun createFromParcel(parcel: Parcel): StartRemoteDepositAction {
                    // Reads the fields in the order writeToParcel writes them, rdcName first and
                    // then selectedAccountId, which may come back null.
                    return StartRemoteDepositAction(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<StartRemoteDepositAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
