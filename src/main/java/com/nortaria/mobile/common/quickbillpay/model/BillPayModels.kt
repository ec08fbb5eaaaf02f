/*
 * Converts the nullable response objects of the bill-pay service (the Afx and Cufx types) into the
 * app's model types, and adds two display helpers for payees and money amounts. Each converter
 * replaces a missing string, flag or number with "", false or 0, and a missing status with an
 * UNKNOWN constant. Nested objects go through their own toModel, so the top-level converters for
 * payees, payments, bills, parties and the payment calendar call the smaller enum and value
 * converters. The calendar converter also groups dates by payment method, sorts them and drops
 * methods left with no dates.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Sort key for payee lists: the user-defined name wins when it is not empty; otherwise the payee
 * name has the account id appended, so two payees with the same name still get distinct keys, e.g.
 * "Acme" with account "123" gives "ACME123". Uppercasing with Locale.US keeps the key the same
 * whatever the device locale is.
 */
val PayeeModel.sortByName: String get() {
    return if (userDefinedName.isNotEmpty()) {
        userDefinedName.uppercase(Locale.US)
    } else {
        payeeName.uppercase(Locale.US) + accountId
    }
}

/**
 * A null receiver gives an empty string; otherwise the value is formatted as US currency, e.g.
 * 1234.5 becomes "$1,234.50".
 */
fun MoneyModel?.getFormattedValue(): String {
    return this?.let {
        NumberFormat.getCurrencyInstance(Locale.US).format(it.value)
    } ?: ""
}

/**
 * Builds each payment method's date list from the flat calendar by matching paymentMethodId. A
 * null calendar gives that method an empty list, and the last filter then drops it, as it drops
 * any method with no matching dates. A null paymentMethods list gives an empty list of methods.
 */
fun AfxPaymentCalendarResponse.toModel(): PaymentCalendarModel = PaymentCalendarModel(
    paymentMethods = paymentMethods?.filter {
        // Only methods with both an id and a display name are kept, so the id ?: 0 fallback in
        // AfxPaymentMethod.toModel is never used on this path.
        it.id != null && it.displayName != null
    }?.map { method ->
        method.toModel(
            calendar?.filter {
                // Dates whose paymentMethodId is null, or matches no kept method, end up in no
                // method's list.
                method.id == it.paymentMethodId
            }?.map {
                it.toModel()
            }?.sortedBy {
                // Dates that are missing sort after all known dates
                if (paymentModel == AfxCalendarPaymentModel.DELIVER_BY) {
                    it.deliverBy ?: Date(Long.MAX_VALUE)
                } else {
                    it.sendOn ?: Date(Long.MAX_VALUE)
                }
            } ?: return@map method.toModel(emptyList())
        )
    }?.filter { it.calendarDates.isNotEmpty() } ?: listOf(),
    paymentModel = paymentModel.toModel()
)

/**
 * The else branch catches null and any constant not listed here, so each of these becomes
 * STANDARD_CHECK.
 */
fun AfxPaymentMethodDisplayName?.toModel(): PaymentMethodDisplayNameModel = when (this) {
    AfxPaymentMethodDisplayName.ELECTRONIC -> PaymentMethodDisplayNameModel.ELECTRONIC
    AfxPaymentMethodDisplayName.EXPEDITED_CHECK -> PaymentMethodDisplayNameModel.EXPEDITED_CHECK
    AfxPaymentMethodDisplayName.RUSH_ELECTRONIC -> PaymentMethodDisplayNameModel.RUSH_ELECTRONIC
    AfxPaymentMethodDisplayName.CARD -> PaymentMethodDisplayNameModel.CARD
    AfxPaymentMethodDisplayName.EMAIL -> PaymentMethodDisplayNameModel.EMAIL
    AfxPaymentMethodDisplayName.SMS -> PaymentMethodDisplayNameModel.SMS
    AfxPaymentMethodDisplayName.SECOND_DAY -> PaymentMethodDisplayNameModel.SECOND_DAY
    AfxPaymentMethodDisplayName.OVERNIGHT -> PaymentMethodDisplayNameModel.OVERNIGHT
    else -> PaymentMethodDisplayNameModel.STANDARD_CHECK
}

