/*
 * Holds the account, routing, session and user details for a remote deposit request and flattens
 * them into an Android Parcel. writeToParcel and createFromParcel handle the same 13 fields in the
 * same order: twelve nullable strings written directly, and Timestamp preceded by an int presence
 * flag. Account is the only var, so it alone can change after construction.
 */
package com.nortaria.api.afx.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VertifiRDCAccountAfx(
    val AccountIdentifier: String? = null,
    val Routing: String? = null,
    val Requestor: String?,
    val Session: String? = null,
    val Member: String? = null,
    val Timestamp: Long? = null,
    var Account: String? = null,
    val AccountType: String? = null,
    val AccountTitle: String? = null,
    val MAC: String? = null,
    val UserName: String? = null,
    val UserEmail: String? = null,
    val Profile: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(AccountIdentifier)
        dest.writeString(Routing)
        dest.writeString(Requestor)
        dest.writeString(Session)
        dest.writeString(Member)
        // nullable Long: presence flag, then the value
        if (Timestamp == null) {
            // A 0 flag tells the reader to return null without reading a long.
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // For example, a Timestamp of 5 is written as int 1 and then long 5, and the reader
            // reads the long only because the flag is non-zero.
            dest.writeLong(Timestamp!!)
        }
        dest.writeString(Account)
        dest.writeString(AccountType)
        dest.writeString(AccountTitle)
        dest.writeString(MAC)
        dest.writeString(UserName)
        dest.writeString(UserEmail)
        dest.writeString(Profile)
    }

    companion object CREATOR : Parcelable.Creator<VertifiRDCAccountAfx> {
        override fun createFromParcel(source: Parcel): VertifiRDCAccountAfx {
            // The arguments are positional and follow the constructor's order. Every field except
            // Timestamp is String?, so a misplaced read would compile but put values into the
            // wrong fields.
            return VertifiRDCAccountAfx(
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              if (source.readInt() == 0) null else source.readLong(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString()
            )
        }

        /**
         * The Parcelable framework calls this when it unparcels arrays; it returns a null-filled
         * array of the requested size.
         */
        override fun newArray(size: Int): Array<VertifiRDCAccountAfx?> {
            return arrayOfNulls(size)
        }
    }
}
