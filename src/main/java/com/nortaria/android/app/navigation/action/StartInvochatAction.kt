package com.nortaria.android.app.navigation.action

import android.os.Parcel
import android.os.Parcelable

/**
 * Information needed to start a [Route] to start an invochat chat.
 * This action has no parameters.
 */
class StartInvochatAction : Parcelable {
  /**
   * No file descriptors are written, so no content flags apply.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // Placeholder value; read back and ignored by createFromParcel.
    dest.writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<StartInvochatAction> {
    override fun createFromParcel(parcel: Parcel): StartInvochatAction {
      // Consumes the placeholder int written by writeToParcel so the parcel position stays aligned
      // for later reads.
      parcel.readInt()
      return StartInvochatAction()
    }

    override fun newArray(size: Int): Array<StartInvochatAction?> = arrayOfNulls(size)
  }
}