/**
 * The when is exhaustive over both constants and null, so a new constant added to
 * AfxCalendarPaymentModel stops this from compiling until it is mapped here.
 */
fun AfxCalendarPaymentModel?.toModel(): CalendarPaymentModel = when (this) {
    AfxCalendarPaymentModel.DELIVER_BY -> CalendarPaymentModel.DELIVER_BY
    AfxCalendarPaymentModel.SEND_ON -> CalendarPaymentModel.SEND_ON
    null -> CalendarPaymentModel.UNKNOWN
}

fun AfxPaymentCalendarDate.toModel(): PaymentCalendarDateModel = PaymentCalendarDateModel(
    sendOn = sendOn,
    deliverBy = deliverBy,
    paymentMethodId = paymentMethodId
)

/**
 * A missing id becomes 0, and a missing or unlisted display name becomes STANDARD_CHECK through
 * the nullable displayName converter.
 */
fun AfxPaymentMethod.toModel(calendarDates: List<PaymentCalendarDateModel>): PaymentMethodModel = PaymentMethodModel(
    id = id ?: 0,
    displayName = displayName.toModel(),
    fee = fee,
    calendarDates = calendarDates
)

/**
 * Missing strings become empty and missing flags false, so sortByName falls back to payeeName
 * when no user-defined name was sent.
 */
fun CufxPayee.toModel(): PayeeModel = PayeeModel(
    billPayeeId = billPayeeId ?: "",
    payeeName = payeeName ?: "",
    accountId = accountId ?: "",
    isElectronic = isElectronic ?: false,
    isEBillProvider = isEBillProvider ?: false,
    isEBillEnrolled = isEBillEnrolled ?: false,
    minimumDaysToPay = minimumDaysToPay ?: 0,
    userDefinedName = userDefinedName ?: "",
    payeeCategory = payeeCategory ?: "",
    payeeStatus = payeeStatus?.toModel() ?: PayeeStatusModel.UNKNOWN
)

/**
 * The when has no else branch, so each new CufxPayeeStatus constant must get a mapping here before
 * this compiles; a null status is handled by the caller, which falls back to UNKNOWN.
 */
fun CufxPayeeStatus.toModel(): PayeeStatusModel = when (this) {
    CufxPayeeStatus.ACTIVE -> PayeeStatusModel.ACTIVE
    CufxPayeeStatus.INACTIVE -> PayeeStatusModel.INACTIVE
    CufxPayeeStatus.DELETED -> PayeeStatusModel.DELETED
    CufxPayeeStatus.INVALID -> PayeeStatusModel.INVALID
}

/**
 * Ids default to "", a missing amount stays null rather than becoming zero, and a missing status
 * or withdrawal type becomes UNKNOWN; both dates pass through unchanged and may be null.
 */
fun CufxBillPaymentOccurrence.toModel(): BillPaymentOccurrenceModel = BillPaymentOccurrenceModel(
    billPayeeId = billPayeeId ?: "",
    billId = billId ?: "",
    occurrenceId = occurrenceId ?: "",
    occurrenceAmount = occurrenceAmount?.toModel(),
    occurrenceStatus = occurrenceStatus?.toModel() ?: BillPaymentOccurrenceStatusModel.UNKNOWN,
    expectedDebitDateTime = expectedDebitDateTime,
    fundsWithdrawalType = fundsWithdrawalType?.toModel() ?: BillPaymentFundsWithdrawalTypeModel.UNKNOWN,
    estimatedProcessDateTime = estimatedProcessDateTime
)

/**
 * Exhaustive one-to-one mapping with no else branch, so a constant added on the Cufx side must be
 * added here too.
 */
