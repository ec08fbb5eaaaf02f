/*
 * Decides which remote-deposit screen to open once four background loads have reported in:
 * permissions, accounts, disclosures and the notice. Each load arrives as a sticky EventBus event,
 * and each handler records that its feed is done and whether it failed. Once all four are done,
 * showRemoteDepositFragment picks the next screen. It shows an error, the no-accounts screen, the
 * disclosure, or an account or tabbed screen. A permission denial ends the flow early, and an acct
 * value in the route argument becomes a sticky account selection before the next screen opens.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.managers.DisclosureManager;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.sec.PermissionManager;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Holds the progress spinner until the feeds settle, then replaces itself with the chosen screen
 * through mListener.
 */
public class MainFragment extends WidgetFragment {

    /**
     * Completion flags, one per feed; all four must be true before any screen is chosen, and
     * nothing here resets them, so they persist across pause and resume.
     */
    private boolean mIsLoadAccountsCompleted = false;
    private boolean mIsLoadDisclosuresCompleted = false;
    private boolean mIsLoadPermissionsCompleted = false;
    private boolean mIsLoadNoticeCompleted = false;
    /**
     * Shared by all four handlers: once any feed reports ERROR it stays true for the life of the
     * fragment.
     */
    private boolean mHasFeedError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the configured RDC name as the title when it is non-empty, otherwise the default
        // remote-deposit title.
        String rdcName = DrawerUtils.getRDCName();
        mListener.onToolbarChange(new ToolbarInfo(TextUtils.isEmpty(rdcName) ? getString(R.string.widget_remotedeposit_title) : rdcName, ToolbarButtonInfo.LeftButton.DRAWER));
        // The spinner stays up until showRemoteDepositFragment or one of the permission error
        // branches hides it.
        mProgressListener.showProgress();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Handles the permissions feed; unlike the other feeds, either failing branch here routes
     * straight to the access-denied screen and never marks permissions complete, so the feed wait
     * cannot finish.
     */
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(sticky = true)
    public void loadPermissionsCompleted(PermissionManager.LoadPermissionsCompletedEvent event) {

        if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
            mHasFeedError = true;
        }

