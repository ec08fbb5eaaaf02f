/*
 * Groups the product-specific metadata for one account: a loan, checking or savings, credit card,
 * investment, line of credit and mortgage slot, each optional and null until set. The setters
 * store the given reference as is, and equals and hashCode compare all six slots null-safely, so
 * two Meta objects match only when every slot matches, with null equal only to null.
 */
package com.nortaria.api.cufx.data.v3.UserData.Generic;

import com.nortaria.api.cufx.data.v3.UserData.Accounts.CheckingSavingsMeta;
import com.nortaria.api.cufx.data.v3.UserData.Accounts.CreditCardMeta;
import com.nortaria.api.cufx.data.v3.UserData.Loans.InvestmentMeta;
import com.nortaria.api.cufx.data.v3.UserData.Loans.LineOfCreditMeta;
import com.nortaria.api.cufx.data.v3.UserData.Loans.LoanMeta;
import com.nortaria.api.cufx.data.v3.UserData.Loans.MortgageMeta;

import java.io.Serializable;

public class Meta implements Serializable {
	/**
	 * Fixed version id, so serialized Meta objects stay readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 11981480472642799L;

	protected LoanMeta loanMeta;
	protected CheckingSavingsMeta checkingSavingsMeta;
	protected CreditCardMeta creditCardMeta;
	protected InvestmentMeta investmentMeta;
	protected LineOfCreditMeta lineOfCreditMeta;
	protected MortgageMeta mortgageMeta;

	public LoanMeta getLoanMeta() {
		return loanMeta;
	}

	public void setLoanMeta(LoanMeta loanMeta) {
		this.loanMeta = loanMeta;
	}

	public CheckingSavingsMeta getCheckingSavingsMeta() {
		return checkingSavingsMeta;
	}

	public void setCheckingSavingsMeta(CheckingSavingsMeta checkingSavingsMeta) {
		this.checkingSavingsMeta = checkingSavingsMeta;
	}

	public CreditCardMeta getCreditCardMeta() {
		return creditCardMeta;
	}

	public void setCreditCardMeta(CreditCardMeta creditCardMeta) {
		this.creditCardMeta = creditCardMeta;
	}

	public InvestmentMeta getInvestmentMeta() {
		return investmentMeta;
	}

	public void setInvestmentMeta(InvestmentMeta investmentMeta) {
		this.investmentMeta = investmentMeta;
	}

	public LineOfCreditMeta getLineOfCreditMeta() {
		return lineOfCreditMeta;
	}

	public void setLineOfCreditMeta(LineOfCreditMeta lineOfCreditMeta) {
		this.lineOfCreditMeta = lineOfCreditMeta;
	}

	public MortgageMeta getMortgageMeta() {
		return mortgageMeta;
	}

	public void setMortgageMeta(MortgageMeta mortgageMeta) {
		this.mortgageMeta = mortgageMeta;
	}

	/**
	 * Returns true for the same instance; otherwise it requires the exact same class, so a
	 * subclass instance never equals a plain Meta, then checks each slot in turn and stops at the
	 * first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;

		Meta meta = (Meta) obj;

		if (loanMeta != null ? !loanMeta.equals(meta.loanMeta)
				: meta.loanMeta != null)
			return false;
		if (checkingSavingsMeta != null ? !checkingSavingsMeta
				.equals(meta.checkingSavingsMeta)
				: meta.checkingSavingsMeta != null)
			return false;
		if (creditCardMeta != null ? !creditCardMeta
				.equals(meta.creditCardMeta) : meta.creditCardMeta != null)
			return false;
		if (investmentMeta != null ? !investmentMeta
				.equals(meta.investmentMeta) : meta.investmentMeta != null)
			return false;
		if (lineOfCreditMeta != null ? !lineOfCreditMeta
				.equals(meta.lineOfCreditMeta) : meta.lineOfCreditMeta != null)
			return false;
		// The mortgage slot decides the result directly: true only if it also matches.
		return !(mortgageMeta != null ? !mortgageMeta.equals(meta.mortgageMeta)
				: meta.mortgageMeta != null);

	}

	@Override
	public int hashCode() {
		// Combines the slots in the same order as equals, with null counting as 0; with all slots
		// null the hash is 0, and with only loanMeta set to hash h it is h times 31 to the fifth
		// power, wrapping on overflow.
		int result = loanMeta != null ? loanMeta.hashCode() : 0;
		result = 31 * result
				+ (checkingSavingsMeta != null ? checkingSavingsMeta.hashCode()
						: 0);
		result = 31 * result
				+ (creditCardMeta != null ? creditCardMeta.hashCode() : 0);
		result = 31 * result
				+ (investmentMeta != null ? investmentMeta.hashCode() : 0);
		result = 31
				* result
				+ (lineOfCreditMeta != null ? lineOfCreditMeta.hashCode() : 0);
		result = 31 * result
				+ (mortgageMeta != null ? mortgageMeta.hashCode() : 0);
		return result;
	}
}