fun CufxBillPaymentOccurrenceStatus.toModel(): BillPaymentOccurrenceStatusModel = when (this) {
    CufxBillPaymentOccurrenceStatus.SCHEDULED -> BillPaymentOccurrenceStatusModel.SCHEDULED
    CufxBillPaymentOccurrenceStatus.IN_PROCESS -> BillPaymentOccurrenceStatusModel.IN_PROCESS
    CufxBillPaymentOccurrenceStatus.CANCEL_REQUESTED_BY_PARTY -> BillPaymentOccurrenceStatusModel.CANCEL_REQUESTED_BY_PARTY
    CufxBillPaymentOccurrenceStatus.CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION -> BillPaymentOccurrenceStatusModel.CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION
    CufxBillPaymentOccurrenceStatus.CANCEL_REQUESTED_BY_PROCESSOR -> BillPaymentOccurrenceStatusModel.CANCEL_REQUESTED_BY_PROCESSOR
    CufxBillPaymentOccurrenceStatus.CANCELLED -> BillPaymentOccurrenceStatusModel.CANCELLED
    CufxBillPaymentOccurrenceStatus.SENT -> BillPaymentOccurrenceStatusModel.SENT
    CufxBillPaymentOccurrenceStatus.COMPLETED -> BillPaymentOccurrenceStatusModel.COMPLETED
    CufxBillPaymentOccurrenceStatus.DECLINED -> BillPaymentOccurrenceStatusModel.DECLINED
    CufxBillPaymentOccurrenceStatus.FUNDS_OUTBOUND -> BillPaymentOccurrenceStatusModel.FUNDS_OUTBOUND
    CufxBillPaymentOccurrenceStatus.FUNDS_CLEARED -> BillPaymentOccurrenceStatusModel.FUNDS_CLEARED
    CufxBillPaymentOccurrenceStatus.HELD -> BillPaymentOccurrenceStatusModel.HELD
    CufxBillPaymentOccurrenceStatus.INSUFFICIENT_FUNDS -> BillPaymentOccurrenceStatusModel.INSUFFICIENT_FUNDS
    CufxBillPaymentOccurrenceStatus.SUSPENDED -> BillPaymentOccurrenceStatusModel.SUSPENDED
    CufxBillPaymentOccurrenceStatus.RETURNED -> BillPaymentOccurrenceStatusModel.RETURNED
}

fun CufxBillPaymentFundsWithdrawalType.toModel(): BillPaymentFundsWithdrawalTypeModel = when (this) {
    CufxBillPaymentFundsWithdrawalType.WHEN_CLEARED -> BillPaymentFundsWithdrawalTypeModel.WHEN_CLEARED
    CufxBillPaymentFundsWithdrawalType.WHEN_REQUESTED -> BillPaymentFundsWithdrawalTypeModel.WHEN_REQUESTED
}

/**
 * Same defaulting as occurrences: ids become "", a missing amount stays null, a missing status or
 * frequency becomes UNKNOWN, and both dates pass through unchanged.
 */
fun CufxBillPaymentRecurring.toModel(): BillPaymentRecurringModel = BillPaymentRecurringModel(
    billPayeeId = billPayeeId ?: "",
    recurringId = recurringId ?: "",
    recurringAmount = recurringAmount?.toModel(),
    recurringStatus = recurringStatus?.toModel() ?: RecurringStatusModel.UNKNOWN,
    frequency = frequency?.toModel() ?: RecurringFrequencyModel.UNKNOWN,
    nextScheduledDateTime = nextScheduledDateTime,
    completedDateTime = completedDateTime
)

fun CufxRecurringStatus.toModel(): RecurringStatusModel = when (this) {
    CufxRecurringStatus.REQUESTED -> RecurringStatusModel.REQUESTED
    CufxRecurringStatus.ACTIVE -> RecurringStatusModel.ACTIVE
    CufxRecurringStatus.CANCEL_REQUESTED_BY_PARTY -> RecurringStatusModel.CANCEL_REQUESTED_BY_PARTY
    CufxRecurringStatus.CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION -> RecurringStatusModel.CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION
    CufxRecurringStatus.CANCEL_REQUESTED_BY_PAYMENT_PROVIDER -> RecurringStatusModel.CANCEL_REQUESTED_BY_PAYMENT_PROVIDER
    CufxRecurringStatus.CANCELLED -> RecurringStatusModel.CANCELLED
    CufxRecurringStatus.COMPLETED -> RecurringStatusModel.COMPLETED
    CufxRecurringStatus.SUSPENDED -> RecurringStatusModel.SUSPENDED
}

