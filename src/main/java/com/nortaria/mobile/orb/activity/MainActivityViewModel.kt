/*
 * Backs the main activity. It fills its three injected fields from the application component
 * during construction, names the content areas to load, looks up the remote-deposit widget among
 * the supported widgets, and registers the Airship push channel with the backend. To register, it
 * uses the channel id if one already exists, or else waits for the channel to be created. In
 * either case it then posts the channel details only when the user is fully authenticated.
 */
package com.nortaria.mobile.orb.activity

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.widget.WidgetInfo
import com.nortaria.android.widget.findFirstOrNullById
import com.nortaria.api.data.UrbanAirshipPushBody
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.urbanairship.RegisterAirshipUseCase
import com.jaredrummler.android.device.DeviceName
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener

import javax.inject.Inject

import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) : ContentActivityViewModel(application) {

    @Inject
    lateinit var orbfxService: OrbfxService

    @Inject
    lateinit var registerAirshipUseCase: RegisterAirshipUseCase

    @Inject
    lateinit var supportedWidgets: @JvmSuppressWildcards Set<WidgetInfo>

    /**
     * Injection has to happen here, before anything reads the lateinit fields, because reading one
     * of them earlier throws UninitializedPropertyAccessException.
     */
    init {
        (app as MainApplication).component.inject(this)
    }

    /**
     * Every call returns these same four area/value pairs, in the order listed.
     */
    override fun getContentAreaParams(): Array<Pair<ContentArea, Int>> {
        return arrayOf(
            Pair(ContentArea.INTERSTITIAL, 1),
            Pair(ContentArea.HEADER_CARD, 1),
            Pair(ContentArea.BODY_CARD, 1),
            Pair(ContentArea.TOP_RIBBON, 1),
        )
    }

    private fun findFirstOrNullById(id: String): WidgetInfo? = supportedWidgets.findFirstOrNullById(id)

    fun findRdcWidgetInfo(): WidgetInfo? {
        // A RemoteDeposit widget wins. RDCV2 is tried only when no RemoteDeposit widget is
        // supported, and null comes back when neither is.
        return findFirstOrNullById(REMOTE_DEPOSIT) ?: findFirstOrNullById(RDCV2)
    }

    fun registerAirshipChannelID() {
        // If Airship has not taken off, nothing happens: no registration is sent and no listener
        // is added.
        if (UAirship.isFlying()) {
            val channelID = UAirship.shared().channel.id
            if (channelID == null) {
                // With no channel yet, registration is deferred until onChannelCreated fires.
                // Later updates to the channel id are ignored.
                UAirship.shared().channel.addChannelListener(object : AirshipChannelListener {
                    override fun onChannelCreated(channelId: String) {
                        registerAirship(channelId)
                    }

                    override fun onChannelUpdated(channelId: String) {
                        // nothing
                    }
                })
            } else {
                registerAirship(channelID)
            }
        }
    }

    private fun registerAirship(channelId: String) {
        // In any authentication state other than FULL, the channel id is dropped here with no
        // retry.
        if ((app as MainApplication).getAuthenticationState() == AuthenticationState.FULL) {
            val urbanAirshipBody = UrbanAirshipPushBody().apply {
                // This falls back to 0 when no id has been stored under this key.
                id = SharedPreferencesHelper.getLong(app, "com.nortaria.mobile.urbanairship.id", 0)
                channelIdentifier = channelId
                deviceName = DeviceName.getDeviceName()
                platform = "android"
            }
            // The launch runs in viewModelScope, so the registration call is cancelled if the view
            // model is cleared before it finishes.
            viewModelScope.launch {
                registerAirshipUseCase.invoke(urbanAirshipBody)
            }
        }
    }

    companion object {
        const val RDCV2 = "RDCV2"
        const val REMOTE_DEPOSIT = "RemoteDeposit"
    }
}
