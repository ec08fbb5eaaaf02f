/*
 * Renders remote deposit history as one flat RecyclerView list in which each section takes one
 * header row followed by one row per item. The constructor works out the adapter position of every
 * section header once. getItemViewType and onBindViewHolder use those positions to map a flat
 * position back to a section and an item index. Item rows fill in date, account, amount and status
 * when bound. Tapping a row can expand it to fetch and show check images. The item is stored as
 * the row's tag, so a late image callback can tell whether the row still shows the same deposit.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.widgets.remotedeposit.model.HistoryItem;
import com.nortaria.mobile.widgets.remotedeposit.model.HistorySection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Timeline / History adapter for remote deposits.
 */

class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

	/**
	 * View type codes returned by getItemViewType and stored in ViewHolder.mHolderid, which
	 * onBindViewHolder compares against.
	 */
	private static final int TYPE_GROUP_HEADER = 0;
	private static final int TYPE_ITEM = 1;

	/**
	 * Stays null when the constructor receives a null or empty list. onBindViewHolder then returns
	 * at once.
	 */
	private List<HistorySection> mSections;
	/**
	 * Adapter position of each section's header row, in section order and strictly increasing.
	 */
	private List<Integer> mHeadingPositions;
	/**
	 * Header rows plus item rows. Stays 0 for null or empty input, so RecyclerView never asks for
	 * a view type or a bind.
	 */
	private int mItemCount;

	HistoryAdapter(final List<HistorySection> sections) {
		if (sections == null || sections.isEmpty()) {
			return;
		}

		mSections = sections;

		mHeadingPositions = new ArrayList<>();
		// Each section adds its header, then its items. Sections with 2 and 3 items give headings
		// [0, 3] and a count of 7.
		int currentListPosition = 0;
		for (int i = 0; i < mSections.size(); i++) {
			mHeadingPositions.add(currentListPosition++);
			final HistorySection historySection = mSections.get(i);
			// A null section still takes a header row but contributes no item rows.
			if (historySection != null) {
				currentListPosition += historySection.itemCount();
			}
		}

		mItemCount = currentListPosition;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			// attachToRoot is false because RecyclerView attaches the row itself. The holder keeps
			// the type so binding knows which views were looked up.
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_remotedeposit_history_list_item, parent, false);
			return new ViewHolder(view, viewType, parent.getContext());
		} else if (viewType == TYPE_GROUP_HEADER) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_remotedeposit_history_list_group_header, parent, false);
			return new ViewHolder(view, viewType, parent.getContext());
		}

		return null;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (mSections == null) {
			return;
		}

		if (holder.mHolderid == TYPE_GROUP_HEADER) {
			// A header row's position is in mHeadingPositions by construction, so indexOf gives
			// its section index.
			final int sectionIdx = mHeadingPositions.indexOf(position);
			final HistorySection sectionAtThisIdx = mSections.get(sectionIdx);
			if (sectionAtThisIdx != null) {
				String sectionHeading = sectionAtThisIdx.getHeading();
				// A null heading becomes empty text so a recycled header never keeps an earlier
				// section's title.
				if (sectionHeading != null) {
					sectionHeading = sectionHeading.toUpperCase();
				} else {
					sectionHeading = "";
				}
				holder.name.setText(sectionHeading);
			}
		} else if (holder.mHolderid == TYPE_ITEM) {
			// Scans back for the last heading strictly before this position. With headings [0, 3],
			// position 5 skips nothing and lands on section 1; position 2 skips index 1 and lands
			// on section 0.
			int sectionIdx = mHeadingPositions.size() - 1;
			while (sectionIdx >= 0 && position <= mHeadingPositions.get(sectionIdx)) {
				--sectionIdx;
			}

			//Error situation
			if (sectionIdx < 0) {
				return;
			}

			//Grab the section that this item resides in
			//Continue only if there are items under this section.
			final int sectionStartPos = mHeadingPositions.get(sectionIdx);
			final HistorySection sectionAtThisIdx = mSections.get(sectionIdx);
			if (sectionAtThisIdx == null || sectionAtThisIdx.itemCount() <= 0) {
				return;
			}

			// The section's last item sits at sectionStartPos + itemCount. With start 3 and 3
			// items, positions 4 to 6 pass.
			if (position <= sectionStartPos + sectionAtThisIdx.itemCount()) {
				setBackgroundByPosition(position, holder.itemView, sectionStartPos, sectionAtThisIdx);
				// Subtracts the header row. Position 5 in a section starting at 3 reads item index
				// 1.
				final HistoryItem itemData = sectionAtThisIdx.getItemAt(position - sectionStartPos - 1);
				setupItemViewHolder(holder, itemData);
			}
		}
	}

	private void setupItemViewHolder(final ViewHolder holder, final HistoryItem itemData) {
		// Shows the month abbreviation and day in US English, upper-cased, with the year after a
		// slash in its own view.
		Calendar cal = Calendar.getInstance();
		cal.setTime(itemData.getDate());
		SimpleDateFormat sdf = new SimpleDateFormat("MMM d", Locale.US);
		holder.monthDay.setText(sdf.format(cal.getTime()).toUpperCase());
		holder.year.setText(" / " + cal.get(Calendar.YEAR));
		holder.name.setText(itemData.getAccountNickname());
		holder.accountNumber.setText(itemData.getAccountNumber());

		// Only ERROR deposits get the red amount; every other status uses dark gray.
		int amountColor = R.color.darkGray;
		if (itemData.getStatus() == HistoryItem.Status.ERROR) {
			amountColor = R.color.errorRed;
		}
		holder.amount.setText(itemData.getFormattedAmount());
		holder.amount.setTextColor(ContextCompat.getColor(holder.amount.getContext(), amountColor));

		// INVISIBLE keeps the status view's space so rows line up. Check images and description
		// are collapsed on every bind because a recycled holder may have been expanded for another
		// item.
		holder.status.setVisibility(itemData.getStatus() == HistoryItem.Status.ERROR ? View.VISIBLE : View.INVISIBLE);
		holder.checkLayout.setVisibility(View.GONE);
		holder.statusDescription.setVisibility(View.GONE);
		// The tag lets the image callback detect that this holder has since been rebound to a
		// different item.
		holder.itemView.setTag(itemData);

		//Account color swatch
		final int color = itemData.getAccountColor();
		final Drawable background = holder.accountColor.getBackground();
		// mutate() gives this view its own drawable state, so recoloring one swatch does not
		// recolor others loaded from the same resource.
		final GradientDrawable drawable = (GradientDrawable) background.mutate();
		drawable.setColor(color);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getStatusDescription returns a string resource id. It is resolved here only to
				// test for empty text.
				String statusDescription = holder.itemView.getContext().getString(itemData.getStatusDescription());
				if (itemData.getStatus() == HistoryItem.Status.ERROR && !TextUtils.isEmpty(statusDescription)) {
					holder.statusDescription.setVisibility(View.VISIBLE);
					holder.statusDescription.setText(itemData.getStatusDescription());
				} else {
					holder.statusDescription.setVisibility(View.GONE);
				}

				boolean rdcCheckImagesEnabled = rdcCheckImagesEnabled(holder.itemView.getResources());
				if (rdcCheckImagesEnabled) {
					// Toggle the check layout
					final int checkLayoutVisibility = holder.checkLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
					holder.checkLayout.setVisibility(checkLayoutVisibility);
					// Collapsing stops here. Each expansion starts a new image request.
					if (checkLayoutVisibility == View.GONE) {
						return;
					}

					// Show the loading indicator while the check is downloaded
					holder.progress.setVisibility(View.VISIBLE);
					((AnimationDrawable) holder.progress.getDrawable()).start();
					// The callback may run after the row has scrolled away and been reused, so it
					// checks the tag before touching views.
					RemoteDepositManager.getInstance().getRDCCheckImages(Long.parseLong(itemData.remoteDepositId), itemData.accountIdentifier, new RemoteDepositManager.RDCCheckImageCallback() {
						@Override
						public void onCheckImagesLoaded(final Bitmap checkFront, final Bitmap checkBack) {
							// A reference comparison: a different item object means the holder now
							// shows another deposit, and the result is dropped.
							if (holder.itemView.getTag() != itemData) {
								return;
							}
							holder.progress.setVisibility(View.GONE);
							((AnimationDrawable) holder.progress.getDrawable()).stop();

							// A missing side shows a placeholder and gets no full-screen listener.
							// A present side opens both images, with the other side possibly null.
							if (checkFront != null) {
								holder.checkFront.setImageBitmap(checkFront);
								holder.checkFront.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										viewCheckFullscreen(checkFront, checkBack, holder);
									}
								});
							} else {
								holder.checkFront.setImageResource(R.drawable.no_check_image);
							}

							if (checkBack != null) {
								holder.checkBack.setImageBitmap(checkBack);
								holder.checkBack.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										viewCheckFullscreen(checkFront, checkBack, holder);
									}
								});
							} else {
								holder.checkBack.setImageResource(R.drawable.no_check_image);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Check images are shown when either boolean resource is true.
	 */
	private boolean rdcCheckImagesEnabled(Resources resources) {
		return resources.getBoolean(R.bool.widget_remotedeposit_is_ensenta_client) ||
				resources.getBoolean(R.bool.widget_remotedeposit_force_show_check_images);
	}

	private void viewCheckFullscreen(final Bitmap checkFront, final Bitmap checkBack, final ViewHolder holder) {
		// Full-screen display gets both bitmaps, either of which may be null.
		Navigator.showCheck(holder.itemView.getContext(), checkFront, checkBack);
	}

	private void setBackgroundByPosition(final int position, final View itemView, final int sectionStartPos, final HistorySection sectionAtThisIdx) {
		// Rounds the card for each section. A lone item gets the fully shadowed card, the first
		// gets the top, the last gets the bottom, and the rest a flat color. With start 3 and 3
		// items, position 4 is top, 5 flat and 6 bottom.
		Resources resources = itemView.getContext().getResources();
		if (sectionAtThisIdx != null && sectionAtThisIdx.itemCount() == 1) {
			itemView.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.card_background_shadowed, null));
		} else if (position == sectionStartPos + 1) {
			itemView.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.card_background_top, null));
		} else if (sectionAtThisIdx != null && position == sectionStartPos + sectionAtThisIdx.itemCount()) {
			itemView.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.card_background_bottom, null));
		} else {
			itemView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.cardBackground, null));
		}
	}

	@Override
	public int getItemCount() {
		return mItemCount;
	}

	@Override
	public int getItemViewType(int position) {
		// A linear search over section headers, so its cost grows with the number of sections.
		if (mHeadingPositions.contains(position)) {
			return TYPE_GROUP_HEADER;
		} else {
			return TYPE_ITEM;
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Set from the viewType passed at creation. Header holders look up only name; their other
		 * view fields stay null.
		 */
		int mHolderid; //0=header, 1=item
		Context mContext;

		//Header
		TextView name;

		//Item
		TextView accountNumber;
		View accountColor;
		TextView amount;
		TextView monthDay;
		TextView year;
		TextView status;
		TextView statusDescription;
		View checkLayout;
		ImageView checkFront;
		ImageView checkBack;
		ImageView progress;

		ViewHolder(View itemView, int ViewType, Context c) {
			super(itemView);

			mContext = c;

			if (ViewType == TYPE_ITEM) {
				// In item rows, name holds the account nickname; in header rows it holds the
				// section heading.
				name = itemView.findViewById(com.allianceccu.android.R.id.account_name);
				accountNumber = itemView.findViewById(com.allianceccu.android.R.id.account_number);
				accountColor = itemView.findViewById(com.allianceccu.android.R.id.account_color);
				amount = itemView.findViewById(R.id.amount);
				monthDay = itemView.findViewById(R.id.date_month_day);
				year = itemView.findViewById(R.id.date_year);
				status = itemView.findViewById(com.nortaria.api.R.id.status);
				statusDescription = itemView.findViewById(R.id.status_description);
				checkLayout = itemView.findViewById(R.id.check_layout);
				checkFront = itemView.findViewById(R.id.check_front_image);
				checkBack = itemView.findViewById(R.id.check_back_image);
				progress = itemView.findViewById(com.allianceccu.android.R.id.loading_indicator);
			} else if (ViewType == TYPE_GROUP_HEADER) {
				name = itemView.findViewById(R.id.headerText);
			}

			mHolderid = ViewType;
		}
	}
}