        // The eligibility check only runs when no feed has failed yet. For example, if accounts
        // already reported ERROR, a non-eligible user falls through to the next check instead of
        // seeing the denial here.
        if (!mHasFeedError && !PermissionManager.getInstance().isUserRDCEligible()) {
            Analytics.logEvent(this.getActivity(), "rdcv2_disclosure_error", "custom_event");
            Timber.d("User is not eligible for RDC");
            mListener.replaceFragment(ErrorFragment.newInstance(getString(R.string.widget_remotedeposit_access_denied_title), getString(R.string.widget_remotedeposit_access_denied)));
            mProgressListener.hideProgress();
        } else if (mHasFeedError && event.getCode() == PermissionManager.NO_PERMISSION_ERROR_CODE) {
            Analytics.logEvent(this.getActivity(), "rdcv2_disclosure_error", "custom_event");
            Timber.d("User has no permission error");
            mListener.replaceFragment(ErrorFragment.newInstance(getString(R.string.widget_remotedeposit_access_denied_title), getString(R.string.widget_remotedeposit_access_denied)));
            mProgressListener.hideProgress();
        } else {
            // Reached on success with an eligible user, or on an error whose code is not the
            // no-permission code.
            mIsLoadPermissionsCompleted = true;
            if (allFeedsCompleted()) {
                showRemoteDepositFragment();
            }
        }
    }

    /**
     * Accounts, disclosures and notice share one pattern: note an error, mark the feed done even
     * on failure, and try to proceed.
     */
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(sticky = true)
    public void loadAccountsCompleted(AccountManager.LoadAccountsCompletedEvent event) {

        if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
            mHasFeedError = true;
        }

        mIsLoadAccountsCompleted = true;
        if (allFeedsCompleted()) {
            showRemoteDepositFragment();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(sticky = true)
    public void loadDisclosuresCompleted(DisclosureManager.LoadDisclosureCompletedEvent event) {

        if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
            mHasFeedError = true;
        }

        mIsLoadDisclosuresCompleted = true;
        if (allFeedsCompleted()) {
            showRemoteDepositFragment();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(sticky = true)
    public void loadNoticeCompleted(RemoteDepositManager.LoadNoticeCompletedEvent event) {

        if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
            mHasFeedError = true;
        }

        mIsLoadNoticeCompleted = true;
        if (allFeedsCompleted()) {
            showRemoteDepositFragment();
        }
    }

    /**
     * True only when every feed has reported, whatever their status; the error flag is weighed
     * afterwards.
     */
    private boolean allFeedsCompleted() {
        return mIsLoadAccountsCompleted
                && mIsLoadDisclosuresCompleted
                && mIsLoadPermissionsCompleted
                && mIsLoadNoticeCompleted;
    }

    /**
     * Called from whichever handler completes the last feed; because the events are sticky,
     * registering again in onResume redelivers them and can run this again.
     */
    private void showRemoteDepositFragment() {

        mProgressListener.hideProgress();

        final Bundle args;
        // Any feed failure ends here with the generic error, before the route or the account list
        // is looked at.
        if (mHasFeedError) {
            mListener.showError(null);
            return;
        }

        // Runs before the next fragment is created, so the sticky account selection is already
        // posted when that fragment subscribes.
        parseRouteForAcct();

        // With no account passing the RDC predicate, nothing further is checked.
        if (AccountManager.getInstance().getFilteredList(new AccountManager.RDCAccountPredicate()).isEmpty()) {
            mListener.replaceFragment(new NoRdcFragment());
        } else if (!DisclosureManager.getInstance().exists("DisclosureRemoteDepositCapture") || DisclosureManager.getInstance().isAccepted("DisclosureRemoteDepositCapture")) {
            // The membership-enabled resource flag picks the account picker over the tabbed
            // screen; both receive this fragment's own arguments.
            if (null != getActivity() && getActivity().getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
                SelectAccountFragment fragment = new SelectAccountFragment();
                args = getArguments();
                fragment.setArguments(args);
                mListener.replaceFragment(fragment);
            } else {
                TabbedFragment fragment = new TabbedFragment();
                args = getArguments();
                fragment.setArguments(args);
                mListener.replaceFragment(fragment);
            }
        } else {
            mListener.replaceFragment(new DisclosureFragment());
        }

    }

    /**
     * Assumes arguments were set, since getArguments() is dereferenced directly. Example: route
     * "deposit?acct=123;x" gives start at "acct=", then "123;x", then "123".
     */
    private void parseRouteForAcct() {
        String route = getArguments().getString("route");
        if (TextUtils.isEmpty(route)) {
            return;
        }

        int start = route.indexOf("acct=") ;
        if (start < 0) {
            return;
        }
        // Skips the five characters of "acct=" itself.
        String srcAcct = route.substring(start+5);
        int end = srcAcct.indexOf(';');
        // The cut needs a semicolon after at least one character: with no semicolon the whole tail
        // is the id, and "acct=;x" keeps ";x" because end is 0.
        if (end > 0) {
            srcAcct = srcAcct.substring(0, end);
        }
        // An id with no matching account is ignored silently, and the next screen opens with no
        // preselection.
        Account account = AccountManager.getInstance().getAccount(srcAcct);
        if (account == null) {
            return;
        }

        // Posted sticky so a subscriber registered later, such as the account picker, still
        // receives it.
        EventBus.getDefault().postSticky(new SelectAccountFragment.AccountSelectedEvent(account));
    }

    /**
     * Back and toolbar actions are no-ops while this fragment is showing.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void onLeftToolbarButtonClicked(String identifier) {
    }

    @Override
    public void onRightToolbarButtonClicked(String identifier) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initialises the manager before registering, so sticky events delivered during register
        // find it ready.
        RemoteDepositManager.getInstance().init(getActivity(), mListener.getServices());
        // Registering replays the latest sticky event of each subscribed type, so feeds that
        // finished before this fragment resumed are still counted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        // Unregisters before the superclass pause so no feed handler runs while the fragment is
        // paused.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
}
