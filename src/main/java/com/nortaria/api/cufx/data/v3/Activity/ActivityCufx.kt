/*
 * Models one activity record as a mutable data class whose properties all have defaults, mostly
 * null, so an instance can be built empty and filled in later; nested classes hold its id, related
 * account ids, changed fields and custom name-value pairs.
 */
package com.nortaria.api.cufx.data.v3.Activity

import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money
import java.util.Date

/**
 * Generated equals, hashCode and copy use every constructor property; copy is shallow, so list
 * fields stay shared between copies.
 */
data class ActivityCufx (

    var activityId: ActivityId? = null,
    var externalActivityId: String? = null,
    var activityRelatedTo: ActivityRelation?=null,
    var activityStatus: String? = null,
    var activityStatusSpecified: Boolean? = null,
    var activityType: ActivityType? = null,
    var activityName: String? = null,
    var getActivityShortDescription: String? = null,
    var activityAmount: Money? = null,
    var activityDateTime: String? = null,
    var activityDueDateTime: String? = null,
    var customData: CustomData? = null,
    var activityCreationDateTime: Date? = null,
    var activityCreationDateTimeSpecified: Boolean? = null,
    var activityRequestedDateTime: Date? = null,
    var activityRequestedDateTimeSpecified: Boolean? = null,
    var activityStartDateTime: Date? = null,
    var activityStartDateTimeSpecified: Boolean? = null,
    var activityDeletedDateTime: Date? = null,
    var activityDeletedDateTimeSpecified: Boolean? = null,
    var activityScheduled: Boolean? = null,
    var activityScheduledSpecified: Boolean? = null,
    var activityFieldImpactedList: List<ActivityFieldImpacted>?= null,
    var futureActivity: Boolean = false,
    var accountId: String? = null,
    var activityShortDescription: String? = null,
    var activityDescription: String? = null,
    var activityIpAddress: String? = null,
    var activityCustomData: List<ActivityCustomDataValuePair>?= null

) {
    /**
     * Wraps the id string as its single item.
     */
    data class ActivityId(
        var item: String? = null
    )

    /**
     * Pairs a field name with its new value, typed Int.
     */
    data class ActivityFieldImpacted(
        var activityFieldName: String? = null,
        var activityFieldNewValue: Int? = null

    )

    /**
     * A null list and an empty list stay distinct states.
     */
    data class ActivityRelation(
        var accountIdList: List<String>?=null
    )

    /**
     * The value here is an Int, not a string.
     */
    data class ActivityCustomDataValuePair(
        var name: String? = null,
        var value: Int? = null
    )
}
