/*
 * Carries one remote-deposit validation result (an issue, an optional message, and whether it can
 * be confirmed or fixed) across Android Parcel boundaries. The Parcel constructor must read the
 * four fields in the exact order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.nortaria.api.afx.data.v1.rdc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.nortaria.mobile.widgets.remotedeposit.RdcValidationIssue

@Keep
data class ValidationAfx(
   val isConfirmable: Boolean = false,
   val isFixable: Boolean = false,
   val issue: RdcValidationIssue,
   val message: String?
): Parcelable {
   /**
    * Reads back the 1/0 ints as booleans. The issue name goes through valueOf, which throws
    * IllegalArgumentException if it matches no RdcValidationIssue constant.
    */
   constructor(parcel: Parcel) : this(
      parcel.readInt() == 1,
      parcel.readInt() == 1,
      RdcValidationIssue.valueOf(parcel.readString() ?: ""),
      parcel.readString()
   ) {
   }

   // serialize in the same order as above
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (isConfirmable) 1 else 0)
      parcel.writeInt(if (isFixable) 1 else 0)
      // The enum goes by name rather than ordinal, so reading it back requires a constant with
      // that exact name.
      parcel.writeString(issue.name)
      parcel.writeString(message)
   }

   /**
    * A value of 0 means the parcel holds no file descriptors.
    */
   override fun describeContents(): Int { return 0 }

   companion object CREATOR : Parcelable.Creator<ValidationAfx> {
      override fun createFromParcel(parcel: Parcel): ValidationAfx{
         return ValidationAfx(parcel)
      }

      override fun newArray(size: Int): Array<ValidationAfx?> {
         return arrayOfNulls(size)
      }
   }
}
