/*
 * Lists the account categories as plain enum constants, ending with an Unknown entry.
 */
package com.nortaria.api.cufx.data.v3.Generic

enum class AccountTypeFlag {
	AssetAccount,
	AutoLoanAccount,
	BalanceOnlyAccount,
	BusinessAccount,
	CertificateAccount,
	ClosedEndedLoanAccount,
	CreditAccount,
	CreditCardAccount,
	ExternalAccount,
	MortgageLoanAccount,
	OpenEndedLoanAccount,
	SavingsAccount,
	DemandDepositAccount,
	InvestmentAccount,
	Unknown
}
