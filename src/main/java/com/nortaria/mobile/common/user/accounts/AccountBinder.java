package com.nortaria.mobile.common.user.accounts;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.mobile.common.managers.BankSettingsManager;
import com.nortaria.mobile.common.model.BaseBinder;
import com.nortaria.mobile.common.util.AccountColorsKt;
import com.nortaria.mobile.common.util.AccountUtilsKt;
import com.nortaria.mobile.common.util.CustomDataUtilsKt;
import com.nortaria.mobile.common.util.NumberUtilsKt;
import com.nortaria.mobile.orb.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AccountBinder extends BaseBinder {

  // Aggregation data keys
  private static final String AGGREGATION_STATUS = "AggregationStatus";
  private static final String AGGREGATION_ACCOUNT_LAST_UPDATED_DATE =
      "AggregatedAccountLastUpdatedDate";

  // Payment data keys
  private static final String NEXT_PAYMENT_AMOUNT_DUE = "NextPaymentAmountDue";
  private static final String NEXT_PAYMENT_DATE = "NextPaymentDate";

  // Maturity date key
  private static final String MATURITY_DATE = "MaturityDate";

  // ------------------ public bind methods -------------------------

  public static void bindViews(
      AccountViewHolder holder, Account account, final List<String> loanDueDateDisplayCores) {
    // bindViews sets every field of the row on each call, because holders are reused by
    // RecyclerView and would otherwise show data from an earlier account.
    final Context context = holder.itemView.getContext();
    CustomData customData = account.getCustomData();
    final boolean isAggregationEnabled = BankSettingsManager.getInstance().aggregatedAccountsEnabled();

    // Name and Number
    setText(holder.mAccountName, account.getAccountNickName());
    setText(
        holder.mAccountNumber,
        CustomDataUtil.getString(customData, "MaskedAccountNumber"));
    addContentDescriptionPrefix(
        holder.mAccountNumber, context.getString(R.string.account_number_prefix));

    // Balance
    displayBalance(holder, account, context);

    // View aggregation data
    if (isAggregationEnabled) {
      displayAggregationStatus(holder, account, context);
    }

    // Payment Info
    setVisibility(holder.mAccountLoanDueDate, View.GONE);

    // Maturity Date
    setVisibility(holder.mAccountMaturityDate, View.GONE);
    // Maturity date takes precedence over loan due date. Either one is shown only when the list of
    // cores is non-null and contains this account's core name.
    if (AccountUtilsKt.shouldDisplayMaturityDate(account)
        && loanDueDateDisplayCores != null
        && loanDueDateDisplayCores.contains(CustomDataUtilsKt.getCoreName(account.getCustomData()))) {
      displayMaturityDate(holder, account, context);
      // Loan due date
    } else if (AccountUtilsKt.shouldDisplayLoanDueDate(account)
        && loanDueDateDisplayCores != null
        && loanDueDateDisplayCores.contains(CustomDataUtilsKt.getCoreName(account.getCustomData()))) {
      displayLoanDueDate(holder, account, context);
    }

    // Icons
    String icons = "";
    String iconsContentDesc = "";

    // Each icon is separated from the previous one by a space. The content descriptions are
    // concatenated with no separator.
    if ("Linked".equalsIgnoreCase(account.getRelationshipId())) {
      icons +=
          (TextUtils.isEmpty(icons) ? "" : " ")
              + context.getString(R.string.icon_i_linked_account);
      iconsContentDesc += context.getString(R.string.account_type_shared);
    }

    // The flag is a nullable Boolean, so it is checked for null before unboxing to avoid a
    // NullPointerException.
    if (account.isExternalAccountFlag() != null && account.isExternalAccountFlag()) {
      icons +=
          (TextUtils.isEmpty(icons) ? "" : " ")
              + context.getString(R.string.icon_i_external_account);
      iconsContentDesc += context.getString(R.string.account_type_external);
    }

    if ("JointOwner".equalsIgnoreCase(account.getRelationshipId())) {
      icons +=
          (TextUtils.isEmpty(icons) ? "" : " ")
              + context.getString(R.string.icon_i_joint_owner);
      iconsContentDesc += context.getString(R.string.account_type_joint);
    }

    setText(holder.mAccountIcons, icons);
    setContentDescription(holder.mAccountIcons, iconsContentDesc);

    // Color
    if (holder.mAccountColor != null) {
      // The background is mutated before its color is set, so recolouring one row does not change
      // the shared drawable used by other rows. The cast assumes the layout gives this view a
      // GradientDrawable background; any other drawable type throws ClassCastException.
      GradientDrawable accountColorBg =
          (GradientDrawable) holder.mAccountColor.getBackground().mutate();
      accountColorBg.setColor(
          AccountColorsKt.getColor(
              account, context.getApplicationContext().getResources()));
      holder.mAccountColor.setBackground(accountColorBg);
    }

    // Image Asset
    if (holder.mAccountImageBackground != null) {
      Drawable accountImageBg;

      // Either the image or background color will be visible, but not both:
      // we only set one of the two on the view.
      if (context.getResources().getBoolean(R.bool.enable_account_image_background)) {
        if (account.getType() != null) {
          switch (account.getType()) {
            case CHECKING:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.checking_account_scaled);
              break;
            case SAVINGS:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.savings_account_scaled);
              break;
            case LOAN:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.loans_account_scaled);
              break;
            case CREDIT_CARD:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.credit_card_scaled);
              break;
            case LINE_OF_CREDIT:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.line_of_credit_scaled);
              break;
            case MORTGAGE:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.mortgage_account_scaled);
              break;
            case INVESTMENT:
              accountImageBg =
                  ContextCompat.getDrawable(
                      context, R.drawable.investment_account_scaled);
              break;
            case PRE_PAID_CARD:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.pre_paid_card_scaled);
              break;
            default:
              accountImageBg =
                  ContextCompat.getDrawable(context, R.drawable.other_account_scaled);
              break;
          }
        } else {
          // Pick a rather generic condition.
          accountImageBg = ContextCompat.getDrawable(context, R.drawable.other_account_scaled);
        }
      } else {
        // Set to a default of transparent white.
        accountImageBg = new ColorDrawable(0xFFFFFF);
      }

      // mutate() gives this view its own drawable state, so the MULTIPLY color filter applied next
      // does not tint other views that share the same resource drawable. Every branch above passes
      // through this filter, including the plain ColorDrawable fallback.
      accountImageBg = accountImageBg.mutate();
      accountImageBg.setColorFilter(
          ContextCompat.getColor(context, R.color.accountDetailBackgroundFilter),
          PorterDuff.Mode.MULTIPLY);
      holder.mAccountImageBackground.setBackground(accountImageBg);
    }
  }

  /**
   * This method displays balance details for the account. If the displayed balance setting in
   * custom data is missing or set to current only, we display the current balance and its as-of
   * date.
   *
   * <p>Otherwise we display the available balance, or both balances with the preferred one as
   * primary, according to that setting.
   */
  private static void displayBalance(
      AccountViewHolder holder, Account account, final Context context) {
    CustomData data = account.getCustomData();

    // Setup Balances
    final String ledgerBalanceRaw = CustomDataUtil.getString(data, "LedgerBalance");
    // like the available balance below, a missing ledger balance defaults to zero.
    BigDecimal ledgerBalance =
            TextUtils.isEmpty(ledgerBalanceRaw) ? BigDecimal.valueOf(0) : new BigDecimal(ledgerBalanceRaw);
    // Only the value inside getAvailableBalance() may be null; the wrapper object itself is
    // dereferenced here without a check.
    BigDecimal availableBalance = account.getAvailableBalance().getValue();
    // because available balance might not always be there, set a default.
    if (availableBalance == null) {
      availableBalance = BigDecimal.valueOf(0);
    }

    // check if custom data balances is given in response
    final String customBalances =
        CustomDataUtil.getString(data, "DisplayedBalance");
    // If no branch below matches, for example with an unknown DisplayedBalance value, no
    // visibility is changed, and a recycled row keeps its previous layout.
    if (!AccountUtilsKt.displayAccountBalance(account)) {
      // balances are hidden for this account
      setVisibilityCombo(holder, View.GONE, View.GONE, View.GONE, View.GONE);
    } else if (TextUtils.isEmpty(customBalances)
        || "CurrentBalanceOnly".equals(customBalances)) {
      // will display only the current balance and formatted date
      setupPrimaryValue(holder, ledgerBalance, context.getString(R.string.current_balance_prefix));

      final String balanceAsOfDate =
          CustomDataUtil.getString(data, "BalanceAsOfDate");
      final int dateVisibility;
      if (!TextUtils.isEmpty(balanceAsOfDate)) {
        dateVisibility = View.VISIBLE;
        setText(
            holder.mAccountBalanceSecondary,
            context.getString(R.string.common_balance_of, balanceAsOfDate));
      } else {
        dateVisibility = View.GONE;
      }
      // Arguments are given in the order primary label, secondary label, primary amount, secondary
      // value. In this branch the secondary value holds the as-of date text, not an amount.
      setVisibilityCombo(holder, View.INVISIBLE, View.GONE, View.VISIBLE, dateVisibility);
    } else if ("AvailableBalanceOnly".equals(customBalances)) {
      // will only display available balance
      setupPrimaryValue(holder, availableBalance, context.getString(R.string.available_balance_prefix));
      setVisibilityCombo(holder, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
    } else if ("BothWithCurrentPreferred".equals(
        customBalances)) {
      // will use current balance on the primary and available balance on the secondary.
      setupPrimaryValue(holder, ledgerBalance, context.getString(R.string.current_balance_prefix));

      // Both amounts are formatted in US currency regardless of the device locale, for example
      // 1234.5 becomes "$1,234.50".
      String availableBalanceStr =
              NumberFormat.getCurrencyInstance(Locale.US).format(availableBalance);
      setText(holder.mAccountBalanceSecondary, availableBalanceStr);
      addContentDescriptionPrefix(
          holder.mAccountBalanceSecondary, context.getString(R.string.available_balance_prefix));
      setVisibilityCombo(holder, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
    } else if ("BothWithAvailablePreferred".equals(
        customBalances)) {
      // will use available balance on the primary and current balance on the secondary.
      setupPrimaryValue(holder, availableBalance, context.getString(R.string.available_balance_prefix));
      String ledgerBalanceStr =
          NumberFormat.getCurrencyInstance(Locale.US).format(ledgerBalance);
      setText(holder.mAccountBalanceSecondary, ledgerBalanceStr);
      addContentDescriptionPrefix(
          holder.mAccountBalanceSecondary, context.getString(R.string.current_balance_prefix));
      setVisibilityCombo(holder, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
    }
  }

  private static void displayAggregationStatus(
      AccountViewHolder holder, Account account, final Context context) {
    CustomData data = account.getCustomData();

    String aggregationStatus = CustomDataUtil.getString(data, AGGREGATION_STATUS);
    String aggregatedAccountLastUpdatedDate =
        CustomDataUtil.getString(data, AGGREGATION_ACCOUNT_LAST_UPDATED_DATE);

    if (TextUtils.isEmpty(aggregationStatus) || TextUtils.isEmpty(aggregatedAccountLastUpdatedDate)) {
      setVisibility(holder.mAggregatedAccountStatus, View.GONE);
      setVisibility(holder.mAggregatedAccountLastUpdatedDate, View.GONE);
      // When either aggregation value is empty, the balance views are laid out again here, even
      // though bindViews already called displayBalance before this method. As a result, the later
      // aggregation cases are the only path that overrides the balance visibility.
      displayBalance(holder, account, context);
    } else {
      switch (aggregationStatus) {
        case "Error":
          setAggregationStatus(
              holder,
              context.getString(R.string.icon_i_triangle_error),
              R.color.thunderbird);
          displayAggregatedAccountLastUpdatedDate(holder, aggregatedAccountLastUpdatedDate);
          // Hides both balance labels and the secondary value but keeps the primary amount
          // visible. This overrides whatever displayBalance chose for the same views earlier in
          // bindViews.
          setVisibilityCombo(holder, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
          break;
        case "NeedsEdit":
          setAggregationStatus(
              holder, context.getString(R.string.icon_i_triangle_error), R.color.orange_roughy);
          displayAggregatedAccountLastUpdatedDate(holder, aggregatedAccountLastUpdatedDate);
          setVisibilityCombo(holder, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
          break;
        case "InProgress":
          setAggregationStatus(
              holder, context.getString(R.string.icon_i_retry), R.color.steel_blue);
          displayAggregatedAccountLastUpdatedDate(holder, aggregatedAccountLastUpdatedDate);
          setVisibilityCombo(holder, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
          break;
        // An unrecognised status hides the icon but still shows the last-updated date and applies
        // the same balance layout as the known statuses.
        default:
          setVisibility(holder.mAggregatedAccountStatus, View.GONE);
          displayAggregatedAccountLastUpdatedDate(holder, aggregatedAccountLastUpdatedDate);
          setVisibilityCombo(holder, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
          break;
      }
    }
  }

  /**
   * This method sets the aggregation status in the view
   *
   * @param holder the AccountViewHolder accessed by the method
   * @param icon the icon to display
   * @param iconColor the color of the icon
   */
  private static void setAggregationStatus(
      AccountViewHolder holder, String icon, final int iconColor) {
    setText(holder.mAggregatedAccountStatus, icon);
    setTextColor(holder.mAggregatedAccountStatus, iconColor);
    setVisibility(holder.mAggregatedAccountStatus, View.VISIBLE);
  }

  /**
   * This method displays the last updated date from aggregation
   *
   * @param holder the AccountViewHolder accessed by the method
   * @param lastAggregationUpdateStatus last known updated date from aggregation
   */
  private static void displayAggregatedAccountLastUpdatedDate(
      AccountViewHolder holder, String lastAggregationUpdateStatus) {
    // The input is parsed as UTC with a literal 'Z', for example "2021-03-04T15:00:00Z". The
    // output is then formatted in the device's default time zone, so the displayed day can differ
    // from the UTC day near midnight.
    SimpleDateFormat sdfDateTime =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    sdfDateTime.setTimeZone(TimeZone.getTimeZone("UTC"));
    SimpleDateFormat sdfOutputDate =
            new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    try {
      Date dateTime = sdfDateTime.parse(lastAggregationUpdateStatus);
      final String formattedDate = sdfOutputDate.format(dateTime);
      String asOfDate = String.format("As of %s", formattedDate);

      setVisibility(holder.mAggregatedAccountLastUpdatedDate, View.VISIBLE);
      setText(holder.mAggregatedAccountLastUpdatedDate, asOfDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * This method displays the next loan payment. The next payment amount and date is extracted from
   * response. The date time from response is in month/day/year 12-hour format which is converted
   * into readable date format.
   *
   * @param holder the account view holder from which the methods access the view components
   * @param account the account for this view
   */
  private static void displayLoanDueDate(
      AccountViewHolder holder, Account account, final Context context) {
    // ignore if payment info disabled
    if (!account.paymentInfoEnabled) {
      return;
    }

    CustomData data = account.getCustomData();

    // extracting loan value from response
    String amountDueStr = CustomDataUtil.getString(data, NEXT_PAYMENT_AMOUNT_DUE);
    final String amountDueDate = CustomDataUtil.getString(data, NEXT_PAYMENT_DATE);
    // Every '$' is removed so that a value such as "$125.50" becomes "125.50" before the numeric
    // check and BigDecimal parsing.
    if (!TextUtils.isEmpty(amountDueStr)) amountDueStr = amountDueStr.replaceAll("[$]", "");

    if (TextUtils.isEmpty(amountDueStr)
        || TextUtils.isEmpty(amountDueDate)
        || !NumberUtilsKt.isNumeric(amountDueStr)) {
      return;
    }

    // date time format
    SimpleDateFormat sdfDateTime =
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    SimpleDateFormat sdfOutputDate =
            new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);

    try {
      BigDecimal amountDue = new BigDecimal(amountDueStr);
      String dateAsOfStr;

      // Zero is a valid amount and is shown as "$0.00". A negative amount shows the not-available
      // text instead of an amount.
      if (amountDue.compareTo(BigDecimal.ZERO) >= 0) {
        String amountDueFormatted = format.format(amountDue);
        // The expected input looks like "03/04/2021 02:30:00 PM"; the output form is "Mar 04,
        // 2021". If parsing fails, the catch below skips the update, so the view stays hidden from
        // the earlier GONE in bindViews.
        Date amountDueDateFormatted = sdfDateTime.parse(amountDueDate);
        if (amountDueDateFormatted != null) {
          final String paymentDueDate = sdfOutputDate.format(amountDueDateFormatted);
          dateAsOfStr =
              String.format(
                  "%s %s on %s",
                  context.getString(R.string.account_loan_payment_due),
                  amountDueFormatted,
                  paymentDueDate);
        } else {
          dateAsOfStr = context.getString(R.string.account_payment_info_not_available);
        }
      } else {
        dateAsOfStr = context.getString(R.string.account_payment_info_not_available);
      }
      setVisibility(holder.mAccountLoanDueDate, View.VISIBLE);
      setText(holder.mAccountLoanDueDate, dateAsOfStr);
    } catch (ParseException | NumberFormatException e) {
      e.printStackTrace();
    }
  }

  /**
   * This method displays the maturity date of a cd account. The maturity date is extracted from
   * response. The date time from response is in month/day/year 12-hour format which is converted
   * into readable date format
   *
   * @param holder view holder from which the methods access the view components
   * @param account the account for this view
   */
  private static void displayMaturityDate(
      AccountViewHolder holder, Account account, final Context context) {
    CustomData data = account.getCustomData();
    String maturityDate = CustomDataUtil.getString(data, MATURITY_DATE);

    // An empty maturity date still makes the view visible, with the not-available text, unlike the
    // loan due date, which stays hidden when its data is missing.
    if (TextUtils.isEmpty(maturityDate)) {
      setVisibility(holder.mAccountMaturityDate, View.VISIBLE);
      setText(holder.mAccountMaturityDate, context.getString(R.string.account_maturity_date_not_available));
      return;
    }

    // date time format
    SimpleDateFormat sdfDateTime =
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    SimpleDateFormat sdfOutputDate =
            new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    Date dateTime = null;
    try {
      dateTime = sdfDateTime.parse(maturityDate);

      final String maturityDateStr;
      if (dateTime != null) {
        final String formattedDate = sdfOutputDate.format(dateTime);
        maturityDateStr = String.format("Maturity date: %s", formattedDate);
      } else {
        maturityDateStr = context.getString(R.string.account_maturity_date_not_available);
      }

      setVisibility(holder.mAccountMaturityDate, View.VISIBLE);
      setText(holder.mAccountMaturityDate, maturityDateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * This method displays the different balance layout views
   *
   * @param primaryVisibility visibility of the primary available balance
   * @param secondaryVisibility visibility of the secondary available balance
   * @param amountVisibility visibility of the amount view
   * @param dateVisibility visibility of the date as of view
   */
  private static void setVisibilityCombo(
      final AccountViewHolder holder,
      final int primaryVisibility,
      final int secondaryVisibility,
      final int amountVisibility,
      final int dateVisibility) {
    // The parameter names do not match the views they set. The "primary" and "secondary"
    // visibility arguments control the available-balance indicator labels, "amount" controls the
    // primary value view, and "date" controls the secondary value view.
    setVisibility(holder.mAccountAvailablePrimary, primaryVisibility);
    setVisibility(holder.mAccountAvailableSecondary, secondaryVisibility);
    setVisibility(holder.mAccountBalancePrimary, amountVisibility);
    setVisibility(holder.mAccountBalanceSecondary, dateVisibility);
  }

  /**
   * This method sets up the primary amount view
   *
   * @param amountValue the value to be displayed
   * @param label the label corresponding to it
   */
  private static void setupPrimaryValue(
      final AccountViewHolder holder, BigDecimal amountValue, final String label) {
    final String amountDisplayed = NumberFormat.getCurrencyInstance(Locale.US).format(amountValue);
    setText(holder.mAccountBalancePrimary, amountDisplayed);
    addContentDescriptionPrefix(holder.mAccountBalancePrimary, label);
  }

  public static class AccountViewHolder extends RecyclerView.ViewHolder {

    private TextView mAccountBalanceSecondary;
    private TextView mAccountAvailableSecondary;
    private TextView mAccountName;
    private TextView mAccountNumber;
    private TextView mAccountBalancePrimary;
    private TextView mAccountAvailablePrimary;
    private TextView mAccountIcons;
    private View mAccountColor;
    private View mAccountImageBackground;
    private TextView mAggregatedAccountStatus;
    private TextView mAggregatedAccountLastUpdatedDate;
    private TextView mAccountLoanDueDate;
    private TextView mAccountMaturityDate;

    public AccountViewHolder(View itemView) {
      super(itemView);
      setViews(itemView);
    }

    protected void setViews(View view) {
      // These three ids come from a different R class than the others, so they must exist in that
      // package's resources.
      mAccountColor =
          view.findViewById(com.allianceccu.android.R.id.account_color);
      mAccountName =
          (TextView) view.findViewById(com.allianceccu.android.R.id.account_name);
      mAccountNumber =
          (TextView) view.findViewById(com.allianceccu.android.R.id.account_number);
      mAccountBalancePrimary = view.findViewById(R.id.account_value_primary);
      mAccountAvailablePrimary =
          (TextView) view.findViewById(R.id.available_balance_indicator_primary);
      mAccountBalanceSecondary = view.findViewById(R.id.account_value_secondary);
      mAccountAvailableSecondary =
          (TextView) view.findViewById(R.id.available_balance_indicator_secondary);
      mAccountIcons = view.findViewById(R.id.account_icons);
      mAccountImageBackground = view.findViewById(R.id.account_image_background);
      mAccountLoanDueDate = view.findViewById(R.id.account_loan_due_date);
      mAccountMaturityDate = view.findViewById(R.id.account_cd_maturity_date);
      mAggregatedAccountStatus =
          (TextView) view.findViewById(R.id.aggregated_account_status_icon);
      mAggregatedAccountLastUpdatedDate =
          (TextView) view.findViewById(R.id.aggregated_account_last_updated_date);
    }
  }
}
