/*
 * Lists the activity kinds that a filter's type list can contain.
 */
package com.nortaria.api.cufx.data.v3.Activity

enum class ActivityType {
  PaymentOverdue,
  PaymentDueSoon,
  UnreadMessage,
  TrialDeposit,
  CreditScore,
  BillPayment,
  Login,
  SavingsGoal,
  Transfer,
  AchTemplate,
  Payee,
  Estatement
}
