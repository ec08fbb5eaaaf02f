package com.nortaria.android.app.configuration

/**
 * Data class, so variants are made with copy() rather than by mutation.
 */
data class Configuration(
  val isDigitalIdEnabledDefault: Boolean = false,

  /***
   * Choose which method of FraudReportingMethod to show the user e.g. None, MessageCenter, Phone
   * and the phone number for FraudReportingMethod.Phone.
   */
  val fraudReportingMethod: FraudReportingMethod = FraudReportingMethod.None,
  val showVertifiRearInstruction: Boolean = false,

  /**
   * Number of logins before the Digital ID reminder banner is shown on the Home Screen.
   */
  val digitalIdReminderLoginCount: Int = 5
)
