/*
 * Shows the user's remote deposit history in sections of pending, completed and optionally
 * rejected deposits. On resume it shows a loader and registers with EventBus. The sticky
 * LoadHistoryCompletedEvent is then delivered on the main thread, which hides the loader. On
 * success, the manager's deposits are sorted newest first and split by status into date-grouped
 * HistoryItems. A fresh HistoryAdapter is built from them. Other results replace this fragment
 * with a disclosure or error screen. Pull-to-refresh only asks RemoteDepositManager to reload; the
 * result comes back through the same event.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit;
import com.nortaria.api.cufx.data.v3.UserData.Loans.Status;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.managers.DisclosureManager;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.widgets.remotedeposit.model.EnsentaMembership;
import com.nortaria.mobile.widgets.remotedeposit.model.HistoryItem;
import com.nortaria.mobile.widgets.remotedeposit.model.HistorySection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class HistoryFragment extends WidgetFragment implements Serializable {

	private static final long serialVersionUID = 6564641814472619064L;

	/**
	 * Orders deposits newest scanned date first. Deposits without a ScannedDate sort after all
	 * dated ones and tie with each other.
	 */
	private static Comparator<RemoteDeposit> RemoteDepositComparator = new Comparator<RemoteDeposit>() {
		@Override
		public int compare(RemoteDeposit lhs, RemoteDeposit rhs) {
			Date d1 = CustomDataUtil.getDate(lhs.getCustomData(), "ScannedDate");
			Date d2 = CustomDataUtil.getDate(rhs.getCustomData(), "ScannedDate");

			if (d1 == null && d2 == null) {
				return 0;
			}

			if (d1 == null) {
				return 1;
			}

			if (d2 == null) {
				return -1;
			}

			// Arguments are swapped for descending order. If lhs is earlier than rhs, the result
			// is positive and lhs moves after rhs.
			return d2.compareTo(d1);
		}
	};

	private View mLoader;
	private View mContentContainer;
	private RecyclerView mHistoryRecyclerView;
	private SwipeRefreshLayout mSwipeRefresh;
	private View mBlankSlateCard;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.widget_remotedeposit_fragment_history, container, false);

		mLoader = root.findViewById(R.id.loader);
		mContentContainer = root.findViewById(com.nortaria.api.R.id.content);
		mHistoryRecyclerView = root.findViewById(R.id.history_recycler_view);
		mSwipeRefresh = root.findViewById(R.id.swipe_refresh);
		mBlankSlateCard = root.findViewById(R.id.blankSlateCard);
		mBlankSlateCard.setVisibility(View.GONE);

		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The swipe spinner is cleared at once. The reload result arrives later through
				// historyLoaded.
				mSwipeRefresh.setRefreshing(false);
				// With membership enabled, history is reloaded for the membership account id;
				// otherwise null is passed.
				if (getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
					RemoteDepositManager.getInstance().refreshRemoteDepositHistory(EnsentaMembership.getAccountId());
				} else {
					RemoteDepositManager.getInstance().refreshRemoteDepositHistory(null);
				}
			}
		});

		setupOnClickListeners(root);

		mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mHistoryRecyclerView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

		return root;
	}

	/**
	 * Sticky delivery means registering in onResume immediately receives the last posted result,
	 * if any, even if it was posted while this fragment was paused.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void historyLoaded(RemoteDepositManager.LoadHistoryCompletedEvent event) {
		hideProgress();

		if (event.getStatus() == RemoteDepositManager.LoadHistoryCompletedEvent.SUCCESS) {
			List<RemoteDeposit> history = RemoteDepositManager.getInstance().getRemoteDepositHistory();
			updateHistoryUI(history);
		} else if (event.getStatus() == 2 && DisclosureManager.getInstance().exists("DisclosureRemoteDepositCapture")) {
			mListener.replaceFragment(new DisclosureFragment());
		} else {
			mListener.replaceFragment(ErrorFragment.newInstance(getString(R.string.widget_remotedeposit_history_error_title), event.getMessage()));
		}
	}

	private void updateHistoryUI(List<RemoteDeposit> remoteDeposits) {

		// Sorting first matters because classifyItem compares each item's date with the previous
		// one only. Equal dates must be adjacent to share one group.
		Collections.sort(remoteDeposits, RemoteDepositComparator);

		List<HistorySection> historySections = new ArrayList<>();
		List<HistoryItem> pendingHistoryItems = new ArrayList<>();
		List<HistoryItem> historyItems = new ArrayList<>();
		List<HistoryItem> rejectedHistoryItems = new ArrayList<>();

		// Starting from the epoch marks the first item of each list as a date-group header, unless
		// its date is exactly the epoch.
		Date lastPendingDate = new Date(0);
		Date lastHistoryDate = new Date(0);
		Date lastRejectedDate = new Date(0);

		boolean showRejectedInSeparateHeader = getContext().getResources().getBoolean(R.bool.widget_remotedeposit_separate_rejected_history);
		for (RemoteDeposit remoteDeposit : remoteDeposits) {
			// Items without a date are logged and skipped, so they never reach a section or the
			// adapter.
			HistoryItem item = HistoryItem.from(remoteDeposit, AccountManager.getInstance().getAccount(remoteDeposit.getAccountId()), getString(R.string.widget_remotedeposit_unknown_account_name), getContext().getApplicationContext());
			if (item.getDate() == null) {
				Timber.e("Can't add deposit without date to timeline.");
				continue;
			}
			Status status = remoteDeposit.getStatus();
			// APPROVED goes to history and UNDER_REVIEW to pending. Every other status goes to
			// rejected when the flag is set, else into history.
			switch (status) {
				case APPROVED:
					lastHistoryDate = classifyItem(item, historyItems, lastHistoryDate);
					break;
				case UNDER_REVIEW:
					lastPendingDate = classifyItem(item, pendingHistoryItems, lastPendingDate);
					break;
				default:
					if (showRejectedInSeparateHeader) {
						lastRejectedDate = classifyItem(item, rejectedHistoryItems, lastRejectedDate);
					} else {
						lastHistoryDate = classifyItem(item, historyItems, lastHistoryDate);
					}
					break;
			}
		}

		//Show/hide blank slate
		if (pendingHistoryItems.size() > 0 || historyItems.size() > 0 || rejectedHistoryItems.size() > 0) {
			mBlankSlateCard.setVisibility(View.GONE);
		} else {
			mBlankSlateCard.setVisibility(View.VISIBLE);
		}

		// The last item of each list closes its final date group. Sections are added in the order
		// pending, history, rejected, and empty lists get no section.
		if (pendingHistoryItems.size() > 0) {
			pendingHistoryItems.get(pendingHistoryItems.size() - 1).setIsDateCollectionFooter(true);
			historySections.add(new HistorySection(getString(R.string.widget_remotedeposit_pending_label), pendingHistoryItems));
		}

		if (historyItems.size() > 0) {
			historyItems.get(historyItems.size() - 1).setIsDateCollectionFooter(true);
			historySections.add(new HistorySection(getString(R.string.widget_remotedeposit_history_label), historyItems));
		}

		// The rejected list can only be non-empty when the flag is set.
		if (showRejectedInSeparateHeader && rejectedHistoryItems.size() > 0) {
			rejectedHistoryItems.get(rejectedHistoryItems.size() - 1).setIsDateCollectionFooter(true);
			historySections.add(new HistorySection(getString(R.string.widget_remotedeposit_rejected_label), rejectedHistoryItems));
		}

		// A new adapter is set on every load rather than updating the old one.
		mHistoryRecyclerView.setAdapter(new HistoryAdapter(historySections));
	}

	/**
	 * Starts a date group when the item's date differs from the previous item's. It then closes
	 * the previous group by flagging the last listed item as footer. Dates A, A, B give header on
	 * the first A, footer on the second A and header on B. Returns this date for the next call.
	 */
	private Date classifyItem(HistoryItem item, List<HistoryItem> items, Date lastDate) {
		if (!item.getDate().equals(lastDate)) {
			item.setIsDateCollectionHeader(true);
			if (items.size() > 0) {
				items.get(items.size() - 1).setIsDateCollectionFooter(true);
			}
		}

		Date thisItem = item.getDate();
		items.add(item);
		return thisItem;
	}

	private void setupOnClickListeners(View rootView) {
		CustomFontTextView depositCheckButton = rootView.findViewById(R.id.deposit_check_button);
		depositCheckButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switching to the deposit screen is left to whoever handles
				// ShowDepositCheckEvent.
				EventBus.getDefault().post(new TabbedFragment.ShowDepositCheckEvent());
			}
		});
	}

	private void showProgress() {
		// Views are null until onCreateView has run, hence the checks.
		if (mContentContainer != null) {
			mContentContainer.setVisibility(View.GONE);
		}

		if (mLoader != null) {
			mLoader.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgress() {
		if (mLoader != null) {
			mLoader.setVisibility(View.GONE);
		}

		if (mContentContainer != null) {
			mContentContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The loader is shown before registering, because registering may deliver the sticky event
		// at once and hide it again.
		showProgress();

		EventBus.getDefault().register(this);

		Analytics.logEvent(getContext(), "rdc_history", "content_view");
	}

	@Override
	public void onPause() {
		super.onPause();

		// Unregistering here pairs with the register in onResume, so each resume registers exactly
		// once.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onLeftToolbarButtonClicked(String tag) {
	}

	@Override
	public void onRightToolbarButtonClicked(String tag) {

	}

	@Override
	public void goBack() {

	}
}
