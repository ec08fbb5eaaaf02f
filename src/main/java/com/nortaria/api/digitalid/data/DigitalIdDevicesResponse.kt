/*
 * Holds the device list found under the JSON key devices.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName

data class DigitalIdDevicesResponse(
    @SerializedName("devices")
    val devices: List<DigitalIdDevice>
)
