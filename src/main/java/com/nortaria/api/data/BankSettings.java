/*
 * Carries bank contact details and shared-account display switches as public fields.
 */
package com.nortaria.api.data;

public class BankSettings {
	public boolean aggregateAccountsEnabled;
	public String bankEmail;
	public String bankPhone;
	public String sharedAccountsDisplayName;
	public boolean showSharedAccountLegend;
}
