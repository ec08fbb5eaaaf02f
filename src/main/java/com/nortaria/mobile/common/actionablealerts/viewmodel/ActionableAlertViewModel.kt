/*
 * Turns one alert case into display state for an alert card, all computed once in the constructor.
 * The init block matches on the alert type and posts title, subtitle, icons, colors, account
 * details and button text into LiveData fields for the view to observe. It also picks a
 * left-button action, which posts a widget route or a URL as a one-shot navigation event. Card
 * clicks and dismissals are not handled here: they are forwarded to listener lambdas that the
 * owner of the card assigns. Fields that a case does not post stay without a value, so observers
 * get nothing for them.
 */
package com.nortaria.mobile.common.actionablealerts.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Route keys that the left-button handlers below post on navigateToWidgetLiveData.
 */
const val ESTATEMENTS = "EStatements"
const val EDOCS = "eDocs"
const val TRANSFER = "Transfer"
const val SETTINGS_ACCOUNT = "Settings?NativeTab=Accounts"
const val SAVVY_MONEY = "SavvyMoney"
/**
 * Holds no mutable alert data after construction; the context is used only to resolve strings
 * while the init block runs.
 */
class ActionableAlertViewModel(val context: Context, val type: ActionableAlertType) {

  /**
   * Only the PendingAlerts case posts to this field; no branch posts false.
   */
  val cardClickableLiveData = MutableLiveData<Boolean>()
  val alertTitleLiveData = MutableLiveData<String>()
  val alertTitleColorLiveData = MutableLiveData<Int>()
  val alertSubtitleLiveData = MutableLiveData<String>()
  /**
   * Only the CreditScore case sets this, to 4 lines, so its longer subtitle fits.
   */
  val alertSubtitleMaxLinesLiveData = MutableLiveData<Int>()
  val alertIconSrcLiveData = MutableLiveData<Int>()
  val alertIconColorLiveData = MutableLiveData<Int>()
  val accountColorLiveData = MutableLiveData<Int>()
  val accountNameLiveData = MutableLiveData<String>()
  val accountNumberLiveData = MutableLiveData<String>()
  val buttonLeftTextLiveData = MutableLiveData<String>()
  val buttonRightTextLiveData = MutableLiveData<String>()

  // CreditScoreActionAlert Specific
  val creditScoreTextLiveData = MutableLiveData<String>()
  val creditScoreIconSrcLiveData = MutableLiveData<Int>()
  val creditScoreIconColorLiveData = MutableLiveData<Int>()
  /**
   * Posted true only for CreditScore and never reset, so the credit score views stay unset for
   * every other type.
   */
  val creditScoreViewsVisibleLiveData = MutableLiveData<Boolean>()

  /**
   * SingleLiveEvent is used so that each navigation request reaches observers as a one-time event
   * rather than as lasting state.
   */
  val navigateToWidgetLiveData = SingleLiveEvent<String>()
  val navigateToUrlLiveData = SingleLiveEvent<String>()

  /**
   * The click handlers default to empty lambdas, so a click on a button that no branch configured
   * does nothing.
   */
  private var leftButtonClickFunction: () -> Unit = {}
  /**
   * Public and assignable by the code that hosts the card; these default to no-ops until it does.
   */
  var cardDismissListener: () -> Unit = {}
  var cardClickListener: () -> Unit = {}
  private var rightButtonClickFunction: () -> Unit = {}

