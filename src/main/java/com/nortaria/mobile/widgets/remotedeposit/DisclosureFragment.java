/*
 * Shows the remote deposit capture disclosure in a WebView and handles acceptance or refusal.
 * While resumed it listens on EventBus: a sticky load-completed event triggers a request for the
 * disclosure text. The content event then loads that HTML, sets mIsDisclosureLoaded and rebuilds
 * the toolbar to add the accept button. Accepting calls DisclosureManager.setAccepted and, on
 * success, moves to account selection or the tabbed screen; closing returns to the blank slate.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nortaria.analytics.Analytics;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.managers.DisclosureManager;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.orb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisclosureFragment extends WidgetFragment {
  private WebView mWebView;
  /**
   * Decides whether setToolbar offers the accept button. It is set only after the disclosure HTML
   * has been handed to the WebView.
   */
  private boolean mIsDisclosureLoaded = false;
  private String disclosureTitle;

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    setToolbar();

    final View rootView = inflater.inflate(R.layout.disclosure, container, false);
    mWebView = rootView.findViewById(R.id.disclosureText);

    // Progress is hidden only by the content event for this disclosure or by an error path.
    mProgressListener.showProgress();
    return rootView;
  }

  /**
   * Sticky, so a load event posted before onResume registered this fragment is still delivered at
   * registration.
   */
  @Subscribe(sticky = true)
  public void loadDisclosureCompleted(final DisclosureManager.LoadDisclosureCompletedEvent response) {
    if (response.getStatus() == LoadDataCompletedEvent.SUCCESS) {
      // Only requests the text; the result arrives later as the
      // LoadDisclosureContentCompletedEvent handled below.
      DisclosureManager.getInstance().getText("DisclosureRemoteDepositCapture");
    } else  {
      showRetrieveDisclosureError();
    }
  }

  /**
   * Runs on the main thread because it touches the WebView and the toolbar. Events for other
   * disclosure titles skip the WebView branch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loadDisclosureContentCompleted(final DisclosureManager.LoadDisclosureContentCompletedEvent response) {
    if (response.getStatus() == LoadDataCompletedEvent.ERROR) {
      showRetrieveDisclosureError();
      mProgressListener.hideProgress();
    }

    if ("DisclosureRemoteDepositCapture".equals(response.title)) {
      final String disclosureText = response.text;

      if (disclosureText == null) {
        showRetrieveDisclosureError();
      } else {
        // No base URL is given, so relative links in the HTML have nothing to resolve against. The
        // content is decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, disclosureText, "text/html", "UTF-8", null);
        mIsDisclosureLoaded = true;
        setToolbar();
      }

      mProgressListener.hideProgress();
    }

    disclosureTitle = response.text;
    Analytics.logEvent(getContext(), "disclosure", "content_view", response.text);
  }

  /**
   * Declining only navigates and logs; setAccepted is not called on this path.
   */
  @Override
  public void onLeftToolbarButtonClicked(final String id) {
    // This is the close button: decline the disclosure and return to the blank slate.
    final BlankSlateFragment blankSlateFragment = new BlankSlateFragment();
    mListener.replaceFragment(blankSlateFragment);
    Analytics.logEvent(getContext(), "disclosure_decline", "custom_event", "disclosureName", disclosureTitle);
    Analytics.logEvent(getContext(), "disclosure_dismiss", "custom_event");
  }

  @Override
  public void onRightToolbarButtonClicked(final String id) {
    acceptDisclosure();
  }

  /**
   * Progress stays on until the callback runs, and both outcomes hide it.
   */
  private void acceptDisclosure() {
    mProgressListener.showProgress();
        DisclosureManager.getInstance().setAccepted("DisclosureRemoteDepositCapture", true, new DisclosureManager.AcceptanceCallbacks() {
      @Override
      public void onSuccess() {
        Analytics.logEvent(getContext(), "disclosure_accept", "custom_event", "disclosureName", disclosureTitle);
        mProgressListener.hideProgress();
        // Uses the same membership resource as BlankSlateFragment. When it is off, this path
        // refreshes the deposit history and opens TabbedFragment rather than DepositCheckFragment.
        if (mWebView.getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
          mListener.replaceFragment(new SelectAccountFragment());
        } else {
          // Refresh rdc history before showing the tabbed fragment
          RemoteDepositManager.getInstance().refreshRemoteDepositHistory(null);
          // Switch to the tabbed fragment at this point.
          TabbedFragment tabbedFragment = new TabbedFragment();
          mListener.replaceFragment(tabbedFragment);
        }
      }

      @Override
      public void onFailure() {
        mProgressListener.hideProgress();
        showAcceptDisclosureError();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration is tied to the resumed state, so non-sticky events posted while paused are not
    // received.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onPause() {
    EventBus.getDefault().unregister(this);
    super.onPause();
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Re-applies the toolbar whenever the options menu is rebuilt, so the accept button matches
    // mIsDisclosureLoaded.
    setToolbar();
  }

  @Override
  public void goBack() {
  }

  private void setToolbar() {
    if (mIsDisclosureLoaded) {
      // Disclosure is loaded, show the accept button.
      mListener.onToolbarChange(new ToolbarInfo(getString(R.string.widget_remotedeposit_disclosure_title), ToolbarButtonInfo.LeftButton.CLOSE,
          ToolbarButtonInfo.RightButton.CUSTOM, getString(R.string.disclosure_accept_button_text)));
    } else {
      // Disclosure not loaded, no custom button.
      mListener.onToolbarChange(new ToolbarInfo(getString(R.string.widget_remotedeposit_disclosure_title), ToolbarButtonInfo.LeftButton.CLOSE));
    }
  }

  /**
   * Both error helpers hide progress before showing their message, so callers need not do it
   * first.
   */
  private void showRetrieveDisclosureError() {
    mProgressListener.hideProgress();
    showError(getString(R.string.error_retrieving_disclosure));
  }

  private void showAcceptDisclosureError() {
    mProgressListener.hideProgress();
    showError(getString(R.string.error_accepting_disclosure));
  }
}