fun CufxRecurringFrequency.toModel(): RecurringFrequencyModel = when (this) {
    CufxRecurringFrequency.ONE_TIME -> RecurringFrequencyModel.ONE_TIME
    CufxRecurringFrequency.AT_MATURITY -> RecurringFrequencyModel.AT_MATURITY
    CufxRecurringFrequency.PER_USE -> RecurringFrequencyModel.PER_USE
    CufxRecurringFrequency.HOURLY -> RecurringFrequencyModel.HOURLY
    CufxRecurringFrequency.DAILY -> RecurringFrequencyModel.DAILY
    CufxRecurringFrequency.WEEKLY -> RecurringFrequencyModel.WEEKLY
    CufxRecurringFrequency.BIWEEKLY -> RecurringFrequencyModel.BIWEEKLY
    CufxRecurringFrequency.MONTHLY -> RecurringFrequencyModel.MONTHLY
    CufxRecurringFrequency.SEMI_MONTHLY -> RecurringFrequencyModel.SEMI_MONTHLY
    CufxRecurringFrequency.QUARTERLY -> RecurringFrequencyModel.QUARTERLY
    CufxRecurringFrequency.SEMI_ANNUALLY -> RecurringFrequencyModel.SEMI_ANNUALLY
    CufxRecurringFrequency.ANNUALLY -> RecurringFrequencyModel.ANNUALLY
    CufxRecurringFrequency.OTHER -> RecurringFrequencyModel.OTHER
}

/**
 * A missing due or minimum amount stays null, so getFormattedValue shows it as an empty string
 * rather than a zero amount.
 */
fun CufxBill.toModel(): BillModel = BillModel(
    billId = billId ?: "",
    billFromPayeeId = billFromPayeeId ?: "",
    dueAmount = dueAmount?.toModel(),
    minimumPaymentAmount = minimumPaymentAmount?.toModel(),
    isEBill = isEBill ?: false,
    dueDateTime = dueDateTime
)

fun CufxMoney.toModel(): MoneyModel = MoneyModel(
    value = value
)

/**
 * Both settings are copied without defaults, so any null in the response reaches the model as is.
 */
fun AfxProviderSettingsBillPayResponse.toModel(): ProviderSettingsBillPayModel = ProviderSettingsBillPayModel(
    paymentMaxMemoLength = paymentMaxMemoLength,
    shouldShowSendon = shouldShowSendon
)

/**
 * Null and any constant not listed here map to UNKNOWN.
 */
fun CufxPartyType?.toModel(): PartyTypeModel = when (this) {
    CufxPartyType.ESTATE -> PartyTypeModel.ESTATE
    CufxPartyType.INDIVIDUAL -> PartyTypeModel.INDIVIDUAL
    CufxPartyType.ORGANIZATION -> PartyTypeModel.ORGANIZATION
    CufxPartyType.TRUST -> PartyTypeModel.TRUST
    else -> PartyTypeModel.UNKNOWN
}

/**
 * The party id is copied without a default, while a null contact list becomes an empty list, so
 * callers can iterate the contacts without a null check.
 */
fun CufxParty.toModel(): PartyModel = PartyModel(
    id = id,
    type = type.toModel(),
    contactList = contactList?.map { it.toModel() } ?: listOf()
)

/**
 * Phone and email stay null when absent, and contactType goes through the nullable converter, so a
 * missing type becomes UNKNOWN.
 */
fun CufxContact.toModel(): ContactModel = ContactModel(
    contactId = contactId ?: "",
    contactType = contactType.toModel(),
    phone = phone?.toModel(),
    email = email?.toModel()
)

