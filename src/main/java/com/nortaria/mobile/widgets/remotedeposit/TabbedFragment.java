/*
 * Hosts the remote deposit screen as two tabs, a check deposit form and an account activity list,
 * and shows a notice dialog until the user dismisses it. On view creation it restores the
 * acknowledged flag, sets the toolbar title and adds the notice dialog if the manager has a notice
 * that is not yet acknowledged. While resumed it listens on the default EventBus for the dialog's
 * dismissal, which sets the flag kept in saved state, and for events that switch tabs.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortaria.mobile.common.fragment.TabbedWidgetFragment;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabbedFragment extends TabbedWidgetFragment
{
	/**
	 * Key used both in the argument bundle and in saved instance state.
	 */
	private static final String KEY_IS_NOTICE_ACKNOWLEDGED = "IsNoticeAcknowledged";

	private boolean mIsNoticeAcknowledged;

	/**
	 * Arguments start with the acknowledged flag set to false, and this argument bundle is also
	 * given to the deposit check tab.
	 */
	public TabbedFragment()
	{
		Bundle arguments = new Bundle();
		arguments.putBoolean(KEY_IS_NOTICE_ACKNOWLEDGED, false);
		setArguments(arguments);
	}

	@Override
	protected ArrayList<Tab> getDefaultTabs()
	{
		// Order matters: index 0 is the deposit tab and index 1 the activity tab, and the
		// tab-switch event handlers select tabs by these numbers.
		ArrayList<Tab> tabs = new ArrayList<>();

		DepositCheckFragment depositCheckFragment = new DepositCheckFragment();
		depositCheckFragment.setArguments(getArguments());
		tabs.add(new Tab(getString(R.string.widget_remotedeposit_deposit_check_title), depositCheckFragment));
		tabs.add(new Tab(getString(R.string.widget_remotedeposit_account_activity_title), new HistoryFragment()));

		return tabs;
	}


	@Override
	public void goBack()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Restoring first keeps a recreated fragment from showing the notice again after it was
		// dismissed.
		restoreState(savedInstanceState);
		String name = DrawerUtils.getRDCName();
		// Falls back to the title resource when the drawer name is null or empty.
		mListener.onToolbarChange(new ToolbarInfo(TextUtils.isEmpty(name) ? getString(R.string.widget_remotedeposit_title) : name, ToolbarButtonInfo.LeftButton.DRAWER));
		showNoticeIfRequired();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onLeftToolbarButtonClicked(String id)
	{

	}

	@Override
	public void onRightToolbarButtonClicked(String id)
	{

	}

	private void restoreState(Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			mIsNoticeAcknowledged = savedInstanceState.getBoolean(KEY_IS_NOTICE_ACKNOWLEDGED);
		}
	}

	private void showNoticeIfRequired()
	{
		if (!mIsNoticeAcknowledged && RemoteDepositManager.getInstance().hasNotice())
		{
			NoticeDialogFragment noticeFragment = NoticeDialogFragment.newInstance(RemoteDepositManager.getInstance().getNoticeHtml());
			// The tag check stops a second dialog from being added when the view is recreated
			// while one is still showing. commitAllowingStateLoss lets the add go through even
			// after state has been saved.
			if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("fragment_notice") == null)
			{
				getFragmentManager().beginTransaction().add(noticeFragment, "fragment_notice").commitAllowingStateLoss();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void noticeDialogDismissed(NoticeDialogFragment.DismissedEvent ignore)
	{
		mIsNoticeAcknowledged = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_IS_NOTICE_ACKNOWLEDGED, mIsNoticeAcknowledged);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registered only while resumed, so dismissal and tab events posted while paused are not
		// received.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showDepositCheckTab(ShowDepositCheckEvent ignore)
	{
		setSelectedTab(0);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showActivityTab(ShowActivityEvent ignore)
	{
		setSelectedTab(1);
	}

	public static class ShowDepositCheckEvent
	{
	}

	public static class ShowActivityEvent
	{
	}
}
