/*
 * Closed set of fraud-reporting options; Phone and Email carry their contact string, the other
 * four are stateless singletons.
 */
package com.nortaria.android.app.configuration

sealed class FraudReportingMethod {
  object None : FraudReportingMethod()
  object MessageCenter : FraudReportingMethod()
  data class Phone(val phoneNumber: String) : FraudReportingMethod()
  data class Email(val email: String) : FraudReportingMethod()
  object Glia: FraudReportingMethod()
  object PopVideo: FraudReportingMethod()
}
