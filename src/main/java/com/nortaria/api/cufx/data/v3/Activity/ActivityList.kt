/*
 * Wraps a nullable list of activity records in a single holder.
 */
package com.nortaria.api.cufx.data.v3.Activity

data class ActivityList(
  var mActivityList: List<ActivityCufx>?
)