fun CufxContactType?.toModel(): ContactTypeModel = when (this) {
    CufxContactType.ADDRESS -> ContactTypeModel.ADDRESS
    CufxContactType.EMAIL -> ContactTypeModel.EMAIL
    CufxContactType.INSTANT_MESSAGING -> ContactTypeModel.INSTANT_MESSAGING
    CufxContactType.PHONE -> ContactTypeModel.PHONE
    CufxContactType.SOCIAL -> ContactTypeModel.SOCIAL
    CufxContactType.WEBSITE -> ContactTypeModel.WEBSITE
    CufxContactType.OTHER -> ContactTypeModel.OTHER
    else -> ContactTypeModel.UNKNOWN
}

fun CufxPhoneType?.toModel(): PhoneTypeModel = when (this) {
    CufxPhoneType.FAX -> PhoneTypeModel.FAX
    CufxPhoneType.HOME -> PhoneTypeModel.HOME
    CufxPhoneType.MOBILE -> PhoneTypeModel.MOBILE
    CufxPhoneType.WORK -> PhoneTypeModel.WORK
    CufxPhoneType.PAGER -> PhoneTypeModel.PAGER
    CufxPhoneType.OTHER -> PhoneTypeModel.OTHER
    else -> PhoneTypeModel.UNKNOWN
}

/**
 * smsRegistered is passed through without a default, unlike number, which becomes "".
 */
fun CufxPhone.toModel(): PhoneModel = PhoneModel(
    type = type.toModel(),
    number = number ?: "",
    smsRegistered = smsRegistered
)

fun CufxEmailType?.toModel(): EmailTypeModel = when (this) {
    CufxEmailType.HOME -> EmailTypeModel.HOME
    CufxEmailType.WORK -> EmailTypeModel.WORK
    CufxEmailType.OTHER -> EmailTypeModel.OTHER
    else -> EmailTypeModel.UNKNOWN
}

fun CufxEmail.toModel(): EmailModel = EmailModel(
    type = type.toModel(),
    address = address ?: ""
)

/**
 * Error fields default to "". The message is matched against exact, case-sensitive strings, some
 * in upper snake case and some in camel case, so "smscode" would not match SMS_CODE. Any text that
 * matches none of them, null included, gives UNKNOWN with the raw message stored in its value.
 */
fun CufxPostPaymentErrorResponse.toModel(): PostPaymentErrorModel = PostPaymentErrorModel(
    code = code ?: "",
    type = type ?: "",
    subCode = subCode ?: "",
    message = when (message) {
        "STEP_UP_UNABLE_TO_FIND_REQUEST" -> StepUpMessageModel.STEP_UP_UNABLE_TO_FIND_REQUEST
        "SMSCode" -> StepUpMessageModel.SMS_CODE
        "STEP_UP_SECURITY_QUESTIONS_NOT_SUPPORTED" -> StepUpMessageModel.STEP_UP_SECURITY_QUESTIONS_NOT_SUPPORTED
        "STEP_UP_NO_USER_ENABLED_TYPES" -> StepUpMessageModel.STEP_UP_NO_USER_ENABLED_TYPES
        "EmailCode" -> StepUpMessageModel.EMAIL_CODE
        "STEP_UP_TOO_MANY_FAILED_ATTEMPTS" -> StepUpMessageModel.STEP_UP_TOO_MANY_FAILED_ATTEMPTS
        "Token" -> StepUpMessageModel.TOKEN
        "STEP_UP_NOT_REQUESTED" -> StepUpMessageModel.STEP_UP_NOT_REQUESTED
        "STEP_UP_NO_SUPPORTED_TYPES_FOUND" -> StepUpMessageModel.STEP_UP_NO_SUPPORTED_TYPES_FOUND
        "STEP_UP_NO_VALID_CONTACTS_FOUND" -> StepUpMessageModel.STEP_UP_NO_VALID_CONTACTS_FOUND
        "VoiceCode" -> StepUpMessageModel.VOICE_CODE
        "STEP_UP_INVALID_TOKEN" -> StepUpMessageModel.STEP_UP_INVALID_TOKEN
        else -> StepUpMessageModel.UNKNOWN.apply {
            value = message
        }
    }
)
