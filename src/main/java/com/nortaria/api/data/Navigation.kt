/*
 * Holds the navigation drawer's state: three nullable lists of DrawerMenuItem (favorites, others,
 * links) plus user and routing fields, with methods that rewrite those lists in place.
 * getAllWidgets joins the lists in the order favorites, others, links, and the lookups and
 * removals search that joined list, so the first match follows that order. The link editors each
 * put one item at the head of links and drop the entries it replaces. Logging serializes a copy
 * through Gson.
 */
package com.nortaria.api.data

import android.content.Context
import com.nortaria.mobile.common.config.ConfigHelper
import com.google.gson.GsonBuilder

data class Navigation(

    // Bank Name
    var bankName: String?,

    var user: User?,

    // Navigation Items
    var favoriteWidgets: List<DrawerMenuItem>?,

    var otherWidgets: List<DrawerMenuItem>?,

    var links: List<DrawerMenuItem>?,

    var selectedPosition: Int = -1,

    var startPageName: String,

    var routeName: String

) {

    /**
     * Serializes the navigation state to JSON for logging.
     *
     * Note: We do not log User data.
     *
     * @return a loggable string construct of the properties of this object.
     */
    fun toLoggableString(): String {
        return try {
            // A new instance is built so that this object's user stays intact while the copy
            // leaves it out.
            val navRef = Navigation(
                bankName,
                null,
                favoriteWidgets,
                otherWidgets,
                links,
                selectedPosition,
                startPageName,
                routeName
            )
            val gson = GsonBuilder().create()
            gson.toJson(navRef)
        } catch (ex: Exception) {
            // Any serialization failure is returned as text instead of being thrown.
            String.format("An exception occurred while trying to convert the Navigation object to a loggable string: %s", ex.message)
        }
    }

    fun addMessageCenter() {
        val newList = mutableListOf(DrawerMenuItem.ApptentiveMessageCenter)
        val allLinks = links ?: emptyList()
        // Existing entries with the same name are dropped, so repeated calls leave a single
        // Message Center item at the front and the other links in their order.
        newList.addAll(allLinks.filter { it.name != DrawerMenuItem.ApptentiveMessageCenter.name })
        links = newList
    }

    fun addNativeSettings() {
        val newList = mutableListOf(DrawerMenuItem.Settings)
        val allLinks = links ?: emptyList()
        // Every link whose url contains "settings", in any case, is removed, not just an earlier
        // Settings item. Links with a null url are kept.
        newList.addAll(allLinks.filter { it.url?.lowercase()?.contains("settings") != true })
        links = newList
    }

    fun forceDesktopSettings(context: Context) {
        // Nothing changes when no link url mentions settings. Otherwise only the first such link
        // survives, moved to the front with the configured settingsUrl.
        val settingsItem = (links?.firstOrNull { it.url?.lowercase()?.contains("settings") == true }) ?: return
        val newItem = settingsItem.copy(url = ConfigHelper.getInstance(context).settingsUrl)
        val newList = mutableListOf(newItem)
        val allLinks = links ?: emptyList()
        newList.addAll(allLinks.filter { it.url?.lowercase()?.contains("settings") != true })
        links = newList
    }

    fun getAllWidgets(): List<DrawerMenuItem> {
        // Null lists add nothing. For example, favorites [A], others null and links [B, C] give
        // [A, B, C].
        return listOf(*(favoriteWidgets ?: emptyList()).toTypedArray(),
                      *(otherWidgets ?: emptyList()).toTypedArray(),
                      *(links ?: emptyList()).toTypedArray())
    }

    fun removeDuplicateRdcEntries() {
        // RDCv1 entries are removed only when an RDCv2 entry exists somewhere. Lists that are null
        // stay null.
        val exists = getAllWidgets().any { it.name == RdcVersion.RDCv2_NAME }
        if (exists) {
            favoriteWidgets = favoriteWidgets?.filter { it.name != RdcVersion.RDCv1_NAME }
            otherWidgets = otherWidgets?.filter { it.name != RdcVersion.RDCv1_NAME }
            links = links?.filter { it.name != RdcVersion.RDCv1_NAME }
        }
    }

    fun removeWidget(widgetName: String) {
        val exists = getAllWidgets().any { it.name == widgetName }
        if (exists) {
            favoriteWidgets = favoriteWidgets?.filter { it.name != widgetName }
            otherWidgets = otherWidgets?.filter { it.name != widgetName }
            links = links?.filter { it.name != widgetName }
        }
    }

    fun getLandingWidget(): DrawerMenuItem? {
        // The fallback is the first favorite, else the first other widget, else the first link,
        // else Settings.
        var widget = DrawerMenuItem.Settings
        if (!favoriteWidgets.isNullOrEmpty()) {
            widget = favoriteWidgets?.get(0) ?: widget
        } else if (!otherWidgets.isNullOrEmpty()) {
            widget = otherWidgets?.get(0) ?: widget
        } else if (!links.isNullOrEmpty()) {
            widget = links?.get(0) ?: widget
        }
        // The search stops at the first item named as the user's defaultWidget. Before that, each
        // My Accounts item it passes overwrites the fallback. If user is null, this throws as soon
        // as an item has a non-null name.
        val foundLandingWidget = getAllWidgets().firstOrNull { dmi ->
            dmi.name?.let {
                if (it == "MyAccountsV2" || it == "MyAccounts") {
                    // Found a My Accounts widget (v1/v2): use it as the default landing page.
                    val url = when (dmi.useNative) {
                        true -> "native://" + dmi.name
                        else -> dmi.url
                    }
                    widget = dmi
                }
                // Get the matching user-defined landing page.
                it == user!!.defaultWidget
            } ?: false
        }
        // User-defined, My Accounts v1/v2, the first widget found, or settings.
        return foundLandingWidget ?: widget
    }

    fun getTransferWidget(): DrawerMenuItem? {
        // This throws on a null name. "Transfer", "TransferB" and "TransferB12" match, but
        // "Transfer12" does not.
        return getAllWidgets().firstOrNull { Regex("Transfer([a-zA-Z][0-9]+|[a-zA-Z]|)").matches(it.name!!) }
    }

    fun hasRDCWidget(): Boolean {
        // Either RDC version counts.
        return getAllWidgets().any { it.name == RdcVersion.RDCv1_NAME || it.name == RdcVersion.RDCv2_NAME }
    }
}
