package com.nortaria.mobile.widgets.cardnav;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.orb.R;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * CardControl launch that first fetches single sign-on parameters from the orbfx backend and
 * passes them to the app.
 */
public class CardNavSSOAppFragment extends CardNavAppFragment {

    // Query parameters from the SSO link, plus the return page reference id
    private Map<String, String> mParameters = new HashMap<>();

    // Url used for CardControl to return to this app using deep linking
    private String mPageId = "";

    @Override
    protected void init() {
        /*
         * Deep linking is set up for CardControl to return to this app.
         * Then the installation id is retrieved and sent to the orbfx backend, which
         * returns a link with the parameters for the CardControl app.
         * Once this link is received, it is parsed, and the CardControl app is started
         * if autolaunch is enabled.
         */
        setupReturnDeepLink();
        getInstallationId();
    }

    private void getInstallationId() {
        // Disable the card nav button until a response is received
        mCardNav.setEnabled(false);
        // Display progress spinner
        showProgress();

        // Save a timestamp used for delay between fetching sso and launching cardcontrol
        final long fetchSsoTimestamp = System.currentTimeMillis();

        // Try to retrieve Firebase installation id, falling back to saved id if it fails
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            // The screen may be left before the id comes; a detached fragment has no context.
            if (!isAdded()) {
                return;
            }
            // Comes from Firebase, from preferences, or from a new UUID, so it is never null when
            // passed on.
            String instanceId;

            if (task.isSuccessful()) {
                instanceId = task.getResult();
            } else {
                SharedPreferences sharedPreferences = getContext()
                        .getSharedPreferences(getString(R.string.global_preferences), Context.MODE_PRIVATE);
                instanceId = sharedPreferences.getString(getString(R.string.instance_id_pref_key), null);

                // If no instance id already exists, generate a new one and save to preferences
                if (instanceId == null) {
                    instanceId = UUID.randomUUID().toString();
                    SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                    preferencesEditor.putString(getString(R.string.instance_id_pref_key), instanceId);
                    preferencesEditor.apply();
                }
            }

            // The timestamp is taken before the id lookup, so the launch delay also covers the
            // Firebase call.
            fetchCardNavSso(instanceId,  getString(R.string.widget_cardnav_sso_name), fetchSsoTimestamp);
        });
    }

    private void fetchCardNavSso(String iid, String endpoint, final long timestamp) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    try {
                        // If a successful response is received, enable the card control button
                        mCardNav.setEnabled(true);

                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // A body wrapped in double quotes is accepted; parseUrl strips the
                            // quotes.
                            parseUrl(responseBody.string());

                            // Only initiate startCardNav if this variable is true in bools
                            if (getActivity() != null && getActivity().getResources()
                                    .getBoolean(R.bool.autolaunch_card_control)) {
                                // Keeps at least one second between starting the fetch and
                                // launching, e.g. a 300 ms response waits a further 700 ms.
                                final long elapsed = System.currentTimeMillis() - timestamp;

                                // Start CardNav sso app using time to determine if delay is needed
                                if (elapsed > 1000) {
                                    startCardNav();
                                } else {
                                    mHandler.postDelayed(mStartCardNav, 1000 - elapsed);
                                }
                            }
                        }
                    } catch (IOException | NullPointerException e) {
                        Timber.e("Exception parsing response from genericSSO endpoint");
                        handleSsoError();
                    }
                } else {
                    hideProgress();
                    handleSsoError();
                    Timber.e("GenericSso hit for " + endpoint + " failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                Timber.e("GenericSso hit for " + endpoint + " failed");
                handleSsoError();
            }
        };

        // The response is handled asynchronously; the button stays disabled until a successful
        // response enables it.
        mListener.getServices().getOrbfxService().getGenericSso(iid, endpoint).enqueue(callback);
    }

    private void handleSsoError() {
        if (getActivity() != null) {
            showError(getActivity().getString(R.string.widget_cardnav_sso_error));
        }

        // If an error occurs disable the CardControl button
        mCardNav.setEnabled(false);
    }

    private void setupReturnDeepLink() {
        mPageId = getString(R.string.deep_link_scheme) + getString(R.string.widget_cardnav_return_deep_link);
    }

    private void parseUrl(String url) {
        // Strips any leading and trailing double quotes before parsing.
        Uri urlParts = Uri.parse(url.replaceAll("\"+$", "").replaceAll("^\"+", ""));

        for (String queryName : urlParts.getQueryParameterNames()) {
            String queryValue = urlParts.getQueryParameter(queryName);
            if (queryValue != null) {
                // Replace any spaces with '+' symbols
                mParameters.put(queryName, queryValue.replace(' ', '+'));
            }
        }

        // Added after the link's own values, so it overwrites any query parameter with the same
        // name.
        mParameters.put("pageReferenceId", mPageId);
    }


    @Override
    protected void startCardNav() {
        String appPackageName = getString(R.string.widget_cardnav_package_name);
        if (isAppAlreadyInstalled(appPackageName)) {
            // pageReferenceId alone makes a size of 1, so more than one entry means the link gave
            // at least one parameter.
            if (mParameters.size() > 1) {
                Navigator.launchCardNavSsoApp(getContext(), appPackageName, mParameters);
            } else {
                Timber.e("Attempted to start CardControl while sessionID is uninitialized");
            }
        } else {
            displayCardNavPrompt();
        }
    }

    private void showProgress() {
        if (mProgressListener != null) {
            mProgressListener.showProgress();
        }
    }

    private void hideProgress() {
        if (mProgressListener != null) {
            mProgressListener.hideProgress();
        }
    }
}
