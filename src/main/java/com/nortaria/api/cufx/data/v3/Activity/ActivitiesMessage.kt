/*
 * Bundles an optional activity list, message context and filter, each defaulting to null.
 */
package com.nortaria.api.cufx.data.v3.Activity

data class ActivitiesMessage (
    var activityList: ActivityList? = null,
    var messageContext: MessageContext? = null,
    var activityFilter: ActivityFilter? = null )
