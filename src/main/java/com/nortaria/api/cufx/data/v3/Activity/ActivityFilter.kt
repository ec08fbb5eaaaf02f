/*
 * Holds optional criteria for selecting activities by type, status and several date-time windows,
 * each left null unless set. Companion factories each build a fresh filter with one activity type
 * preset. The ACH variant also sets a start-date window, and the e-statement variant also
 * restricts statuses.
 */
package com.nortaria.api.cufx.data.v3.Activity

data class ActivityFilter(
  var activityTypeList: List<ActivityType>? = null,
  var activityStatusList: List<String>? = null,
  var activityDateTimeStartDateTime: String? = null,
  var activityDateTimeStartDateTimeSpecified: Boolean? = null,
  var activityDueStartTime: String? = null,
  var activityDueEndTime: String? = null,
  var activityStartDateEndTime: String? = null,
  var activityStartDateStartDateTime: String? = null,
  var activityStartDateEndDateTime: String? = null,
  var activityCreationStartDateTime: String? = null,
  var activityCreationzEndDateTime: String? = null,
  var activityDueStartDateTime: String? = null,
  var activityDueEndDateTime: String? = null
){
  companion object {
    /**
     * Returns a new instance on every call, so a caller may mutate the result without affecting
     * other filters.
     */
    fun PaymentDueSoonFilter() : ActivityFilter {
      val filter = ActivityFilter()
      filter.activityTypeList = listOf(ActivityType.PaymentDueSoon)
      return filter
    }

    fun PaymentOverdueFilter() : ActivityFilter{
      val filter = ActivityFilter()
      filter.activityTypeList = listOf(ActivityType.PaymentOverdue)
      return filter
    }

    fun TrialDepositFilter() : ActivityFilter{
      val filter = ActivityFilter()
      filter.activityTypeList = listOf(ActivityType.TrialDeposit)
      return filter
    }

    /**
     * Both strings are stored unparsed and unchecked as the start-date bounds; only those two
     * fields and the type are set.
     */
    fun AchTemplateFilter(startDateTime : String, endDateTime: String) : ActivityFilter{
      val filter = ActivityFilter()
      filter.activityTypeList = listOf(ActivityType.AchTemplate)
      filter.activityStartDateStartDateTime = startDateTime
      filter.activityStartDateEndDateTime = endDateTime
      return filter
    }

    fun EStatementFilter() : ActivityFilter{
      val filter = ActivityFilter()
      // Statuses are free strings rather than an enum, so nothing checks their spelling at compile
      // time.
      filter.activityStatusList = listOf("New", "InProgressActive")
      filter.activityTypeList = listOf(ActivityType.Estatement)
      return filter
    }

    fun CreditScoreFilter() : ActivityFilter{
      val filter = ActivityFilter()
      filter.activityTypeList = listOf(ActivityType.CreditScore)
      return filter
    }
  }
}
