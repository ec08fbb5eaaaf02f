/*
 * Shows one disclosure's HTML text in a WebView and lets the user accept it. onCreateView reads
 * the title argument and shows the spinner. While resumed, the fragment listens on EventBus: a
 * sticky load event leads to a text request for that title, and the matching content event fills
 * the WebView, sets the loaded flag and rebuilds the menu so an accept item appears. Accepting
 * calls DisclosureManager.setAccepted; success finishes through the host's
 * DisclosureListenerCallback with true, and failures show a dialog. The host activity must
 * implement that callback.
 */
package com.nortaria.mobile.common.user.disclosure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.managers.DisclosureManager;
import com.nortaria.mobile.orb.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DisclosureFragment extends Fragment {

    /**
     * Key for the required title argument; without an arguments bundle, requireNonNull in
     * onCreateView throws NullPointerException.
     */
    public static final String ARG_DISCLOSURE_TITLE = "ARG_DISCLOSURE_TITLE";

    private String mDisclosureTitle;
    /**
     * Becomes true only after text reaches the WebView; it gates the accept menu item and stops
     * further text requests.
     */
    private boolean mIsDisclosureLoaded = false;
    private WebView mWebView;
    private ContentLoadingProgressBar mLoadingIndicator;
    private DisclosureListenerCallback disclosureListenerCallback;

    public DisclosureFragment() { }

    public interface DisclosureListenerCallback {
        void onFinishActivity(Boolean resultValue);
    }

    /**
     * Called when a fragment is first attached to its activity.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is attempted only for Activity contexts; an activity lacking the callback
        // interface fails here with ClassCastException.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                disclosureListenerCallback = (DisclosureListenerCallback) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        activity.toString() + " must implement RegistrationListenerCallback");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Makes the fragment receive onCreateOptionsMenu, where the accept item is added once the
        // text is loaded.
        setHasOptionsMenu(true);

        mDisclosureTitle = Objects.requireNonNull(getArguments()).getString(ARG_DISCLOSURE_TITLE);
        View rootView = inflater.inflate(R.layout.disclosure, container, false);
        mWebView = rootView.findViewById(R.id.disclosureText);
        mLoadingIndicator = rootView.findViewById(R.id.loading_indicator);
        mLoadingIndicator.show();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering re-delivers the sticky load event, so the text request starts here rather
        // than in onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        // Unregistering before super keeps events from reaching views while the fragment is
        // paused.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.accept_item) {
            acceptDisclosure();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Until the text is shown the menu is cleared, so accept cannot be tapped on an empty
        // page.
        if (mIsDisclosureLoaded) {
            MenuItem menuItem = menu.add(Menu.FIRST, R.id.accept_item, 1,
                    R.string.disclosure_accept_button_text);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.clear();
        }
    }

    @Subscribe(sticky = true)
    public void loadDisclosureCompleted(DisclosureManager.LoadDisclosureCompletedEvent event) {
        // The sticky event comes once per registration (each onResume), so each resume makes one
        // content request until the text is shown; the subscription stays active so
        // LoadDisclosureContentCompletedEvent is delivered.
        if (mIsDisclosureLoaded) {
            return;
        }

        if (event.getStatus() == LoadDataCompletedEvent.SUCCESS) {
            DisclosureManager.getInstance().getText(mDisclosureTitle);
        } else {
            showRetrieveDisclosureError();
        }
    }

    @Subscribe()
    public void loadDisclosureContentCompleted(DisclosureManager.LoadDisclosureContentCompletedEvent event) {
        if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
            showRetrieveDisclosureError();
            mLoadingIndicator.hide();
        }

        // Content events are not tied to one fragment, so only those whose title equals this
        // fragment's title are applied; for example a DisclosureACHCreateExternal result is
        // ignored by a DisclosureBillPay screen.
        if (mDisclosureTitle.equals(event.title)) {
            String text = event.text;
            if (text == null) {
                showRetrieveDisclosureError();
            } else {
                // A null base URL loads the string directly as UTF-8 HTML.
                mWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

                mIsDisclosureLoaded = true;
                // Rebuilds the menu; onCreateOptionsMenu now sees the flag set and adds the accept
                // item.
                getActivity().invalidateOptionsMenu();
            }
            mLoadingIndicator.hide();
        }
    }

    private void acceptDisclosure() {
        // The spinner stays until setAccepted answers through one of the two callbacks.
        mLoadingIndicator.show();
        DisclosureManager.getInstance().setAccepted(mDisclosureTitle, true,
                new DisclosureManager.AcceptanceCallbacks() {
                    @Override
                    public void onSuccess() {
                        mLoadingIndicator.hide();
                        // Acceptance was stored, so the host is told to finish with a true result.
                        disclosureListenerCallback.onFinishActivity(true);
                    }

                    @Override
                    public void onFailure() {
                        mLoadingIndicator.hide();
                        showAcceptDisclosureError();
                    }
                });
    }

    private void showRetrieveDisclosureError() {
        mLoadingIndicator.hide();
        createDialog(getString(R.string.error_retrieving_disclosure));
    }

    private void showAcceptDisclosureError() {
        mLoadingIndicator.hide();
        createDialog(getString(R.string.error_accepting_disclosure));
    }

    private void createDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            // Dismissing either error dialog also finishes the host with true, the same result as
            // a successful acceptance.
            disclosureListenerCallback.onFinishActivity(true);
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
}
