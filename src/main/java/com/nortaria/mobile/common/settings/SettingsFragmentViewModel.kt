/*
 * Builds the list of entries for the settings screen and publishes screen states through a single
 * actor coroutine. Initial load and widget clicks send events into the actor's mailbox. The load
 * worker sends LoadingComplete or LoadingError back into the same mailbox. The actor turns each
 * event into a SettingsViewState and offers it to a conflated broadcast channel, so observers only
 * see the newest state. Loading runs in a child coroutine that fetches user info and remote widget
 * settings, then filters the companion's fixed list by server flags, device type and biometric
 * state.
 */
package com.nortaria.mobile.common.settings

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nortaria.android.user.data.GetUserInfoUseCase
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import com.nortaria.android.user.data.model.UserInfo
import com.nortaria.api.DataResult
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository
import com.nortaria.api.orbfx.WidgetSettings
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.settings.biometric.BiometricSettingsActivity
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsActivity
import com.nortaria.mobile.common.settings.pin.PinSettingsActivity
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsActivity
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.google.gson.JsonSyntaxException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import retrofit2.HttpException

class SettingsFragmentViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Filled by component.inject in init; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var getUserInfoUseCase: GetUserInfoUseCase
    @Inject lateinit var mConfig: ConfigHelper
    @Inject lateinit var mUserRepository: UserRepository
    @Inject lateinit var orbfxApiService: OrbfxApiService
    @Inject lateinit var biometricManager: BiometricManager
    @Inject lateinit var appSettingsRepository: AppSettingsRepository

    /**
     * Conflated, so a new subscriber gets the latest state at once and a slow one skips
     * intermediate states.
     */
    val viewStateBroadcastChannel = ConflatedBroadcastChannel<SettingsViewState>()
    /**
     * Property initializers run before the init block, so the actor already exists when init sends
     * Load.
     */
    private val viewStateActor: SendChannel<SettingsEvents> = settingsActor(viewStateBroadcastChannel)

    init {
        (app as MainApplication).component.inject(this)
        // With unlimited capacity send never suspends, but it is a suspend call and needs a
        // coroutine.
        viewModelScope.launch {
            viewStateActor.send(SettingsEvents.Load())
        }
    }

    /**
     * Returns the launched Job; the click becomes a LoadWidget state in the order it reaches the
     * mailbox.
     */
    fun click(widget: SettingsWidgetItem) = viewModelScope.launch {
        viewStateActor.send(SettingsEvents.LoadWidget(widget))
    }

    /**
     * After this, a later click that calls send on the closed actor fails instead of being queued;
     * a load result still in flight is dropped.
     */
    fun close() {
        viewStateActor.close()
    }

    /**
     * Best practices:
     * Dont actually run the view logic in the Actor
     * Load the data outside of the actor with worker functions
     * Single ownership of the data in the actor
     *
     * Generic callers need to send events and receive Viewsate Events so they can update the ui
     */
    private fun settingsActor(receiver: SendChannel<SettingsViewState>): SendChannel<SettingsEvents> {
        // Events are handled one at a time in arrival order. The unlimited mailbox lets trySend
        // from loadSettings succeed while the actor is open.
        return viewModelScope.actor(capacity = Channel.UNLIMITED) {
            for (events in this) {
                val newState = when (events) {
                    is SettingsEvents.Load -> {
                        // The load runs as a child coroutine, so the loop is not blocked and
                        // Loading is emitted at once. Complete or Error follows later, when the
                        // worker's result comes back through the mailbox.
                        launch { loadSettings() }
                        SettingsViewState.Loading
                    }
                    is SettingsEvents.LoadingError -> {
                        SettingsViewState.Error(events.errorMsg)
                    }
                    is SettingsEvents.LoadingComplete -> {
                        SettingsViewState.Complete(events.widgets)
                    }
                    is SettingsEvents.LoadWidget -> {
                        SettingsViewState.LoadWidget(events.widget)
                    }
                }
                // The result of trySend is ignored; on a conflated channel it only fails after the
                // channel is closed.
                receiver.trySend(newState)
            }
            // Reached when the mailbox is closed, so subscribers see their state stream end.
            receiver.close()
        }
    }

    /**
     * Sealed, so the actor's when is exhaustive; a new event type needs a matching branch there.
     */
    sealed class SettingsEvents {
        class LoadingError(val errorMsg: String) : SettingsEvents()
        class LoadingComplete(val widgets: List<SettingsWidgetItem>) : SettingsEvents()
        class Load : SettingsEvents()
        class LoadWidget(val widget: SettingsWidgetItem) : SettingsEvents()
    }

    /**
     * Only HTTP, I/O and JSON parse failures become LoadingError. Any other exception is not
     * caught here and propagates out of the coroutine that the actor launched.
     */
    internal suspend fun loadSettings() {
        try {
            val usrInfo: DataResult<UserInfo> = getUserInfoUseCase()

            // A failed or empty user result yields an empty nickname, which becomes the profile
            // item's first field.
            val nickname = usrInfo.dataOrNull?.nickname ?: ""
            val username = DrawerUtils.getUserUserName() ?: ""
            // Both the user-info call and this call can throw the exceptions caught below.
            val widgets = getSettingsWidgets(nickname, username)
            viewStateActor.trySend(SettingsEvents.LoadingComplete(widgets))
        } catch (e: HttpException) {
            viewStateActor.trySend(SettingsEvents.LoadingError(app.getString(R.string.settings_error)))
        } catch (e: IOException) {
            viewStateActor.trySend(SettingsEvents.LoadingError(app.getString(R.string.settings_error)))
        } catch (e: JsonSyntaxException) {
            viewStateActor.trySend(SettingsEvents.LoadingError(app.getString(R.string.settings_error)))
        }
    }

    private suspend fun getSettingsWidgets(fullname: String, username: String): List<SettingsWidgetItem> {
        // Fetched before any filtering, so a network failure aborts the whole list and no partial
        // list is sent.
        val settings = orbfxApiService.getWidgetSettingsAsync()
        val profileListItem = SettingsWidgetProfile(fullname, username)
        // With the nine companion items, none of which has the id "Profile", the result is the
        // profile plus nine, giving ten entries.
        var widgets = moveNativeProfileToFirst(allWidgets, profileListItem)

        // Each filter drops the companion instance that was put into the list, so the match holds
        // whether equality is structural or by reference.
        widgets =
            if (shouldIncludeNotifications(settings)) widgets
            else widgets.filter { !it.equals(notifications) }

        widgets =
            if (shouldIncludeContact(settings)) widgets
            else widgets.filter { !it.equals(contact) }

        // Snapshot settings appear only on phones, judged by ConfigHelper, while Digital ID reads
        // the is_tablet_device resource.
        widgets =
            if (shouldIncludeSnapshotSettings(mConfig.isTablet)) widgets
            else widgets.filter { !it.equals(snapshotSettings) }

        // Fingerprint and PIN entries are mutually exclusive. If isBiometric() is true,
        // Fingerprint stays and PIN is dropped, and the reverse when it is false.
        widgets =
          if (shouldIncludeBiometricSettings(isBiometric())) widgets
          else widgets.filter { !it.equals(biometricSettings) }

        widgets =
          if (shouldIncludePinSettings(isBiometric())) widgets
          else widgets.filter { !it.equals(pinSettings) }

        widgets =
            if (shouldIncludeDigitalIdSettings()) widgets
            else widgets.filter { !it.equals(digitalIdSettings) }

        return widgets
    }

    /**
     * Either a granted stored permission or a successful hardware check is enough to count as
     * biometric.
     */
    private fun isBiometric(): Boolean =
        mUserRepository.userStatus().biometricPermission() == BiometricPermission.GRANTED || biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    // Turn native items on and off based on either the return values or the config

    private fun shouldIncludeNotifications(widgetSettings: WidgetSettings) = widgetSettings.display_notifications_tab

    /**
     * Example: disable off, area "settings", controller empty, action empty, v2 off gives true.
     * Any non-empty action such as "Edit" gives false.
     */
    private fun shouldIncludeContact(widgetSettings: WidgetSettings) : Boolean {
        return !widgetSettings.disable_mobile_contacts &&
                (widgetSettings.override_contacts_route_area.isEmpty() || widgetSettings.override_contacts_route_area.equals("Settings", ignoreCase = true)) &&
                (widgetSettings.override_contacts_route_controller.isEmpty() || widgetSettings.override_contacts_route_controller.equals("Contact", ignoreCase = true)) &&
                widgetSettings.override_contacts_route_action.isEmpty() &&
                !widgetSettings.use_contact_v2
    }

    private fun shouldIncludeSnapshotSettings(inTablet: Boolean) = !inTablet

    private fun shouldIncludeBiometricSettings(isBiometric: Boolean): Boolean = isBiometric

    private fun shouldIncludePinSettings(isBiometric: Boolean): Boolean = !isBiometric

    private fun shouldIncludeDigitalIdSettings(): Boolean {
        return appSettingsRepository.isDigitalIdEnabled() && !app.resources.getBoolean(R.bool.is_tablet_device)
    }

    // Display the native profile item first, dropping any other item with the "Profile" id
    private fun moveNativeProfileToFirst(widgets: List<SettingsWidgetItem>, profileListItem: SettingsWidgetProfile): List<SettingsWidgetItem> {
        // The id match ignores case. The native profile item is then placed at index 0 ahead of
        // the kept items in their original order.
        val newList = widgets.filter { !it.id.equals("Profile", ignoreCase = true) }
        return listOf(profileListItem) + newList
    }

    /**
     * Shared by all instances of the view model. The filters compare against these same objects.
     */
    companion object {
        val accounts = SettingsWidgetItem("Accounts", R.string.settings_widget_accounts, "/Mobile/Settings?NativeTab=Accounts", R.drawable.ic_outline_account_balance_wallet_24px)
        val notifications = SettingsWidgetItem("NotificationSettings", R.string.settings_widget_notifications, "/Mobile/NotificationSettings", R.drawable.ic_outline_notification_important_24px)
        val widgets = SettingsWidgetItem("Widgets", R.string.settings_widget_widgets, "/Mobile/Settings?NativeTab=Widgets", R.drawable.ic_outline_apps_24px)
        val security = SettingsWidgetItem("Security", R.string.settings_widget_security, "/Mobile/Settings?NativeTab=Security", R.drawable.ic_outline_security_24px)
        val contact = SettingsWidgetItem("Contact", R.string.settings_widget_contact, "/Mobile/Settings?NativeTab=Contact", R.drawable.ic_iris_contact_icon_24px)
        val biometricSettings = SettingsWidgetNative("Fingerprint", R.string.settings_widget_fingerprint, "/Mobile/Settings?NativeTab=Biometric", BiometricSettingsActivity::class.java, R.drawable.ic_baseline_fingerprint_24px)
        val pinSettings = SettingsWidgetNative("PIN Settings", R.string.settings_widget_pin_settings, "/Mobile/Settings?NativeTab=PIN", PinSettingsActivity::class.java, R.drawable.ic_outline_lock_black_24px)
        val snapshotSettings = SettingsWidgetNative("Snapshot", R.string.settings_widget_snapshot, "/Mobile/Settings?NativeTab=Snapshot", SnapshotSettingsActivity::class.java, R.drawable.ic_outline_view_agenda_24px)
        val digitalIdSettings = SettingsWidgetNative("Digital ID", R.string.settings_widget_digital_id, "/Mobile/Settings?NativeTab=DigitalID", DigitalIdSettingsActivity::class.java, R.drawable.ic_iris_digital_id_icon_24px)

        /**
         * This order is the display order after the profile entry. Filtering only removes entries
         * and never reorders them.
         */
        val allWidgets = listOf(
            accounts,
            notifications,
            widgets,
            security,
            contact,
            biometricSettings,
            pinSettings,
            snapshotSettings,
            digitalIdSettings
        )
    }
}
