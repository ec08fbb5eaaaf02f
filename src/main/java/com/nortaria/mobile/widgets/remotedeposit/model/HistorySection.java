/*
 * Pairs a heading with a list of history items, treating a null list as empty and returning null
 * for positions outside the list instead of throwing.
 */
package com.nortaria.mobile.widgets.remotedeposit.model;

import java.util.List;

public class HistorySection
{
	private List<HistoryItem> mItems;
	private String mHeading;

	public HistorySection(String heading, List<HistoryItem> items)
	{
		this.mHeading = heading;
		this.mItems = items;
	}

	public int itemCount()
	{
		return mItems == null ? 0 : mItems.size();
	}

	public String getHeading()
	{
		return mHeading;
	}

	public HistoryItem getItemAt(int position)
	{
		if (mItems != null && position >= 0 && position < mItems.size())
		{
			return mItems.get(position);
		}
		else
		{
			return null;
		}
	}
}
