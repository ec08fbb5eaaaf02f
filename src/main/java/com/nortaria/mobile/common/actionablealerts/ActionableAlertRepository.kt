/*
 * Fetches actionable alert activities from the CUFX service for six filters and merges them into
 * one list. getAlerts starts all six requests concurrently, each with its own freshly built
 * message context, and only then awaits them in a fixed order. The requests run under
 * supervisorScope, so one failing request does not cancel the others. Its exception is raised at
 * its await and logged, and that source contributes nothing.
 */
package com.nortaria.mobile.common.actionablealerts

import android.content.Context
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.data.v3.Activity.ActivitiesMessage
import com.nortaria.api.cufx.data.v3.Activity.ActivityCufx
import com.nortaria.api.cufx.data.v3.Activity.ActivityFilter
import com.nortaria.mobile.common.service.ServicesProvider
import com.google.gson.internal.bind.util.ISO8601Utils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

class ActionableAlertRepository @Inject constructor(
  val context: Context,
  val cufxApiService: CufxApiService
) {
  /**
   * Returns alerts in filter order: overdue, due soon, credit score, trial deposit, ACH, then
   * eStatements. If every request fails, the result is an empty list rather than an exception.
   */
  suspend fun getAlerts(): List<ActivityCufx> = supervisorScope {
    val overdueDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.PaymentOverdueFilter()
      })
    }
    val dueSoonDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.PaymentDueSoonFilter()
      })
    }
    val creditScoreDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.CreditScoreFilter()
      })
    }
    val trialDepositDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.TrialDepositFilter()
      })
    }

    // ACH alerts cover the last seven days up to now
    val startCalendar = Calendar.getInstance()
    // Calendar.add carries across month and year boundaries, so a start computed early in January
    // lands in late December of the previous year.
    startCalendar.add(Calendar.DAY_OF_YEAR, -7)
    val startDateTime = ISO8601Utils.format(startCalendar.time)
    // A second Calendar instance is read for the end, so the window spans seven days ending at
    // roughly the moment this request is built.
    val endDateTime = ISO8601Utils.format(Calendar.getInstance().time)
    val achDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.AchTemplateFilter(startDateTime, endDateTime)
      })
    }
    val estatementsDeferred = async {
      cufxApiService.activitiesAsync(ActivitiesMessage().apply {
        messageContext = ServicesProvider.createMessageContext(context)
        activityFilter = ActivityFilter.EStatementFilter()
      })
    }

    // Awaiting one after another does not serialize the network calls, since all six were already
    // launched above, so the total wait is about that of the slowest request.
    mutableListOf<ActivityCufx>().apply {
      try {
        addAll(overdueDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving Overdue alerts!")
      }
      try {
        addAll(dueSoonDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving Due Soon alerts!")
      }
      try {
        addAll(creditScoreDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving Credit Score alerts!")
      }
      try {
        addAll(trialDepositDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving Trial Deposit alerts!")
      }
      try {
        addAll(achDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving ACH alerts!")
      }
      try {
        addAll(estatementsDeferred.await())
      } catch (ex: Exception) {
        Timber.e(ex, "Error retrieving EStatement alerts!")
      }
    }
  }
}