  /**
   * All values are posted with postValue, so they reach observers asynchronously on the main
   * thread rather than during construction.
   */
  init {
    // These locals refer to the same LiveData objects as the properties, so posting through them
    // updates the public fields.
    val cardClickableLiveData = this.cardClickableLiveData
    val alertTitleLiveData = this.alertTitleLiveData
    val alertTitleColorLiveData = this.alertTitleColorLiveData
    val alertSubtitleLiveData = this.alertSubtitleLiveData
    val alertSubtitleMaxLinesLiveData = this.alertSubtitleMaxLinesLiveData
    val alertIconSrcLiveData = this.alertIconSrcLiveData
    val alertIconColorLiveData = this.alertIconColorLiveData
    val accountColorLiveData = this.accountColorLiveData
    val accountNameLiveData = this.accountNameLiveData
    val accountNumberLiveData = this.accountNumberLiveData
    val buttonLeftTextLiveData = this.buttonLeftTextLiveData
    val creditScoreTextLiveData = this.creditScoreTextLiveData
    val creditScoreIconColorLiveData = this.creditScoreIconColorLiveData
    val creditScoreIconSrcLiveData = this.creditScoreIconSrcLiveData
    val creditScoreViewsVisibleLiveData = this.creditScoreViewsVisibleLiveData
    // Each branch posts only the fields that its card layout uses and sets at most the left-button
    // handler.
    when (type) {
      is PendingAlerts -> {
        cardClickableLiveData.postValue(true)
        alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_title_pending_alerts, type.count))
        alertIconSrcLiveData.postValue(R.drawable.ic_i_pending)
      }
      is PaymentOverdue -> {
        // The amount is formatted only when both amount and its value are present. For example, a
        // value of 1234.5 becomes "$1,234.50" with the US currency format. Otherwise the title
        // without an amount is used.
        val title = if (type.amount?.value != null) {
          context.getString(
            R.string.actionable_alert_title_payment_overdue,
            NumberFormat.getCurrencyInstance(Locale.US).format(type.amount.value)
          )
        } else {
          context.getString(R.string.actionable_alert_title_payment_overdue_no_value)
        }
        alertTitleLiveData.postValue(title)
        // Overdue is the only payment case that colors the title and icon red.
        alertTitleColorLiveData.postValue(R.color.systemErrorRed)
        alertIconSrcLiveData.postValue(R.drawable.ic_payment_overdue)
        alertIconColorLiveData.postValue(R.color.systemErrorRed)
        accountColorLiveData.postValue(type.accountColor)
        accountNameLiveData.postValue(type.accountName)
        accountNumberLiveData.postValue(type.accountNumber)
        buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_button_pay_now))
        // A non-empty pay-now URL takes precedence; a null or empty URL falls back to the TRANSFER
        // widget. The lambda reads type when it is clicked.
        leftButtonClickFunction = {
          if (!type.payNowUrl.isNullOrEmpty()) {
            navigateToUrlLiveData.postValue(type.payNowUrl)
          } else {
            navigateToWidgetLiveData.postValue(TRANSFER)
          }
        }
      }
      is PaymentDueSoon -> {
        // Follows the same amount and pay-now logic as PaymentOverdue but keeps the default
        // colors.
        val title = if (type.amount?.value != null) {
          context.getString(
            R.string.actionable_alert_title_payment_due_soon,
            NumberFormat.getCurrencyInstance(Locale.US).format(type.amount.value)
          )
        } else {
          context.getString(R.string.actionable_alert_title_payment_due_soon_no_value)
        }

        alertTitleLiveData.postValue(title)
        alertIconSrcLiveData.postValue(R.drawable.ic_payment_due_soon)
        accountColorLiveData.postValue(type.accountColor)
        accountNameLiveData.postValue(type.accountName)
        accountNumberLiveData.postValue(type.accountNumber)
        buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_button_pay_now))
        leftButtonClickFunction = {
          if (!type.payNowUrl.isNullOrEmpty()) {
            navigateToUrlLiveData.postValue(type.payNowUrl)
          } else {
            navigateToWidgetLiveData.postValue(TRANSFER)
          }
        }
      }
      is TrialDeposit -> {
        alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_title_confirm_trial_deposits))
        alertSubtitleLiveData.postValue(context.getString(R.string.actionable_alert_title_confirm_trial_deposits_subtitle))
        alertIconSrcLiveData.postValue(R.drawable.ic_external)
        accountColorLiveData.postValue(type.accountColor)
        accountNameLiveData.postValue(type.accountName)
        accountNumberLiveData.postValue(type.accountNumber)
        buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_button_enter_deposit_amounts))
        // Sends the user to the accounts tab of settings, where the deposit amounts are entered.
        leftButtonClickFunction = {
          navigateToWidgetLiveData.postValue(SETTINGS_ACCOUNT)
        }
      }
      is BusinessAdmin -> {
        alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_title_business_admin_approvals_needed))
        alertSubtitleLiveData.postValue(context.getString(R.string.actionable_alert_title_business_admin_approval_subtitle))
        alertIconSrcLiveData.postValue(R.drawable.ic_i_pending)
        accountColorLiveData.postValue(type.accountColor)
        accountNameLiveData.postValue(type.accountName)
        accountNumberLiveData.postValue(type.accountNumber)
        buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_button_review_items))
        // Approvals share the TRANSFER route with the payment fallback.
        leftButtonClickFunction = {
          navigateToWidgetLiveData.postValue(TRANSFER)
        }
      }
      is Estatement -> {
        // For any status other than ENROLL or FINISH, no title, subtitle or button text is posted,
        // yet the icon and the button handler below are still set.
        when (type.status) {
          EstatementStatus.ENROLL -> {
            alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_estatement_enroll_title))
            alertSubtitleLiveData.postValue(context.getString(R.string.actionable_alert_estatement_enroll_subtitle))
            buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_estatement_enroll_left))
          }
          EstatementStatus.FINISH -> {
            alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_estatement_finish_title))
            alertSubtitleLiveData.postValue(context.getString(R.string.actionable_alert_estatement_finish_subtitle))
            buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_estatement_finish_left))
          }
          else -> {}
        }
        alertIconSrcLiveData.postValue(R.drawable.iris_edocs)
        // Falls back to the EStatements route when no eDocs route is registered
        val nativeRoute = if (DrawerUtils.getRouteByKeyword("eDocs") == null) {
          ESTATEMENTS
        } else {
          EDOCS
        }

        leftButtonClickFunction = {
          navigateToWidgetLiveData.postValue(nativeRoute)
        }
      }
      is CreditScore -> {
        creditScoreViewsVisibleLiveData.postValue(true)
        // This color comes from the iris resource module, unlike the other colors, which come from
        // the app's R.
        alertIconColorLiveData.postValue(com.nortaria.iris.R.color.iris_black)
        alertIconSrcLiveData.postValue(R.drawable.ic_ficoscore)
        // Only a strictly positive change counts as "went up". A change of 0 falls into the "went
        // down" branch with a down arrow, and the message there carries no number.
        if (type.creditScoreChange > 0) {
          alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_credit_score_went_up_title))
          alertSubtitleLiveData.postValue(
            context.getString(
              R.string.actionable_alert_credit_score_went_up_msg,
              type.creditScoreChange.toString()
            )
          )
          creditScoreIconSrcLiveData.postValue(R.drawable.ic_arrow_up)
          creditScoreIconColorLiveData.postValue(R.color.irisSuccessGreen)
        } else {
          alertTitleLiveData.postValue(context.getString(R.string.actionable_alert_credit_score_went_down_title))
          alertSubtitleLiveData.postValue(context.getString(R.string.actionable_alert_credit_score_went_down_msg))
          creditScoreIconSrcLiveData.postValue(R.drawable.ic_arrow_down)
          creditScoreIconColorLiveData.postValue(R.color.irisErrorRed)
        }
        // The arrow carries the sign, so the text shows the magnitude only. For example, a change
        // of -12 shows "12" next to a down arrow.
        creditScoreTextLiveData.postValue(type.creditScoreChange.absoluteValue.toString())
        alertSubtitleMaxLinesLiveData.postValue(4)
        buttonLeftTextLiveData.postValue(context.getString(R.string.actionable_alert_credit_score_button))
        leftButtonClickFunction = {
          navigateToWidgetLiveData.postValue(SAVVY_MONEY)
        }
      }
      // The Android Pay card has its own view and view model.
      is AndroidPay -> Unit
    }
  }

  private fun dismissCard() {
    cardDismissListener.invoke()
  }

  /**
   * Invokes the listener whether or not cardClickableLiveData is true; that flag is only exposed
   * to the view.
   */
  fun clickCard() {
    cardClickListener.invoke()
  }

  /**
   * Runs the handler chosen in init; for PendingAlerts and AndroidPay this is the empty default.
   */
  fun clickLeftButton() {
    leftButtonClickFunction.invoke()
  }

  /**
   * No branch in init assigns rightButtonClickFunction, so this runs its default lambda.
   */
  fun clickRightButton() {
    rightButtonClickFunction.invoke()
  }

}
