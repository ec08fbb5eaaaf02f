/*
 * Widget options whose defaults show notifications, keep mobile contacts, leave the route
 * overrides empty and turn use_contact_v2 off.
 */
package com.nortaria.api.orbfx

data class WidgetSettings(
        val display_notifications_tab: Boolean = true,
        val disable_mobile_contacts: Boolean = false,
        val override_contacts_route_area: String = "",
        val override_contacts_route_controller: String = "",
        val override_contacts_route_action: String = "",
        val use_contact_v2: Boolean = false
)
