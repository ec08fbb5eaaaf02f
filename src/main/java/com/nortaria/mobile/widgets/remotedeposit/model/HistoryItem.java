/*
 * Models one row of the remote deposit history list and builds it from a deposit and its account.
 * The factory copies the ids, formats the amount as US currency, maps the deposit status to an
 * icon state and a description string resource, and takes the date from the ScannedDate custom
 * data. Items sort by that date through compareTo. The header and footer flags are only stored
 * here, for callers that group items by date.
 */
package com.nortaria.mobile.widgets.remotedeposit.model;

import android.content.Context;

import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit;
import com.nortaria.mobile.common.util.AccountColorsKt;
import com.nortaria.mobile.orb.R;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class HistoryItem implements Comparable
{

	private String mFormattedAmount;
	private Status mStatus;
	// 0 means no status
	private int mStatusDescription = 0;

	private boolean mIsDateCollectionHeader;

	private boolean mIsDateCollectionFooter;
	private Date mDate;
	private String mAccountNickname;
	private String mAccountNumber;
	private int mAccountColor;
	public String remoteDepositId;
	public String accountIdentifier;

	public boolean isDateCollectionFooter()
	{
		return mIsDateCollectionFooter;
	}

	public void setIsDateCollectionFooter(boolean isFooter)
	{
		this.mIsDateCollectionFooter = isFooter;
	}

	public boolean isDateCollectionHeader()
	{
		return mIsDateCollectionHeader;
	}

	public void setIsDateCollectionHeader(boolean isHeader)
	{
		this.mIsDateCollectionHeader = isHeader;
	}

	public Date getDate()
	{
		return mDate;
	}

	public void setDate(Date date)
	{
		this.mDate = date;
	}

	/**
	 * @return A formatted currency string, i.e. $100.00
	 */
	public String getFormattedAmount()
	{
		return mFormattedAmount;
	}

	public void setFormattedAmount(String formattedAmount)
	{
		this.mFormattedAmount = formattedAmount;
	}

	public String getAccountNickname()
	{
		return mAccountNickname;
	}

	public void setAccountNickname(String accountNickname)
	{
		this.mAccountNickname = accountNickname;
	}

	/**
	 * @return The masked account number associated with this deposit.
	 */
	public String getAccountNumber()
	{
		return mAccountNumber;
	}

	public void setAccountNumber(String accountNumber)
	{
		this.mAccountNumber = accountNumber;
	}

	public int getAccountColor()
	{
		return mAccountColor;
	}

	public void setAccountColor(int accountColor)
	{
		this.mAccountColor = accountColor;
	}

	/**
	 *
	 * @return the status icon of the check image, if any
	 */
	public Status getStatus()
	{
		return mStatus;
	}

	public void setStatus(Status status)
	{
		this.mStatus = status;
	}

	/**
	 *
	 * @return the resource string id of the status description
	 */
	public int getStatusDescription()
	{
		return mStatusDescription;
	}

	/**
	 *
	 * @param descriptionId the string id to set it to
	 */
	public void setStatusDescription(int descriptionId)
	{
		this.mStatusDescription = descriptionId;
	}

	/**
	 * Orders items by date, oldest first. Both items need a date set, because the dates are
	 * compared directly. Any other object type raises ClassCastException.
	 */
	@Override
	public int compareTo(Object another)
	{
		if (another instanceof HistoryItem)
		{
			return mDate.compareTo(((HistoryItem) another).getDate());
		}
		else
		{
			throw new ClassCastException(String.format("Object of type %s cannot be converted to HistoryItem.", another.getClass().getName()));
		}
	}

	public enum Status
	{
		NONE, SUCCESS, ERROR, CANCELED
	}

	public static HistoryItem from(RemoteDeposit deposit, Account account, String accountName, Context context)
	{
		// A null deposit yields an item with every field at its default: null strings, status and
		// date, and 0 for description and color.
		HistoryItem r = new HistoryItem();
		if (deposit == null)
		{
			return r;
		}

		// With an account, the color, the masked number from its custom data and the nickname come
		// from the account. Otherwise only the passed name is used, as the nickname, leaving the
		// number null and the color 0.
		if (account != null)
		{
			r.setAccountColor(AccountColorsKt.getColor(account, context.getResources()));
			r.setAccountNumber(CustomDataUtil.getString(account.getCustomData(), "MaskedAccountNumber"));
			r.setAccountNickname(account.getAccountNickName());
		}
		else
		{
			r.setAccountNickname(accountName);
		}

		r.remoteDepositId = deposit.getRemoteDepositId();
		r.accountIdentifier = deposit.getAccountId();

		// The amount stays null when missing. A value of 100 formats as $100.00 under the US
		// locale.
		if (deposit.getAmount() != null && deposit.getAmount().getValue() != null)
		{
			r.setFormattedAmount(NumberFormat.getCurrencyInstance(Locale.US).format(deposit
					.getAmount()
					.getValue()));
		}

		//@formatter:off
		if (deposit.getStatus() != null) {
			// APPROVED shows success, UNDER_REVIEW shows no icon and every other status shows an
			// error. A null status leaves the status null and the description 0.
			switch (deposit.getStatus()) {
				case APPROVED: r.setStatus(Status.SUCCESS); break;
				case UNDER_REVIEW: r.setStatus(Status.NONE); break;
				default: r.setStatus(Status.ERROR); break;
			}

			// Each known status maps to its own description. Anything unmatched, including
			// UNKNOWN, uses the unknown description.
			switch(deposit.getStatus()) {
				case APPROVED: r.setStatusDescription(R.string.rdc_error_approved); break;
				case UNDER_REVIEW: r.setStatusDescription(R.string.rdc_error_under_review); break;
				case DECLINED_IMAGE_VALIDATION_ISSUE: r.setStatusDescription(R.string.rdc_error_declined_image_validation_issue); break;
				case SUSPENDED: r.setStatusDescription(R.string.rdc_error_suspended); break;
				case DUPLICATE_ITEM: r.setStatusDescription(R.string.rdc_error_duplicate_item); break;
				case PENDING_REVIEW: r.setStatusDescription(R.string.rdc_error_pending_review); break;
				case DECLINED_ELIGIBILITY: r.setStatusDescription(R.string.rdc_error_declined_eligibility); break;
				case INVALID_REFERENCE_ID: r.setStatusDescription(R.string.rdc_error_invalid_reference_id); break;
				case EXCEEDS_DEPOSIT_LIMIT: r.setStatusDescription(R.string.rdc_error_exceeds_deposit_limit); break;
				case UNKNOWN: r.setStatusDescription(R.string.rdc_error_unknown);
					break;
				default: r.setStatusDescription(R.string.rdc_error_unknown); break;
			}
		}
		//@formatter:on

		Date scanDate = CustomDataUtil.getDate(deposit.getCustomData(), "ScannedDate");

		// Without a ScannedDate the date stays null.
		if (scanDate != null)
		{
			r.setDate(scanDate);
		}

		return r;
	}
}
